/*
 * Reports the result of a GiftRequestCallback-based assets request for one gift message, first to
 * its play view and then to the StickerGiftEffectPreDownloader. Success and failure behave as in
 * AssetsDownloadCallback. This class adds a cancel path. Each final outcome first calls
 * showDownloadState, then calls either handleLynxGuide to continue or failPrepare to stop
 * preparing the entry at index.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.model.message.GiftMessage;

public final class AssetsDownloadListener implements GiftRequestCallback {
    public final AssetsModel assetsModel;
    public final StickerGiftEffectPreDownloader downloader;
    public final int index;
    public final GiftMessage giftMessage;
    public final GiftEffectState msgTemp;

    public AssetsDownloadListener(int index, AssetsModel assetsModel, StickerGiftEffectPreDownloader stickerGiftEffectPreDownloader, GiftMessage giftMessage, GiftEffectState giftEffectState) {
        this.msgTemp = giftEffectState;
        this.downloader = stickerGiftEffectPreDownloader;
        this.index = index;
        this.giftMessage = giftMessage;
        this.assetsModel = assetsModel;
    }

    @Override
    public final void onCancel(long j) {
        // Cancel is shown as an unsuccessful download with the text "onCancel" and reported with a
        // fixed reason; the passed value is ignored.
        this.msgTemp.getPlayView().showDownloadState("onCancel", false, true, false);
        this.downloader.failPrepare(this.index, this.giftMessage, this.msgTemp, "downloadAssets onCancel");
    }

    /**
     * Progress updates are ignored, so the view changes only on a final outcome.
     */
    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onSuccess(long j, String str) {
        // The long and string arguments are not used; only the fact of success matters here.
        this.msgTemp.getPlayView().showDownloadState("", true, true, false);
        this.downloader.handleLynxGuide(this.index, this.giftMessage, this.msgTemp, this.assetsModel);
    }

    @Override
    public final void onFailed(Throwable th) {
        String message;
        String str = "";
        if (th != null && (message = th.getMessage()) != null) {
            str = message;
        }
        this.msgTemp.getPlayView().showDownloadState(str, false, true, false);
        StickerGiftEffectPreDownloader stickerGiftEffectPreDownloader = this.downloader;
        int i = this.index;
        GiftMessage giftMessage = this.giftMessage;
        GiftEffectState giftEffectState = this.msgTemp;
        stickerGiftEffectPreDownloader.failPrepare(i, giftMessage, giftEffectState, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("downloadAssets onFailed by ").append(str)));
    }
}
