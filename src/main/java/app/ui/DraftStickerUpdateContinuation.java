/*
 * Keeps the suspended state of StickerUpdater.updateDraftStickers, including a DraftStickerSet,
 * and re-enters that method through labelState when resumed.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.draft.download.DraftStickerDownloadMgr$Companion", f = "DraftStickerDownloadMgr.kt", l = {270, 272}, m = "updateDraftStickers")
public final class DraftStickerUpdateContinuation extends SuspendContinuationImpl {
    public DraftStickerSet L$0;

    public Object result;
    public int label;
    public final /* synthetic */ StickerUpdater labelState;

    public DraftStickerUpdateContinuation(StickerUpdater stickerUpdater, Continuation<? super DraftStickerUpdateContinuation> continuation) {
        super(continuation);
        this.labelState = stickerUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.monitor("DraftStickerDownloadMgr$Companion@cceb.updateDraftStickers$1");
        this.result = obj;
        // Setting label's sign bit flags the call as a resumption, and updateDraftStickers
        // receives this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        Object objUpdateDraftStickers = this.labelState.updateDraftStickers(null, null, this);
        TraceLogger.monitorEnd("DraftStickerDownloadMgr$Companion@cceb.updateDraftStickers$1");
        return objUpdateDraftStickers;
    }
}
