package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * Shows the outcome tip after a filter apply. It has the same success and fail lookup as the
 * beauty variant.
 */
@CoroutineDebugInfo(c = "com.bytedance.android.live.effect.schema.EffectSchemaDispatchCenter$setFilter$1$2", f = "EffectSchemaDispatchCenter.kt", l = {}, m = "invokeSuspend")
public final class FilterResultTips extends SuspendTask implements Function2 {
    public final BooleanHolder succeeded;
    public final BackgroundPoster poster;
    public final Map<String, String> params;

    public FilterResultTips(BooleanHolder booleanHolder, BackgroundPoster backgroundPoster, Map<String, String> map, SuspendContinuation<? super FilterResultTips> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.succeeded = booleanHolder;
        this.poster = backgroundPoster;
        this.params = map;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> completion) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new FilterResultTips(this.succeeded, this.poster, this.params, (SuspendContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TimeLogger.log("EffectSchemaDispatchCenter@53fc.setFilter$1$2");
        CoroutineMarkers.getSuspended();
        ResultChecks.throwOnFailure(obj);
        // The holder is read at run time, so a value set after launch is still seen here.
        if (this.succeeded.element) {
            // A missing "success_tips" or "fail_tips" key sends null to post.
            BackgroundPoster.post(this.params.get("success_tips"));
        } else {
            BackgroundPoster.post(this.params.get("fail_tips"));
        }
        Unit unit = Unit.INSTANCE;
        TimeLogger.on("EffectSchemaDispatchCenter@53fc.setFilter$1$2");
        return unit;
    }
}
