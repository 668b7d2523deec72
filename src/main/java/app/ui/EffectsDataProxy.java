/*
 * Adapts an EffectManagerBase to the PanelCallback interface by forwarding observer, effect and
 * parameter calls to it. Each method that uses the manager first checks it for null; if it is
 * null, the method does nothing or returns null or 0. Effect setting and path lookup cast the
 * manager back to CameraCapture2, the type the constructor accepts.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.StickerSelectedEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ttlivestreamer.core.effect.EffectImageInfo;

public final class EffectsDataProxy implements PanelCallback {
    public final EffectManagerBase manager;

    public EffectsDataProxy(CameraCapture2 capture) {
        this.manager = capture;
    }

    @Override
    public final void addObserver(BroadcastListener broadcastListener) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            effectManagerBase.registerObserver(broadcastListener);
        }
    }

    @Override
    public final EffectImageInfo getNaviCaptureImage() {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            // The image info is always requested under the fixed effect name "navi_capture".
            return effectManagerBase.getEffectImageInfo("navi_capture");
        }
        return null;
    }

    @Override
    public final void postStickerSelected(DataChannel dataChannel) {
        // Does not use the manager. Posts a selection event with a null first argument, the
        // default category, an empty string and false on the given channel, which must not be
        // null.
        dataChannel.post(StickerSelectedEvent.class, new StickerEvent2(null, EffectConstants.defaultCategory, "", false));
    }

    @Override
    public final void removeObserver(BroadcastListener broadcastListener) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            effectManagerBase.unregisterObserver(broadcastListener);
        }
    }

    @Override
    public final int setEffect(String str) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            return ((CameraCapture2) effectManagerBase).setEffect(str);
        }
        return 0;
    }

    @Override
    public final int queryEffect(String str) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            return ((CameraCapture2) effectManagerBase).applyEffectPath(str);
        }
        return 0;
    }

    @Override
    public final void setEffectParam(int n, long l, long l2, String string2) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            // Both longs are narrowed with an int cast that keeps only the low 32 bits; for
            // example, 4294967297L becomes 1.
            effectManagerBase.setEffectParam(n, (int) l, (int) l2, string2);
        }
    }
}
