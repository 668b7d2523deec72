/*
 * Serves as the continuation for a suspending emit call inside a mapped flow collector. Each
 * resume stores the incoming result, sets the resume flag on the label, and calls the collector's
 * emit again with itself, all inside a trace section.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@SuspendMetadata(
        c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.ChatroomInputButtonKt$lazyAssembleReplyInputAssem$$inlined$map$1$2",
        f = "ChatroomInputButton.kt",
        l = {223},
        m = "emit"
)
public final class ChatroomReplyInputAssemCollector extends SuspendContinuationImpl {
    // Suspension step counter; invokeSuspend sets its sign bit on every resume.
    public int label;
    public Object result;
    public final ActionBarFlowCollector collector;

    public ChatroomReplyInputAssemCollector(ActionBarFlowCollector collector, SuspendContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended;

        String traceLabel = "ChatroomInputButtonKt@5cca.lazyAssembleReplyInputAssem$$inlined$map$1$2$1";
        TraceLogger.begin(traceLabel);
        this.result = result;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;

        // The value argument is null. Whatever emit returns, including a suspension marker, goes
        // back unchanged to the caller of invokeSuspend.
        coroutineSuspended = this.collector.emit(null, this);

        TraceLogger.end(traceLabel);
        return coroutineSuspended;
    }
}
