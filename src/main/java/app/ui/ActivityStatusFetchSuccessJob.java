/*
 * Coroutine body that reports one successful status fetch. It carries the status, code and
 * duration and passes them to the reporter with no message and success set to true. invoke builds
 * a fresh copy through create and runs it immediately with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusRequestAnalytics$reportFetchSuccess$1", f = "ActivityStatusRequestAnalytics.kt", l = {}, m = "invokeSuspend")
public final class ActivityStatusFetchSuccessJob extends SuspendLambda implements Function2 {
    
    public final int status;
    
    public final int code;
    
    public final int duration;

    @Override
    public final Object invokeSuspend(Object result) {
        PerfMonitor.begin("ActivityStatusRequestAnalytics@e57a.reportFetchSuccess$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows if the incoming result holds a failure, before anything is reported.
        ResultUtils.throwOnFailure(result);
        // The null message and the true flag distinguish this report from the error job's report.
        ActivityStatusReporter.INSTANCE.reportFetchStatus(this.status, this.code, this.duration, (String)null, true);
        result = Unit.INSTANCE;
        PerfMonitor.end("ActivityStatusRequestAnalytics@e57a.reportFetchSuccess$1");
        return result;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ActivityStatusFetchSuccessJob) (Object) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Arguments follow the constructor order status, code, duration. All three are ints, so a
        // swap would compile yet misreport.
        return (Continuation)(new ActivityStatusFetchSuccessJob(this.status, this.code, this.duration, (Continuation) completion));
    }

    public ActivityStatusFetchSuccessJob(int status, int code, int duration, Continuation<? super ActivityStatusFetchSuccessJob> completion) {
        super(2, (Continuation) completion);
        this.status = status;
        this.code = code;
        this.duration = duration;
    }
}
