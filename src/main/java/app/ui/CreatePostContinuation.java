/*
 * Continuation state for the scene's createPost suspend function. When resumed, invokeSuspend
 * stores the delivered result, sets the top bit of label and re-enters the scene's
 * resolveAndNavigate with itself as the continuation. That lets the suspended code pick up where
 * it stopped, and its return value is passed straight back.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.jvm.functions.Function0;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene", f = "CloudDraftCameoPreviewScene.kt", l = {382, 416}, m = "createPost")
public final class CreatePostContinuation extends SuspendContinuationImpl {
    public Function0 onComplete;
    public Object result;
    public final CloudDraftCameoPreviewScene scene;
    public int label;

    public CreatePostContinuation(final CloudDraftCameoPreviewScene scene, final Continuation<? super CreatePostContinuation> continuation) {
        super((Continuation)continuation);
        this.scene = scene;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("CloudDraftCameoPreviewScene@eb1f.createPost$1");
        this.result = result;
        // Setting the sign bit marks the continuation as resumed, so the re-entered call reuses
        // this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        final Object resolveAndNavigate = this.scene.resolveAndNavigate(null, (Continuation)this);
        TraceLogger.end("CloudDraftCameoPreviewScene@eb1f.createPost$1");
        return resolveAndNavigate;
    }
}
