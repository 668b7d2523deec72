/*
 * Coroutine body that reports one permission-popup click. invoke creates a fresh copy via create,
 * carrying popupId, granted, clickType and popupInfo and bound to the supplied continuation, then
 * runs its invokeSuspend with Unit. invokeSuspend brackets its work with TraceLogger begin and
 * end, formats a debug line from popupId, granted and clickType, sends the report and returns Unit
 * without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$onPermissionClicked$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class PermissionClickReportJob
        extends SuspendLambda
        implements Function2 {

    public final boolean granted;
    public final BusinessDataModel popupInfo;
    public final String popupId;
    public final String clickType;

    public PermissionClickReportJob(
            String popupId,
            boolean granted,
            String clickType,
            BusinessDataModel popupInfo,
            Continuation<? super PermissionClickReportJob> continuation) {
        super(2, (Continuation) continuation);
        this.popupId = popupId;
        this.granted = granted;
        this.clickType = clickType;
        this.popupInfo = popupInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PopupMonitorServiceImpl@8747.onPermissionClicked$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // With popupId "p1" and granted true, the text starts "--onPermissionClicked():p1-true".
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("--onPermissionClicked():").append(popupId).append('-').append(granted)
                .append("\uff0c click_type: ").append(clickType));
        // The type is fixed to PERMISSION and the extra-info argument is always an empty string;
        // granted fills the slot that PopupClickReportJob fills with clicked.
        PopupReporter.report(
                popupId,
                granted,
                clickType,
                popupInfo,
                PopupType6.PERMISSION,
                "");
        Unit unit = Unit.INSTANCE;
        // Reached only on normal return; an exception from reporting skips this end call.
        TraceLogger.end("PopupMonitorServiceImpl@8747.onPermissionClicked$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the captured fields and the new continuation carry over; the value argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new PermissionClickReportJob(popupId, granted, clickType, popupInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PermissionClickReportJob) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
