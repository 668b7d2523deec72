/*
 * A coroutine body that takes one pending task from the bottom bar's pendingTasks through
 * ListUtils17.getPendingTask and runs it if there is one. invoke builds a fresh instance bound to
 * the same bottom bar through create, then runs invokeSuspend at once with Unit. The body has no
 * suspension point, so it finishes within a single call, wrapped in TraceLogger begin and end
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssem$showAdDisclaimer$1$1", f = "AdFeeDeductionBottomBarAssem.kt", l = {}, m = "invokeSuspend")
public final class AdFeeDeductionDisclaimerTask extends CoroutineLambda implements Function2 {
    public final AdFeeDeductionBottomBarAssem bottomBar;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdFeeDeductionBottomBarAssem@a65b.showAdDisclaimer$1$1");
        CoroutineMarkers.getSuspendedMarker();
        // A failure passed in as the resume value is propagated here, before any pending task is
        // looked at.
        ResultUtils.throwOnFailure(obj);
        Runnable pendingTask = ListUtils17.getPendingTask(bottomBar.pendingTasks);
        // A null result means nothing is pending, and the run is skipped.
        if (pendingTask != null) {
            pendingTask.run();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdFeeDeductionBottomBarAssem@a65b.showAdDisclaimer$1$1");
        return unit;
    }

    public AdFeeDeductionDisclaimerTask(AdFeeDeductionBottomBarAssem adFeeDeductionBottomBarAssem, CoroutineContinuation<? super AdFeeDeductionDisclaimerTask> continuation) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2, (CoroutineContinuation) continuation);
        this.bottomBar = adFeeDeductionBottomBarAssem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AdFeeDeductionDisclaimerTask(bottomBar, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument and keeps only the continuation, so each call runs on
        // a new instance.
        return ((AdFeeDeductionDisclaimerTask) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
