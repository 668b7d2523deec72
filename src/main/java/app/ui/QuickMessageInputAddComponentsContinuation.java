/*
 * Continuation for the mapped flow in the quick-message input's component setup. On resume it
 * stores the value in result, flags label, and calls the collector's emit again with itself,
 * returning emit's result or suspension signal as is.
 */
package app.ui;

import Y.AgS276S0100000_10;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputAssem$addInputComponents$$inlined$map$1$2", f = "IMQuickMessageInputAssem.kt", l = {223}, m = "emit")
public final class QuickMessageInputAddComponentsContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AgS276S0100000_10 this$0;

    public QuickMessageInputAddComponentsContinuation(AgS276S0100000_10 collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ATraceUtils.begin("IMQuickMessageInputAssem@9dd9.addInputComponents$$inlined$map$1$2$1");
        this.result = obj;
        // sign bit marks the continuation as being resumed
        this.label |= 0x80000000;
        // The trace section is closed once emit returns, so it times only this re-entry into the
        // collector.
        Object emit = this.this$0.emit(null, this);
        ATraceUtils.end("IMQuickMessageInputAssem@9dd9.addInputComponents$$inlined$map$1$2$1");
        return emit;
    }
}
