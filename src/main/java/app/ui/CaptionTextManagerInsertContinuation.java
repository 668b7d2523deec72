/*
 * Saved suspension state for translated caption insertion. invokeSuspend resumes by calling the
 * static drainPending with the outer manager and this frame.
 */
package app.ui;

@DebugInfo(c = "com.bytedance.android.live.publicscreen.impl.caption.translate.CaptionTextManager", f = "CaptionTextManager.kt", l = {210,
        220, 238, 242, 250}, m = "insertCaption$suspendImpl")
public final class CaptionTextManagerInsertContinuation extends SuspendContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public CaptionTextManager manager;
    public CaptionBlock block;
    public final CaptionTextManager outer;

    public CaptionTextManagerInsertContinuation(CaptionTextManager captionTextManager, Continuation<? super CaptionTextManagerInsertContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = captionTextManager;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        TraceLogger.begin("CaptionTextManager@987e.insertCaption$1");
        this.result = result2;
        // The sign bit on label marks a resume, so drainPending continues from its saved step
        // rather than starting again. The manager, block and value fields hold what it stored
        // before suspending.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CaptionTextManager.drainPending(outer, null, null, this);
        TraceLogger.end("CaptionTextManager@987e.insertCaption$1");
        return outcome;
    }
}
