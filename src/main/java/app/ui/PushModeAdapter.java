/*
 * Turns push-state changes into denoise updates on the LiveStreamCore and reports the active
 * capture source.
 */
package app.ui;

public final class PushModeAdapter implements PushStateSink {
    public final LiveStreamCore controller;

    public PushModeAdapter(LiveStreamCore engine) {
        controller = engine;
    }

    @Override
    public final void applyPushState(int flag) {
        // When the default mode is game live, LJJJJJ alone decides. Other non-normal live types
        // need both LJJLJ and LLF, and normal live uses LJJLJ. The non-short-circuit & always
        // calls LLF in that branch.
        boolean featureOn = controller.liveConfig.liveSdkSetting.mPushBase.LJJLJ();
        if (controller.defaultLiveMode == LiveMode2.GAME_LIVE) {
            featureOn = controller.liveConfig.liveSdkSetting.mPushBase.LJJJJJ();
        } else if (controller.liveType != LiveMode2.NORMAL_LIVE) {
            featureOn = featureOn & controller.liveConfig.liveSdkSetting.mPushBase.LLF();
        }
        controller.updateDenoiseFeatures(-1, flag, false, featureOn);
    }

    @Override
    public final int getCaptureSource() {
        // An LLJI of 1 maps to 0 and 2 maps to 1; any other value, or no capture object, gives -1.
        if (controller.videoCapture != null) {
            if (controller.videoCapture.LLJI == 1) {
                return 0;
            }
            if (controller.videoCapture.LLJI == 2) {
                return 1;
            }
        }
        return -1;
    }
}
