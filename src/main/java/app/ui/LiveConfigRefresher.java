/*
 * Re-applies the encode size and then the capture parameters to the LiveStreamCore, reading fresh
 * values from its liveConfig on each refresh and passing 0 to the compute methods.
 */
package app.ui;

public final class LiveConfigRefresher implements AdjustmentListener {
    public final LiveStreamCore controller;

    public LiveConfigRefresher(LiveStreamCore engine) {
        controller = engine;
    }

    @Override
    public final void refresh() {
        controller.applyEncodeSize(
            controller.liveConfig.computeInputHeight(0),
            controller.liveConfig.computeOutputHeight(0),
            controller.liveConfig.getEncodeLevel());

        controller.applyCaptureParams(
            controller.liveConfig.getVideoHeight(),
            controller.liveConfig.getMaxBitrate(),
            controller.liveConfig.getVideoFps(),
            controller.liveConfig.getMinBitrate(),
            controller.liveConfig.getVideoCapture().LJJIJL());
    }
}
