/*
 * Continuation state for DelayTrigger.trigger. It keeps the context, view model and resume label
 * across a suspension. When resumed, it stores the incoming value and re-enters owner.trigger,
 * passing itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.trigger.SeaTrigger$DelayTrigger", f = "SeaTrigger.kt", l = 54, m = "trigger")
public final class DelayedTrigger2 extends SuspendContinuationImpl {
    public TriggerContext host;
    public SeaPdpViewModel model;
    /**
     * Value this continuation was resumed with, written before re-entry.
     */
    public Object delayTrigger;
    public int label;
    public final DelayTrigger owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaTrigger$DelayTrigger@b85c.trigger$1");
        this.delayTrigger = obj;
        // flags the call as resumed so the suspend function continues from its saved state
        this.label |= 0x80000000;
        // On resume the first two arguments are null; this continuation is the third argument.
        Object obj2 = this.owner.trigger(null, null, this);
        TraceLogger.end("SeaTrigger$DelayTrigger@b85c.trigger$1");
        return obj2;
    }

    public DelayedTrigger2(DelayTrigger trigger, Continuation<? super DelayedTrigger2> completion) {
        super((Continuation) completion);
        this.owner = trigger;
    }
}
