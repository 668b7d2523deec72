/*
 * Carries one gift message's download context into a DefaultDownloadCallback, so the result of an
 * assets download is shown on the state's play view and then handed back to the
 * StickerGiftEffectPreDownloader. On success the pre-downloader continues through handleLynxGuide
 * with the same index, message, state and model. On failure it receives failPrepare with a reason
 * string. The play view is updated before the downloader is called on both paths.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.model.message.GiftMessage;

public final class AssetsDownloadCallback extends DefaultDownloadCallback {
    public final AssetsModel assetsModel;
    public final StickerGiftEffectPreDownloader downloader;
    public final int index;
    public final GiftMessage giftMessage;
    public final GiftEffectState msgTemp;

    public AssetsDownloadCallback(int index, AssetsModel assetsModel, StickerGiftEffectPreDownloader stickerGiftEffectPreDownloader, GiftMessage giftMessage, GiftEffectState giftEffectState) {
        this.msgTemp = giftEffectState;
        this.downloader = stickerGiftEffectPreDownloader;
        this.index = index;
        this.giftMessage = giftMessage;
        this.assetsModel = assetsModel;
    }

    @Override
    public final void onFailed(Throwable th) {
        // A null throwable, or one with no message, yields an empty string, so the reason becomes
        // exactly "downloadAssets onFailed by ".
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

    @Override
    public final void onSuccess() {
        this.msgTemp.getPlayView().showDownloadState("", true, true, false);
        this.downloader.handleLynxGuide(this.index, this.giftMessage, this.msgTemp, this.assetsModel);
    }
}
