/*
 * Holds the state of a suspended PinCardClickHandler2.pin call: the owning host, the most recent
 * resumed value and the state label. Every resumption records that value and passes this object
 * back into pin, with the call wrapped in a trace section.
 */
package app.ui;

// Continuation that resumes PinCardClickHandler2.pin.
@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.popcard.click.BroadcastProductCardClickListener", f = "BroadcastProductCardClickListener.kt", l = {48, 59}, m = "pin")
public final class BroadcastProductPinContinuation
extends SuspendContinuationImpl {
    public final PinCardClickHandler2 host;
    public Object result;
    public int label;

    public BroadcastProductPinContinuation(PinCardClickHandler2 pinCardClickHandler2, Continuation continuation) {
        this.host = pinCardClickHandler2;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("BroadcastProductCardClickListener@d5c3.pin$1");
        this.result = object;
        // Sets the sign bit as a resumption flag while the low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        object = this.host.pin(this);
        TraceLogger.end("BroadcastProductCardClickListener@d5c3.pin$1");
        return object;
    }
}
