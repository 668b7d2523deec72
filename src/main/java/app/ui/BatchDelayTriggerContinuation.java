/*
 * Holds the saved state of PopupCheckTask.checkPopUps across a suspension: the last result, a
 * label word, and ref and viewModel slots, which are not written here. When resumed, invokeSuspend
 * stores the result, sets the top bit of labelBits, and calls checkPopUps again with this same
 * object. It returns whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.trigger.Trigger$BatchDelayTrigger", f = "Trigger.kt", l = {153,
        178}, m = "trigger")
public final class BatchDelayTriggerContinuation extends SuspendContinuationImpl {
    public Object result;
    public int labelBits;
    public final PopupCheckTask owner;
    public BatchState ref;
    public PdpViewModel viewModel;

    public BatchDelayTriggerContinuation(PopupCheckTask popupCheckTask, CoroutineContinuation<? super BatchDelayTriggerContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.owner = popupCheckTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Trigger$BatchDelayTrigger@6203.trigger$1");
        this.result = obj;
        // The OR keeps the lower bits of labelBits and sets only the highest bit.
        this.labelBits |= 0x80000000;
        // The first argument is null; the state checkPopUps works with on this path comes through
        // this object.
        Object trigger = this.owner.checkPopUps(null, this);
        TraceLogger.end("Trigger$BatchDelayTrigger@6203.trigger$1");
        return trigger;
    }
}
