/*
 * Continuation state for the scene's initLocalDraft suspend function. When resumed, invokeSuspend
 * stores the delivered result, marks label with its top bit, and calls the scene's
 * prepareDraftInfo with itself as the continuation. Whatever that call returns, a value or the
 * suspended marker, is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene", f = "CloudDraftCameoPreviewScene.kt", l = {303}, m = "initLocalDraft")
public final class InitLocalDraftContinuation extends SuspendContinuationImpl {
    public CloudDraftCameoPreviewScene savedScene;
    public Object result;
    public final CloudDraftCameoPreviewScene ownerScene;
    public int label;

    public InitLocalDraftContinuation(final CloudDraftCameoPreviewScene scene, final Continuation<? super InitLocalDraftContinuation> continuation) {
        super((Continuation)continuation);
        this.ownerScene = scene;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("CloudDraftCameoPreviewScene@eb1f.initLocalDraft$1");
        this.result = result;
        // Setting the sign bit signals a resumption, so the re-entered call reuses this
        // continuation instead of allocating another.
        this.label |= Integer.MIN_VALUE;
        final Object localDraft = this.ownerScene.prepareDraftInfo((Continuation)this);
        TraceLogger.end("CloudDraftCameoPreviewScene@eb1f.initLocalDraft$1");
        return localDraft;
    }
}
