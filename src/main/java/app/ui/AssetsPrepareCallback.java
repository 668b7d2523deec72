/*
 * Receives the outcome of preparing a sticker gift's assets and drives StickerGiftHandler onward.
 * Both outcomes first check hasCurrentSticker and quit with a log line when no sticker is current,
 * so a late result does not touch a stopped handler. On either path onReady runs before
 * showAssets, and autoPlay is passed as the last showAssets argument.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

public final class AssetsPrepareCallback implements AssetsPrepareListener {
    public final boolean autoPlay;
    public final StickerGiftHandler task;
    public final GiftEffectState msgTemp;

    public AssetsPrepareCallback(GiftEffectState giftEffectState, StickerGiftHandler stickerGiftHandler, boolean z) {
        this.task = stickerGiftHandler;
        this.msgTemp = giftEffectState;
        this.autoPlay = z;
    }

    @Override
    public final void onFailed() {
        if (!this.task.hasCurrentSticker()) {
            StickerGiftHandler.logMessage(this.task, "prepareAssetsModel return due to stop");
            return;
        }
        GiftPlayView playView = this.msgTemp.getPlayView();
        this.task.onReady();
        playView.showAssets(false, null, false, true, this.autoPlay);
        this.task.onFinished(300);
    }

    @Override
    public final void onSuccess() {
        if (!this.task.hasCurrentSticker()) {
            StickerGiftHandler.logMessage(this.task, "prepareAssetsModel return due to stop");
            return;
        }
        AssetsModel findModel = AssetsModelProvider.findModel(this.msgTemp.effectId);
        if (findModel != null) {
            GiftPlayView playView = this.msgTemp.getPlayView();
            this.task.onReady();
            playView.showAssets(true, findModel, false, true, this.autoPlay);
            this.task.handleSticker(this.msgTemp, findModel);
            return;
        }
        // A successful preparation whose model is not found by effectId is treated as a failure
        // and ends with onFinished(300).
        onFailed();
    }
}
