/*
 * Continuation for the mapped flow collected when the quick-message panel container view is
 * created. Each resume stores the value, flags label, and hands control back to the collector's
 * emit with this object, returning its result unchanged.
 */
package app.ui;

import Y.AgS276S0100000_10;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessagePanelContainerAssem$onViewCreated$$inlined$map$1$2", f = "IMQuickMessagePanelContainerAssem.kt", l = {223}, m = "emit")
public final class QuickPanelMapContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AgS276S0100000_10 this$0;

    public QuickPanelMapContinuation(AgS276S0100000_10 collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ATraceUtils.begin("IMQuickMessagePanelContainerAssem@d041.onViewCreated$$inlined$map$1$2$1");
        this.result = obj;
        // sign bit marks the continuation as being resumed
        this.label |= 0x80000000;
        // The trace markers cover just this synchronous call back into emit.
        Object emit = this.this$0.emit(null, this);
        ATraceUtils.end("IMQuickMessagePanelContainerAssem@d041.onViewCreated$$inlined$map$1$2$1");
        return emit;
    }
}
