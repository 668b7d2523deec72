/*
 * Continuation for resuming the emit step of the mapped sticker quick-send flow. It stores the
 * resume value, flags the label, and calls the collector's emit again with itself. Trace begin and
 * end markers wrap the call.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.ChatroomInputButtonKt$subscribeToMixStickerQuickSend$$inlined$map$1$2", f = "ChatroomInputButton.kt", l = 223, m = "emit")
public final class ChatroomStickerEmitContinuation extends SuspendContinuationImpl {
    public java.lang.Object result;
    public int label;
    public final ActionBarFlowCollector collector;

    public ChatroomStickerEmitContinuation(ActionBarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        TraceLogger.begin("ChatroomInputButtonKt@5cca.subscribeToMixStickerQuickSend$$inlined$map$1$2$1");
        this.result = obj;
        // Sets the sign bit and keeps the low bits, e.g. a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The same continuation is passed back so emit continues from the saved label.
        java.lang.Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("ChatroomInputButtonKt@5cca.subscribeToMixStickerQuickSend$$inlined$map$1$2$1");
        return emitResult;
    }
}
