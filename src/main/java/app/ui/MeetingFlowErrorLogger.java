/*
 * Three-argument suspend lambda that logs an error raised while a flow is collected. invoke builds
 * a new instance on the given continuation, stores the collector and the cause, and runs the body
 * at once. The body tags the log entry with the simple name of the collector's class, passes the
 * cause as the throwable, and returns Unit, so the error is logged and not rethrown here.
 */
package app.ui;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm$fetchMeetingData$1$2", f = "PcsCalendlyMeetingVm.kt", l = {}, m = "invokeSuspend")
public final class MeetingFlowErrorLogger extends SuspendLambda implements ThreeArgCallback {
    public FlowCollector flowCollector;
    public Object cause;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsCalendlyMeetingVm@2176.fetchMeetingData$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        FlowCollector flowCollector = this.flowCollector;
        // The cause arrives as an untyped argument and is cast here, so a value that is not a
        // Throwable would fail with ClassCastException.
        Throwable th = (Throwable) this.cause;
        Logger26.error(ReflectionFactoryHolder.createKClass(flowCollector.getClass()).getSimpleName(), "Flow collection error", th);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsCalendlyMeetingVm@2176.fetchMeetingData$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Continuation continuation = (Continuation) obj3;
        MeetingFlowErrorLogger logger = new MeetingFlowErrorLogger(continuation);
        logger.flowCollector = collector;
        logger.cause = obj2;
        return logger.invokeSuspend(Unit.INSTANCE);
    }

    public MeetingFlowErrorLogger(Continuation<? super MeetingFlowErrorLogger> continuation) {
        super(3, (Continuation) continuation);
    }
}
