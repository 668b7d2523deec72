/*
 * A coroutine body that runs one pending task from the bottom bar's pendingTasks, but only while
 * the bar's content view is visible. invoke creates a new instance bound to the same bottom bar
 * and runs invokeSuspend straight away with Unit. The body has no suspension point, so it
 * completes within one call between TraceLogger begin and end markers, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem$onViewCreated$6$1", f = "AdFeeDeductionBottomBarAssem.kt", l = {}, m = "invokeSuspend")
public final class AdFeeDeductionVisibilityTask extends CoroutineLambda implements Function2 {
    public final AdFeeDeductionBottomBarAssem bottomBar;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdFeeDeductionBottomBarAssem@a65b.onViewCreated$6$1");
        CoroutineMarkers.getSuspendedMarker();
        // A failed resume value is propagated before the visibility check.
        ResultUtils.throwOnFailure(obj);
        // 0 is View.VISIBLE. When the content view is INVISIBLE or GONE, getPendingTask is never
        // called and nothing runs.
        if (bottomBar.getContentView().getVisibility() == 0) {
            Runnable pendingTask = ListUtils17.getPendingTask(bottomBar.pendingTasks);
            // A null result means no task is pending.
            if (pendingTask != null) {
                pendingTask.run();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdFeeDeductionBottomBarAssem@a65b.onViewCreated$6$1");
        return unit;
    }

    public AdFeeDeductionVisibilityTask(AdFeeDeductionBottomBarAssem adFeeDeductionBottomBarAssem, CoroutineContinuation<? super AdFeeDeductionVisibilityTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.bottomBar = adFeeDeductionBottomBarAssem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The first argument to create is dropped, and only the bottom bar and the continuation
        // are carried over.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AdFeeDeductionVisibilityTask(bottomBar, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AdFeeDeductionVisibilityTask) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
