/*
 * Completes one gift message's asset download for GiftMessageDispatcher. Success goes straight to
 * onEffectReady with the stored index, messages and monitor. Failure first reports to the
 * AssetDownloadMonitor and then ends preparation through onPrepareFail with the monitor's extras.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

public final class GiftDownloadCallback implements AssetDownloadCallback2 {
    public final GiftMessageDispatcher assetsLoader;
    public final AssetDownloadMonitor callbackBundle;
    public final GiftEffectMessage effectMessage;
    public final GiftMessage giftMessage;
    public final int index;

    public GiftDownloadCallback(GiftMessageDispatcher giftMessageDispatcher, int i, GiftMessage giftMessage, GiftEffectMessage giftEffectMessage, AssetDownloadMonitor assetDownloadMonitor) {
        this.assetsLoader = giftMessageDispatcher;
        this.index = i;
        this.giftMessage = giftMessage;
        this.effectMessage = giftEffectMessage;
        this.callbackBundle = assetDownloadMonitor;
    }

    @Override
    public final void onSuccess() {
        this.assetsLoader.getClass();
        this.assetsLoader.onEffectReady(this.index, this.giftMessage, this.effectMessage, this.callbackBundle);
    }

    @Override
    public final void onFailed(Throwable th) {
        String message;
        String str = "";
        if (th != null && (message = th.getMessage()) != null) {
            str = message;
        }
        // The report carries code -13, the failure message (empty when there is none) and the
        // original throwable.
        this.callbackBundle.report(false, new PlayResult2(-13, str, th), false);
        GiftMessageDispatcher giftMessageDispatcher = this.assetsLoader;
        int i = this.index;
        GiftMessage giftMessage = this.giftMessage;
        GiftEffectMessage giftEffectMessage = this.effectMessage;
        String build;
        // The throwable's own message is the reason when present. Otherwise the fallback is built
        // from str, which is then empty, giving "downloadAssetsFail by ".
        if (th == null || (build = th.getMessage()) == null) {
            build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("downloadAssetsFail by ").append(str));
        }
        AssetDownloadMonitor assetDownloadMonitor = this.callbackBundle;
        giftMessageDispatcher.onPrepareFail(i, giftMessage, giftEffectMessage, build, assetDownloadMonitor.extras);
    }
}
