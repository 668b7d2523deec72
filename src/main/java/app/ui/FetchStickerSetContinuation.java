/*
 * Holds the suspended state of the manager's fetchStickerSet call. The result it resumes with and
 * the state label are saved here. Resuming calls fetchStickerSet again with this object, so the
 * call continues from the saved label instead of starting over.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.impl.socialavatar.data.IMSocialAvatarStatusManager", f = "IMSocialAvatarStatusManager.kt", l = {296}, m = "fetchStickerSet")
public final class FetchStickerSetContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final SocialAvatarStatusManager manager;

    public FetchStickerSetContinuation(SocialAvatarStatusManager socialAvatarStatusManager, SuspendContinuation<? super FetchStickerSetContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.manager = socialAvatarStatusManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps the re-entry and ends after fetchStickerSet returns, whether it
        // suspended again or finished.
        TraceLogger.begin("IMSocialAvatarStatusManager@4f1f.fetchStickerSet$1");
        this.result = obj;
        // Marks the call as resumed from a suspension point
        this.label |= 0x80000000;
        // The outcome is either the suspension marker or the final value, and it goes back to the
        // caller unchanged.
        Object outcome = this.manager.fetchStickerSet(this);
        TraceLogger.end("IMSocialAvatarStatusManager@4f1f.fetchStickerSet$1");
        return outcome;
    }
}
