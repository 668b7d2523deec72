/*
 * Coroutine body that copies the server's needToDisplay flag from a popup-display response into
 * the static tenMinuteUploadAllowed field on LongVideoPopupManager. create rebuilds it around the
 * same response, and invoke creates one and runs its body once. The body returns Unit without
 * suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.longvideonotification.LongVideoNotificationApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.longvideonotification.LongVideoPopupNotificationManager$requestLongVideoPopupDiplayedValue$1$1", f = "LongVideoPopupNotificationManager.kt", l = {}, m = "invokeSuspend")
public final class LongVideoPopupDisplayCoroutine extends SuspendLambda implements Function2 {
    public final LongVideoNotificationApi.PopupDisplayResponse response;

    public LongVideoPopupDisplayCoroutine(LongVideoNotificationApi.PopupDisplayResponse popupDisplayResponse, Continuation<? super LongVideoPopupDisplayCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.response = popupDisplayResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LongVideoPopupDisplayCoroutine(this.response, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LongVideoPopupDisplayCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LongVideoPopupNotificationManager@441a.requestLongVideoPopupDiplayedValue$1$1");
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        ResultUtils.verify(obj);
        boolean previousValue = LongVideoPopupManager.tenMinuteUploadAllowed;
        // The static field is shared global state. Every run overwrites it with the latest
        // response, so the most recent completed run decides its value.
        LongVideoPopupManager.tenMinuteUploadAllowed = this.response.needToDisplay;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LongVideoPopupNotificationManager@441a.requestLongVideoPopupDiplayedValue$1$1");
        return unit;
    }
}
