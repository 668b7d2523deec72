/*
 * Serves as the continuation for the suspending emit in the second reply input assem's mapped
 * flow. Each resume keeps the result, sets the resume flag, and calls the collector's emit again
 * with itself inside a trace section.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@SuspendMetadata(
        c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.ChatroomInputButtonKt$lazyAssembleReplyInputAssem2$$inlined$map$1$2",
        f = "ChatroomInputButton.kt",
        l = {223},
        m = "emit"
)
public final class ReplyInputAssem2Collector extends SuspendContinuationImpl {
    // Suspension step counter; its sign bit is set on every resume.
    public int label;
    public Object result;
    public final ActionBarFlowCollector collector;

    public ReplyInputAssem2Collector(ActionBarFlowCollector collector, SuspendContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended;

        String traceLabel = "ChatroomInputButtonKt@5cca.lazyAssembleReplyInputAssem2$$inlined$map$1$2$1";
        TraceLogger.begin(traceLabel);
        this.result = result;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;

        // The value argument is null. Whatever emit returns, including a suspension marker, is
        // returned unchanged to the resumer.
        coroutineSuspended = this.collector.emit(null, this);

        TraceLogger.end(traceLabel);
        return coroutineSuspended;
    }
}
