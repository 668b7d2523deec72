/*
 * Suspension state for the failed-task animation in the async tasks scene. Its fields keep the
 * text view, a reveal flag and the resume value across suspension points, and resuming re-enters
 * scene.showNewText with this object as the continuation.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

@ContinuationDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksScene", f = "AsyncTasksScene.kt", l = {349, 351,
        352}, m = "showFailedTaskAnimation")
public final class FailedTaskAnimationContinuation extends SuspendContinuationImpl {
    public boolean shouldReveal;
    public TuxTextView textView;
    public Object value;
    public int label;
    public final AsyncTasksScene2 scene;

    public FailedTaskAnimationContinuation(AsyncTasksScene2 scene, Continuation<? super FailedTaskAnimationContinuation> continuation) {
        super((Continuation) continuation);
        this.scene = scene;
    }

    @Override
    public final Object invokeSuspend(Object ob) {
        TraceLogger.begin("AsyncTasksScene@a69.showFailedTaskAnimation$1");
        this.value = ob;
        // Setting the sign bit marks the label as resumed, so the re-entered function continues
        // from its saved state rather than starting over.
        this.label |= Integer.MIN_VALUE;
        var result = scene.showNewText(false, this);
        TraceLogger.end("AsyncTasksScene@a69.showFailedTaskAnimation$1");
        return result;
    }
}
