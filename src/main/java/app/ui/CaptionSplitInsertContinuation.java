/*
 * Saved suspension state for split caption insertion. The segment, block and value fields persist
 * across suspension, and invokeSuspend resumes by calling layoutLines on the owning manager with
 * this frame.
 */
package app.ui;

@DebugInfo(c = "com.bytedance.android.live.publicscreen.impl.caption.split.CaptionSplitTextManager", f = "CaptionSplitTextManager.kt", l = 77, m = "insertCaption")
public final class CaptionSplitInsertContinuation extends SuspendContinuationImpl {
    public CaptionLine segment;
    public Object value;
    public final CaptionSplitTextManager outer;
    public Object result;
    public CaptionBlock block;
    public int label;

    public CaptionSplitInsertContinuation(CaptionSplitTextManager captionSplitTextManager, Continuation<? super CaptionSplitInsertContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = captionSplitTextManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CaptionSplitTextManager@eba9.insertCaption$1");
        this.result = result;
        // Setting the sign bit of label marks this frame as a resume, so the re-entered suspend
        // function continues from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object layoutLines = outer.layoutLines(null, null, null, this);
        TraceLogger.end("CaptionSplitTextManager@eba9.insertCaption$1");
        return layoutLines;
    }
}
