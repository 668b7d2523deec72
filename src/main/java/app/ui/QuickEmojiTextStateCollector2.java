/*
 * Serves as the continuation for the third mapped emit in the panel's text state subscription. On
 * each resume it stores the result, sets the resume flag, and calls the collector's emit again
 * inside a trace section.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickEmojiPanelAssem$subscribeToTextState$1$invokeSuspend$$inlined$map$3$2", f = "QuickEmojiPanelAssem.kt", l = {223}, m = "emit")
public final class QuickEmojiTextStateCollector2 extends SuspendContinuationImpl {
    // Suspension step counter; its sign bit is set on every resume.
    public int label;
    public Object result;
    public final ActionBarFlowCollector collector;

    public QuickEmojiTextStateCollector2(ActionBarFlowCollector collector, SuspendContinuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objEmit;
        TraceLogger.begin("QuickEmojiPanelAssem@177a.subscribeToTextState$1$invokeSuspend$$inlined$map$3$2$1");
        this.result = obj;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The value argument is null. Whatever emit returns, including a suspension marker, is
        // handed back unchanged to the resumer.
        objEmit = this.collector.emit(null, this);
        TraceLogger.end("QuickEmojiPanelAssem@177a.subscribeToTextState$1$invokeSuspend$$inlined$map$3$2$1");
        return objEmit;
    }
}
