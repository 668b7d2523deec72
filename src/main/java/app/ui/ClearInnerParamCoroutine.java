/*
 * A coroutine body that resets the inner play info of every item in a list. It dispatches an
 * update action carrying a new AwemeInnerPlayInfo(0) to each item's report params. The first
 * exception stops the loop and is reported with its message instead of propagating, so items after
 * the failing one are left unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.excluded.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.topsearch.core.utils.SearchDualStreamMobHelper$clearInnerParamToAwemeList$1", f = "SearchDualStreamMobHelper.kt", l = {}, m = "invokeSuspend")
public final class ClearInnerParamCoroutine extends SuspendLambda implements Function2 {
    public final List<Aweme> awemes;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("SearchDualStreamMobHelper@b2f5.clearInnerParamToAwemeList$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, outside the try, so it is not reported through
        // the error path below.
        ResultUtils.throwOnFailure(value);
        try {
            int index = 0;
            for(Object item: this.awemes) {
                int nextIndex = index + 1;
                // index turns negative only when more than Integer.MAX_VALUE items overflow the
                // int counter.
                if(index < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                // Every item receives the same reset value, built fresh for each dispatch.
                AwemeReportParamsHelper.getReportParams((Aweme)item).dispatch(new UpdateSearchItemInnerPlayInfoAction(new AwemeInnerPlayInfo(0)));
                index = nextIndex;
            }
        }
        catch(Exception exception) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            HashMap<String, String> extras = new LinkedHashMap<>();
            extras.put("error", String.valueOf(exception.getMessage()));
            ErrorReporter22.report("clearInnerParamToAwemeList error", extras);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchDualStreamMobHelper@b2f5.clearInnerParamToAwemeList$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // The list is stored as given, so later changes to it by the caller are seen when the body
    // runs.
    public ClearInnerParamCoroutine(List<? extends Aweme> awemes, Continuation<? super ClearInnerParamCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.awemes = (List<Aweme>) awemes;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the captured list is carried into the new instance, and the scope value is dropped.
        return (Continuation<Unit>) (Continuation) new ClearInnerParamCoroutine(this.awemes, (Continuation) continuation);
    }
}
