/*
 * Coroutine body that passes a popup load failure to the popup's listener, with the captured id
 * and message and no extra map, between trace markers. Each invoke goes through create, which
 * copies the popup, id and message into a new instance bound to the given continuation, then runs
 * invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.popup.view.SeaPdpBasePopup$load$2$onComponentLoadFail$2", f = "SeaPdpBasePopup.kt", l = {}, m = "invokeSuspend")
public final class PopupLoadFailSuspendLambda extends SuspendLambda implements Function1 {
    public final PdpPopupBase popup;
    public final String componentId;
    public final String message;

    public PopupLoadFailSuspendLambda(PdpPopupBase pdpPopup, String componentId, String message, Continuation<? super PopupLoadFailSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.popup = pdpPopup;
        this.componentId = componentId;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PopupLoadFailSuspendLambda) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PopupLoadFailSuspendLambda(popup, componentId, message, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaPdpBasePopup@4beb.load$2$onComponentLoadFail$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume result before the listener is told.
        ResultUtils.throwOnFailure(obj);
        // A null extra is passed, so this path carries no error detail.
        popup.listener.onComponentLoadFail(this.componentId, this.message, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaPdpBasePopup@4beb.load$2$onComponentLoadFail$2");
        return unit;
    }
}
