/*
 * Coroutine body that reports one popup click. invoke builds a fresh copy through create, carrying
 * popupId, clicked, clickType, popupInfo and extraInfo and bound to the given continuation, then
 * calls its invokeSuspend with Unit. invokeSuspend opens a TraceLogger section, passes the
 * incoming result to ResultUtils.throwOnFailure, sends the report, closes the section and returns
 * Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.PopupMonitorServiceImpl$reportPopupClick$1", f = "PopupMonitorServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class PopupClickReportJob
        extends SuspendLambda
        implements Function2 {

    public final boolean clicked;
    public final BusinessDataModel popupInfo;
    public final String extraInfo;
    public final String popupId;
    public final String clickType;

    public PopupClickReportJob(
            String popupId,
            boolean clicked,
            String clickType,
            BusinessDataModel popupInfo,
            String extraInfo,
            Continuation<? super PopupClickReportJob> continuation) {
        super(2, (Continuation) continuation);
        this.popupId = popupId;
        this.clicked = clicked;
        this.clickType = clickType;
        this.popupInfo = popupInfo;
        this.extraInfo = extraInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PopupMonitorServiceImpl@8747.reportPopupClick$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Unlike the permission variant, the type is POPUP and the caller's extraInfo is passed
        // through instead of an empty string; clicked takes the boolean slot.
        PopupReporter.report(
                popupId,
                clicked,
                clickType,
                popupInfo,
                PopupType6.POPUP,
                extraInfo);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PopupMonitorServiceImpl@8747.reportPopupClick$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped; the copy keeps all five captured fields.
        return (Continuation<Unit>) (Continuation) new PopupClickReportJob(popupId, clicked, clickType, popupInfo, extraInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PopupClickReportJob) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
