/*
 * Coroutine body that reports a popup activity-creation event once. invoke builds a fresh copy
 * through create, carrying the same popupId and popupInfo and bound to the given continuation,
 * then runs invokeSuspend on that copy with Unit. invokeSuspend wraps a single
 * PopupReporter.reportActivity call in a TraceLogger section and returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$onActivityCreate$1$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ActivityCreateReportJob
        extends SuspendLambda
        implements Function2 {

    public final BusinessDataModel popupInfo;
    public final String popupId;

    public ActivityCreateReportJob(
            String popupId,
            BusinessDataModel popupInfo,
            Continuation<? super ActivityCreateReportJob> continuation) {
        super(2, (Continuation) continuation);
        this.popupId = popupId;
        this.popupInfo = popupInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PopupMonitorServiceImpl@8747.onActivityCreate$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // The incoming result goes through ResultUtils.throwOnFailure before any report is sent.
        ResultUtils.throwOnFailure(result);
        // The type is fixed to ACTIVITY, both string arguments are empty and the int argument is 1
        // on every call.
        PopupReporter.reportActivity(
                popupId,
                PopupType6.ACTIVITY,
                popupInfo,
                "",
                1,
                "");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PopupMonitorServiceImpl@8747.onActivityCreate$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the captured fields and the new continuation carry
        // over.
        return (Continuation<Unit>) (Continuation) new ActivityCreateReportJob(popupId, popupInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ActivityCreateReportJob) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
