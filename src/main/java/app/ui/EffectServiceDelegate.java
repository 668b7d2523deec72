/*
 * Adapts an optional EffectController2 to PanelCallback. Each forwarding method calls the
 * controller when present; when it is null the call does nothing and returns null or 0.
 * logStickerEvent instead goes through the located IEffectService: it takes the first current
 * effect of the sticker panel and logs it with the given data channel.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ttlivestreamer.core.effect.EffectImageInfo;

public final class EffectServiceDelegate implements PanelCallback {
    public final EffectController2 delegate;

    public EffectServiceDelegate(EffectController2 effectController) {
        this.delegate = effectController;
    }

    @Override
    public final void addEffect(BroadcastListener broadcastListener) {
        EffectController2 effectController = this.delegate;
        if (effectController != null) {
            effectController.addEffect(broadcastListener);
        }
    }

    @Override
    public final EffectImageInfo getNaviCaptureImage() {
        EffectController2 effectController = this.delegate;
        if (effectController != null) {
            return effectController.fetchImageInfo("navi_capture");
        }
        return null;
    }

    @Override
    public final int getEffectIndex(String str) {
        // With no controller the result is 0, the same value setEffect returns in that case.
        EffectController2 effectController = this.delegate;
        if (effectController != null) {
            return effectController.getEffectIndex(str);
        }
        return 0;
    }

    @Override
    public final void logStickerEvent(DataChannel dataChannel) {
        // Uses the service locator rather than the delegate, so this logging runs even when the
        // delegate is null.
        IEffectService iEffectService = ServiceLocator12.getService(IEffectService.class);
        // Only the first effect of the sticker panel is logged; when that lookup yields null,
        // nothing is logged.
        LiveEffect liveEffect = ListUtils17.firstOrNull(iEffectService.baseComposerManager().getCurrentEffects(PanelConstants.STICKER_PANEL));
        if (liveEffect != null) {
            LiveStickerLogManager liveMultiGuestStickerLogManager = iEffectService.getLiveMultiGuestStickerLogManager();
            // A service without a sticker log manager skips logging; the remaining arguments are
            // passed as 0, false and null.
            if (liveMultiGuestStickerLogManager != null) {
                liveMultiGuestStickerLogManager.logSticker(liveEffect, dataChannel, 0, false, null);
            }
        }
    }

    @Override
    public final void removeEffect(BroadcastListener broadcastListener) {
        EffectController2 effectController = this.delegate;
        if (effectController != null) {
            effectController.removeEffect(broadcastListener);
        }
    }

    @Override
    public final void reportEffectEvent(int i, long j, long j2, String str) {
        EffectController2 effectController = this.delegate;
        if (effectController != null) {
            effectController.reportEffectEvent(i, j, j2, str);
        }
    }

    @Override
    public final int setEffect(String str) {
        // With no controller no effect is applied and 0 is returned.
        EffectController2 effectController = this.delegate;
        if (effectController != null) {
            return effectController.setEffect(str);
        }
        return 0;
    }
}
