/*
 * Exposes a Flow3 and accepts updates of sticker lottie guide data.
 */
package app.ui;

public interface FlowSource {
    Flow3 getFlow();

    void update(StickerLottieGuideData stickerLottieGuideData);
}
