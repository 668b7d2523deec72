/*
 * Coroutine body that reports a reach-bottom performance event for a feed item, passing the
 * position, the item and the extra JSON to the component. create builds a fresh copy holding the
 * same captured values and records its receiver in scope before the copy runs. The report call is
 * wrapped so that any Throwable is caught and turned into a failure result instead of escaping.
 * The body returns Unit in both cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePerfComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/* compiled from: LoadMorePerfComponent.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePerfComponent$reportReachBottom$2", f = "LoadMorePerfComponent.kt", l = {}, m = "invokeSuspend")
public final class LoadMorePerfReportBottomTask extends SuspendLambdaBase implements Function2 {
    // Holds the receiver passed to create. It is set on the copy, not on the instance create was
    // called on.
    public Object scope;
    public final LoadMorePerfComponent component;
    public final Aweme aweme;
    public final int position;
    public final JSONObject json;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadMorePerfReportBottomTask) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadMorePerfReportBottomTask(LoadMorePerfComponent loadMorePerfComponent, Aweme aweme, int i, JSONObject jSONObject, CoroutineContinuation<? super LoadMorePerfReportBottomTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.component = loadMorePerfComponent;
        this.aweme = aweme;
        this.position = i;
        this.json = jSONObject;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        LoadMorePerfReportBottomTask loadMorePerfReportBottomTask = new LoadMorePerfReportBottomTask(this.component, this.aweme, this.position, this.json, (CoroutineContinuation) completion);
        loadMorePerfReportBottomTask.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) loadMorePerfReportBottomTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.executeStart("LoadMorePerfComponent@d571.reportReachBottom$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        try {
            // The arguments go in the order position, item, then JSON, which differs from the
            // constructor's order of item, position, then JSON.
            this.component.reportBottom(this.position, this.aweme, this.json);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // The wrapped failure is not returned or rethrown, so a failed report lets this
            // coroutine finish normally and ends the trace as usual.
            Result2.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.executeEnd("LoadMorePerfComponent@d571.reportReachBottom$2");
        return unit;
    }
}
