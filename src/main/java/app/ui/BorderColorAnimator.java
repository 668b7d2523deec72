/*
 * A self-reposting Runnable that steps a UserLevelView avatar's border colour from startColor
 * toward endColor over 20 frames. Each frame reads the shared progress counter, blends the two
 * colours at fraction element/20 in linear light, sets the border colour, increments the counter
 * and reposts itself on the view's handler. When the counter reaches 20, it removes its pending
 * callbacks and stops. Because the counter is a shared holder, the caller must reset it to 0 to
 * replay the animation.
 */
package app.ui;

import android.os.Handler;

public final class BorderColorAnimator implements Runnable {

    public final MovementScore progress;
    public final UserLevelView levelView;
    public final int startColor;
    public final int endColor;
    /**
     * The duration is fixed at 200 ms, so each frame is delayed 200 / 20 = 10 ms.
     */
    public final long duration;

    public BorderColorAnimator(MovementScore progress, UserLevelView levelView, int startColor, int endColor) {
        this.progress = progress;
        this.levelView = levelView;
        this.startColor = startColor;
        this.endColor = endColor;
        this.duration = 200L;
    }

    public final void animateFrame() {
        // Frames run only while the counter is below 20, so the fraction goes 0, 0.05, …, 0.95.
        // removeCallbacks clears any post of this runnable that is still pending.
        if (this.progress.element >= 20f) {
            this.levelView.getHandler1().removeCallbacks(this);
            return;
        }

        UserLevelView view = this.levelView;
        float frameProgress = this.progress.element / 20f;
        int startColor = this.startColor;
        int targetColor = this.endColor;

        // Extract color components
        float startAlpha = (float) (startColor >> 24 & 255) / 255.0f;
        // Raising each channel to the power 2.2 approximately decodes sRGB to linear light, so the
        // blend is perceptually even. Alpha is left linear.
        float startRed = (float) Math.pow((double) ((startColor >> 16 & 255) / 255.0f), 2.2);
        float startGreen = (float) Math.pow((double) ((startColor >> 8 & 255) / 255.0f), 2.2);
        float startBlue = (float) Math.pow((double) ((startColor & 255) / 255.0f), 2.2);

        float targetAlpha = (float) (targetColor >> 24 & 255) / 255.0f;
        float targetRed = (float) Math.pow((double) ((targetColor >> 16 & 255) / 255.0f), 2.2);
        float targetGreen = (float) Math.pow((double) ((targetColor >> 8 & 255) / 255.0f), 2.2);
        float targetBlue = (float) Math.pow((double) ((targetColor & 255) / 255.0f), 2.2);

        // Interpolate color components
        float interpolatedAlpha = startAlpha + (targetAlpha - startAlpha) * frameProgress;
        // For example, red going from 0 to 255 at fraction 0.5 gives a linear value of 0.5, which
        // is later re-encoded as 0.5^(1/2.2) ≈ 0.73, so 186.
        float interpolatedRed = startRed + (targetRed - startRed) * frameProgress;
        float interpolatedGreen = startGreen + (targetGreen - startGreen) * frameProgress;
        float interpolatedBlue = startBlue + (targetBlue - startBlue) * frameProgress;

        // Combine and set the interpolated color
        int interpolatedColor = (Math.round(interpolatedAlpha * 255.0f) << 24) |
                (Math.round(255.0f * (float) Math.pow((double) interpolatedRed,
                        0.45454545454545453)) << 16) |
                (Math.round(255.0f * (float) Math.pow((double) interpolatedGreen,
                        0.45454545454545453)) << 8) |
                Math.round(255.0f * (float) Math.pow((double) interpolatedBlue,
                        0.45454545454545453));
        // The exponent 0.4545… is 1/2.2 and undoes the decode. Rounded channels are packed back as
        // ARGB in bits 24, 16, 8 and 0.
        view.avatarView.setBorderColor(interpolatedColor);

        // Increment progress and schedule next frame
        ++progress.element;
        // The counter is incremented before reposting, so the next run draws the next frame.
        Handler handler = levelView.getHandler1();
        ViewUtils5.postDelayed(duration / 20, handler, this);
    }

    @Override
    public final void run() {
        TraceLogger.begin("UserLevelPanel@7018.borderAnimation$runnable$1");

        try {
            this.animateFrame();
        } catch (Throwable exception) {
            if (!ExceptionFilter.canIgnore(exception)) {
                throw exception;
            }
        }

        TraceLogger.end("UserLevelPanel@7018.borderAnimation$runnable$1");
    }
}
