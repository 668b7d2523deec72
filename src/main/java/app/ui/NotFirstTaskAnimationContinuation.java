/*
 * Suspension state for the not-first-task animation; resuming stores the result and re-enters
 * scene.showNotFirstTask with this object.
 */
package app.ui;

@ContinuationDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksScene", f = "AsyncTasksScene.kt", l = 314, m = "showNotFirstTaskAnimation")
public final class NotFirstTaskAnimationContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AsyncTasksScene2 scene;

    public NotFirstTaskAnimationContinuation(AsyncTasksScene2 scene, Continuation<? super NotFirstTaskAnimationContinuation> continuation) {
        super((Continuation) continuation);
        this.scene = scene;
    }

    @Override
    public final Object invokeSuspend(Object ob) {
        TraceLogger.begin("AsyncTasksScene@a69.showNotFirstTaskAnimation$1");
        this.result = ob;
        // The sign bit in the label tells showNotFirstTask to reuse this continuation and resume
        // at its stored step instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        var result = scene.showNotFirstTask(this);
        TraceLogger.end("AsyncTasksScene@a69.showNotFirstTaskAnimation$1");
        return result;
    }
}
