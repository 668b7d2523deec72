/*
 * Coroutine body that reports one failed status fetch. It holds the status, code, duration and
 * message, and on resumption passes them to the reporter with success set to false. invoke makes a
 * new copy through create and runs it at once with Unit, so each call reports once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance.ActivityStatusRequestAnalytics$reportFetchError$1", f = "ActivityStatusRequestAnalytics.kt", l = {}, m = "invokeSuspend")
public final class ActivityStatusFetchErrorJob extends SuspendLambda implements Function2 {
    
    public final int status;
    
    public final int code;
    
    public final int duration;
    
    public final String errorMessage;

    @Override
    public final Object invokeSuspend(Object result) {
        PerfMonitor.begin("ActivityStatusRequestAnalytics@e57a.reportFetchError$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The last argument, false, marks this as a failure report, unlike the success job, which
        // passes true and no message.
        ActivityStatusReporter.INSTANCE.reportFetchStatus(this.status, this.code, this.duration, this.errorMessage, false);
        result = Unit.INSTANCE;
        PerfMonitor.end("ActivityStatusRequestAnalytics@e57a.reportFetchError$1");
        return result;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ActivityStatusFetchErrorJob) (Object) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The constructor order is status, message, code, duration. Code and duration are both
        // ints, so swapping them here would still compile but would misreport.
        return (Continuation)(new ActivityStatusFetchErrorJob(this.status, this.errorMessage, this.code, this.duration, completion));
    }

    public ActivityStatusFetchErrorJob(int status, String errorMessage, int code, int duration, Continuation completion) {
        super(2, completion);
        this.status = status;
        this.code = code;
        this.duration = duration;
        this.errorMessage = errorMessage;
    }
}
