/*
 * Turns off frame adjustment on a shared ResolutionStore when released: it detaches its listener,
 * disables the adjust config, and clears the layout, decoder and enable flags.
 */
package app.ui;

import com.ss.lyrax.video.TTLHVideoFrameAdjustmentConfig;

/**
 * 帧调整释放器 负责在释放时清理帧调整相关状态
 */
public final class AdjustmentReleaser implements Releasable {

    public final ResolutionStore processor;
    public AdjustmentListener listener;

    public static final int DEFAULT_VALUE = 0;

    public AdjustmentReleaser(ResolutionStore processor) {
        this.processor = processor;
    }

    @Override
    public final void onRelease() {
        if (listener != null) {
            // Nulling after removal keeps a repeat release from removing it again.
            processor.listeners.remove(listener);
            listener = null;
        }
        TTLHVideoFrameAdjustmentConfig config = processor.frameAdjustConfig;
        if (config != null) {
            config.enable = false;
        }
        processor.setLayoutActive(false);
        processor.hasDecoder = false;
        processor.adjustEnabled = false;
    }
}
