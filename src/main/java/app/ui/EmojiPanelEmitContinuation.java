/*
 * Continuation for a suspending emit into a PanelPreloadCollector. invokeSuspend records the
 * resume value in result, marks label, then re-enters collector.emit with a null value and this
 * continuation. It returns whatever emit returns.
 */
package app.ui;

import Y.PanelPreloadCollector;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem$onViewCreated$2$invokeSuspend$$inlined$map$1$2",
        f = "ChatroomEmojiPanelAssem.kt",
        l = {224, 223},
        m = "emit"
)
public final class EmojiPanelEmitContinuation extends SuspendContinuationImpl {
    public boolean savedFlag;
    public int label;
    public FlowEmitter savedCollector;
    public final PanelPreloadCollector collector;
    public Object result;

    public EmojiPanelEmitContinuation(PanelPreloadCollector collector, CoroutineContinuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ChatroomEmojiPanelAssem@819c.onViewCreated$2$invokeSuspend$$inlined$map$1$2$1");
        // Sets the top bit of label before re-entering emit, alongside any lower bits already
        // there; emit receives this object and can read the flag.
        label |= Integer.MIN_VALUE;
        this.result = value;
        // The continuation passes itself, so a further suspension inside emit resumes through this
        // same object.
        Object result = this.collector.emit(null, this);
        TraceLogger.end("ChatroomEmojiPanelAssem@819c.onViewCreated$2$invokeSuspend$$inlined$map$1$2$1");
        return result;
    }
}
