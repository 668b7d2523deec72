/*
 * Stretches the layer named single_view_background to fill the mix and sinks it under the others.
 * This happens only when the setting flag is on, the layer exists as a VideoLayer, the source is
 * single and the layer is visible.
 */
package app.ui;

import com.ss.ttlivestreamer.core.mixer.VideoMixer;

/**
 * 背景辅助类
 * <p>
 * 在配置开启时，将名为 single_view_background 的图层铺满并置于混流底部。
 * </p>
 */
public final class BackgroundHelper {
    public final LayerSettings config;
    public final LayerOwner owner;

    public BackgroundHelper(LayerContainer manager, LayerSettings builder) {
        this.owner = manager;
        this.config = builder;
    }

    /**
     * 应用背景设置
     *
     * @param isSingleSource 为 true 时才应用背景
     */
    public final void applyBackground(boolean isSingleSource) {
        // config must be a LiveCoreImpl and owner a LayerManager, or these casts throw
        // ClassCastException.
        LiveCoreImpl liveCoreImpl = (LiveCoreImpl) this.config;
        Layer layer = ((LayerManager) this.owner).findLayer("single_view_background");
        VideoLayer layer3 = null;
        if (layer instanceof VideoLayer) {
            layer3 = (VideoLayer) layer;
        }
        if (liveCoreImpl.leftText) {
            if (layer3 == null) {
                return;
            }
            if (isSingleSource && layer3.getDescription().isVisible()) {
                // A fresh FILL description replaces the old one, and zOrder -1 puts it below
                // layers with a higher z.
                VideoMixer.VideoMixerDescription layer2Description = VideoMixer.VideoMixerDescription.FILL();
                layer2Description.zOrder = -1;
                layer3.setDescription(layer2Description);
                layer3.mixBlankFrame();
            }
        }
    }
}
