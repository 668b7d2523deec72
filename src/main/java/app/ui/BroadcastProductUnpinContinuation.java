/*
 * Holds the state of a suspended PinCardClickHandler2.unpin call: the owning host, the most recent
 * resumed value and the state label. Every resumption records that value and passes this object
 * back into unpin, with the call wrapped in a trace section.
 */
package app.ui;

// Continuation that resumes PinCardClickHandler2.unpin.
@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.popcard.click.BroadcastProductCardClickListener", f = "BroadcastProductCardClickListener.kt", l = {31}, m = "unpin")
public final class BroadcastProductUnpinContinuation
extends SuspendContinuationImpl {
    public final PinCardClickHandler2 host;
    public Object result;
    public int label;

    public BroadcastProductUnpinContinuation(PinCardClickHandler2 pinCardClickHandler2, Continuation continuation) {
        this.host = pinCardClickHandler2;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("BroadcastProductCardClickListener@d5c3.unpin$1");
        this.result = object;
        // Sets the sign bit as a resumption flag while the low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        object = this.host.unpin(this);
        TraceLogger.end("BroadcastProductCardClickListener@d5c3.unpin$1");
        return object;
    }
}
