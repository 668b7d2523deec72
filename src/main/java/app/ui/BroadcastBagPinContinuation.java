/*
 * Carries the saved state of a suspended LivePopupCardHandler.pin call: the host, the last resumed
 * value and the state label. Each resumption stores the value and re-enters pin with this object,
 * inside a trace section.
 */
package app.ui;

// Continuation that resumes LivePopupCardHandler.pin.
@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.popcard.click.BroadcastShoppingBagCardClickV0", f = "BroadcastShoppingBagCardClickV0.kt", l = {52, 62}, m = "pin")
public final class BroadcastBagPinContinuation
extends SuspendContinuationImpl {
    public final LivePopupCardHandler host;
    public Object result;
    public int label;

    public BroadcastBagPinContinuation(LivePopupCardHandler livePopupCardHandler, Continuation continuation) {
        this.host = livePopupCardHandler;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("BroadcastShoppingBagCardClickV0@5a3.pin$1");
        this.result = object;
        // Sets the sign bit as a resumption flag while the low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        object = this.host.pin(this);
        TraceLogger.end("BroadcastShoppingBagCardClickV0@5a3.pin$1");
        return object;
    }
}
