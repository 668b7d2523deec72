/*
 * Coroutine body that reports a home tab launch for a HostActivity. invoke builds a fresh copy
 * through create and runs it with Unit. invokeSuspend calls NujReporter.reportTabLaunch between
 * trace markers. It has no suspension point, so it completes in a single call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.nuj.HomeTabNujLaunchHelper$checkAndReportTabLaunch$1", f = "HomeTabNujLaunchHelper.kt", l = {}, m = "invokeSuspend")
public final class HomeTabLaunchReportContinuation extends SuspendLambda implements Function2 {
    public final HostActivity helper;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((HomeTabLaunchReportContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public HomeTabLaunchReportContinuation(HostActivity helper, Continuation<? super HomeTabLaunchReportContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.helper = helper;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create returns a new instance bound to the same helper and to the given
        // continuation.
        return (Continuation) new HomeTabLaunchReportContinuation(helper, (Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("HomeTabNujLaunchHelper@afd.checkAndReportTabLaunch$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the incoming result carries a failure, before any report is sent.
        ResultUtils.throwOnFailure(result);
        HostActivity host = this.helper;
        NujReporter.reportTabLaunch(host);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("HomeTabNujLaunchHelper@afd.checkAndReportTabLaunch$1");
        return unit;
    }
}
