/*
 * Continuation state for the emit step of the keyboard-showing mapped flow. When resumed, it
 * records the result, marks its label and calls the collector's emit again, passing itself. Trace
 * markers with a fixed tag wrap that call so the step shows up in traces.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem$subscribeToKeyboardShowing$1$invokeSuspend$$inlined$map$1$2", f = "BaseChatInputAssem.kt", l = {223}, m = "emit")
public final class KeyboardShowingContinuation extends SuspendContinuationImpl {
    public Object lastResult;
    public int label;
    public final ActionBarFlowCollector collector;

    public KeyboardShowingContinuation(ActionBarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin(
                "BaseChatInputAssem@9839.subscribeToKeyboardShowing$1$invokeSuspend$$inlined$map$1$2$1");
        this.lastResult = result;
        // OR with Integer.MIN_VALUE only sets the top bit, e.g. label 0 becomes 0x80000000 while
        // the low bits stay zero.
        this.label |= Integer.MIN_VALUE;
        ActionBarFlowCollector collector = this.collector;
        Object emitResult = collector.emit(null, this);
        TraceLogger.end(
                "BaseChatInputAssem@9839.subscribeToKeyboardShowing$1$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
