/*
 * Holds the saved state of DelayedTrigger.trigger across a suspension, with slots for the result,
 * a label word, the strategy and the view model. On resume it records the result, sets the top bit
 * of labelBits, and calls trigger again with this object in place of a new continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.trigger.Trigger$DelayTrigger", f = "Trigger.kt", l = {
    63}, m = "trigger")
public final class DelayTriggerContinuation extends SuspendContinuationImpl {
    public Object result;
    public int labelBits;
    public final DelayedTrigger owner;
    public PopUpStrategy host;
    public PdpViewModel viewModel;

    public DelayTriggerContinuation(DelayedTrigger delayedTrigger, CoroutineContinuation<? super DelayTriggerContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.owner = delayedTrigger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Trigger$DelayTrigger@1b10.trigger$1");
        this.result = obj;
        this.labelBits |= 0x80000000;
        // The strategy and view model are passed as null; this object, which carries the host and
        // viewModel slots, is the only state passed to the call.
        Object trigger = this.owner.trigger(null, null, this);
        TraceLogger.end("Trigger$DelayTrigger@1b10.trigger$1");
        return trigger;
    }
}
