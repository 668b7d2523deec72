/*
 * Continuation state for another mapped flow's emit step. When resumed, it saves the result, flags
 * its label and hands itself back to the wrapped collector's emit. The call runs between matching
 * trace begin and end markers.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldAssem$onViewCreated$9$invokeSuspend$$inlined$map$1$2", f = "InputFieldAssem.kt", l = {223}, m = "emit")
public final class InputFieldFlowEmitter9 extends SuspendContinuationImpl {
    public Object lastResult;
    public int label;
    public final ActionBarFlowCollector collector;

    public InputFieldFlowEmitter9(ActionBarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin(
                "InputFieldAssem@6c95.onViewCreated$9$invokeSuspend$$inlined$map$1$2$1");
        this.lastResult = result;
        // Setting the sign bit leaves the lower bits intact, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        ActionBarFlowCollector collector = this.collector;
        Object emitResult = collector.emit(null, this);
        TraceLogger.end(
                "InputFieldAssem@6c95.onViewCreated$9$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
