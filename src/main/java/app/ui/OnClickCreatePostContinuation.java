/*
 * Continuation state for the scene's onClickCreatePost suspend function. When resumed,
 * invokeSuspend records the result, sets the top bit of label and re-enters the scene's
 * showRestoreProgress with itself as the continuation. The saved object and pending loading dialog
 * fields give that code somewhere to keep values across suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene", f = "CloudDraftCameoPreviewScene.kt", l = {335, 340}, m = "onClickCreatePost")
public final class OnClickCreatePostContinuation extends SuspendContinuationImpl {
    public Object savedObject;
    public LoadingDialog3 pendingState;
    public Object result;
    public final CloudDraftCameoPreviewScene scene;
    public int label;

    public OnClickCreatePostContinuation(final CloudDraftCameoPreviewScene scene, final Continuation<? super OnClickCreatePostContinuation> continuation) {
        super((Continuation)continuation);
        this.scene = scene;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("CloudDraftCameoPreviewScene@eb1f.onClickCreatePost$1");
        this.result = result;
        // The sign bit marks a resumption so the re-entered call reuses this object.
        this.label |= Integer.MIN_VALUE;
        final Object showRestoreProgress = this.scene.showRestoreProgress(this);
        TraceLogger.end("CloudDraftCameoPreviewScene@eb1f.onClickCreatePost$1");
        return showRestoreProgress;
    }
}
