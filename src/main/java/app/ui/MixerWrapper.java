/*
 * Wraps a live stream mixer so that the controller's watermark builder learns each new mix size;
 * most calls are forwarded to the wrapped mixer unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer;

import java.util.List;

import kotlin.Pair;

public final class MixerWrapper extends LiveStreamMixer {
    public final LiveStreamMixer mixer;
    public final AdjustHost controller;

    @Override
    public final boolean getEnableRoundCorner() {
        return super.getEnableRoundCorner();
    }

    @Override
    public final LinkMicStateProvider2 getPlayerInfoProvider() {
        return this.mixer.getPlayerInfoProvider();
    }

    @Override
    public final void setConfig(ColorConfig2 colorConfig) {
        // The color config is set on both the wrapper's inherited state and the wrapped mixer.
        super.setConfig(colorConfig);
        this.mixer.setConfig(colorConfig);
    }

    @Override
    public final void setEnableRoundCorner(boolean corner) {
        this.mixer.setEnableRoundCorner(corner);
    }

    @Override
    public final void setPlayerInfoProvider(LinkMicStateProvider2 provider) {
        this.mixer.setPlayerInfoProvider(provider);
    }

    @Override
    public final boolean updateMixAudioVolumeIndication(VolumeIndicationConfig config) {
        return this.mixer.updateMixAudioVolumeIndication(config);
    }

    public MixerWrapper(LiveStreamMixer mixer, AdjustHost controller) {
        this.mixer = mixer;
        this.controller = controller;
    }

    @Override
    public final boolean updateMixSpatialAudio(Vector3Buffer vector3Buffer, UnitAxes unitAxes) {
        return this.mixer.updateMixSpatialAudio(vector3Buffer, unitAxes);
    }

    @Override
    public final String mixStream(int i, int i2, List<MixRegion> list) {
        // Either dimension differing triggers the store; e.g. with size 720x1280, a call with
        // 1080x1280 stores the new pair, while 720x1280 leaves it as is. The mix itself is always
        // delegated afterwards.
        if (((Number) this.controller.getWaterMarkBuilder().getMixSize().getFirst()).intValue() != i ||
            ((Number) this.controller.getWaterMarkBuilder().getMixSize().getSecond()).intValue() != i2) {
            // store the new mix size on the watermark builder
            this.controller.getWaterMarkBuilder().setMixSize(new Pair<>(i, i2));
        }
        return this.mixer.mixStream(i, i2, list);
    }
}
