/*
 * Coroutine body that forwards a pendant load failure to the pendant's listener, passing the
 * captured id and message and a null extra map, inside trace begin and end markers. invoke builds
 * a fresh instance through create, carrying the same three values and the new continuation, then
 * runs invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.pendant.view.SeaPdpBasePendant$load$2$onComponentLoadFail$2", f = "SeaPdpBasePendant.kt", l = {}, m = "invokeSuspend")
public final class PendantLoadFailSuspendLambda extends SuspendLambda implements Function1 {
    public final PopupComponent pendant;
    public final String componentId;
    public final String message;

    public PendantLoadFailSuspendLambda(PopupComponent pendant, String componentId, String message, Continuation<? super PendantLoadFailSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.pendant = pendant;
        this.componentId = componentId;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PendantLoadFailSuspendLambda) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PendantLoadFailSuspendLambda(pendant, componentId, message, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaPdpBasePendant@5.load$2$onComponentLoadFail$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the listener is called.
        ResultUtils.throwOnFailure(obj);
        // Extra is always null here, so no error detail reaches the listener by this path.
        pendant.listener.onComponentLoadFail(this.componentId, this.message, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaPdpBasePendant@5.load$2$onComponentLoadFail$2");
        return unit;
    }
}
