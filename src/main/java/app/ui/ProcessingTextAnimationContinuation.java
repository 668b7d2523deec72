/*
 * Suspension state for the processing-text animation; it holds the target text view and the reveal
 * flag across its several suspension points and re-enters scene.slideText when resumed.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

@ContinuationDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksScene", f = "AsyncTasksScene.kt", l = {393, 395,
        399, 403, 404}, m = "showProcessingTextAnimation")
public final class ProcessingTextAnimationContinuation extends SuspendContinuationImpl {
    public TuxTextView target;
    public boolean reveal;
    public Object value;
    public int label;
    public final AsyncTasksScene2 scene;

    public ProcessingTextAnimationContinuation(AsyncTasksScene2 scene, Continuation<? super ProcessingTextAnimationContinuation> continuation) {
        super((Continuation) continuation);
        this.scene = scene;
    }

    @Override
    public final Object invokeSuspend(Object ob) {
        TraceLogger.begin("AsyncTasksScene@a69.showProcessingTextAnimation$1");
        this.value = ob;
        this.label |= Integer.MIN_VALUE;
        // Null and false are passed because, on re-entry, slideText reads its real arguments from
        // this continuation once the sign bit in the label marks it as resumed.
        var result = scene.slideText(null, false, this);
        TraceLogger.end("AsyncTasksScene@a69.showProcessingTextAnimation$1");
        return result;
    }
}
