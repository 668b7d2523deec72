/*
 * Slide-style counterpart of the callback dot indicator. It reuses the seven-slot sliding window
 * with its edge and small dots, but dims inactive dots to 0.32 alpha and takes its drawables from
 * the ScaledDotIndicator host. After each inherited step that touches dot images, alpha or
 * translation, it calls the host's updateDotSizes so the host's sizing stays in step with the new
 * state.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CallbackSlideIndicator extends SlideIndicator {

    public final ScaledDotIndicator callback;

    @Override
    public final float getItemWidth() {
        return 0.32f;
    }

    @Override
    public final int getActiveDrawable() {
        if (this.callback.getUseDarkColor()) {
            return R.drawable.d1v;
        }
        return R.drawable.bce;
    }

    @Override
    public final int getVisibleCount() {
        return 7;
    }

    @Override
    public final void updateDot(int i) {
        super.updateDot(i);
        this.callback.updateDotSizes();
    }

    @Override
    public final void moveLeftDot() {
        super.moveLeftDot();
        this.callback.updateDotSizes();
    }

    @Override
    public final void moveRightDot() {
        super.moveRightDot();
        this.callback.updateDotSizes();
    }

    @Override
    public final void applyPadding() {
        super.applyPadding();
        this.callback.updateDotSizes();
    }

    @Override
    public final void fadeInDot(int i, long j) {
        super.fadeInDot(i, j);
        this.callback.updateDotSizes();
    }

    @Override
    public final void fadeOutDot(int i, long j) {
        super.fadeOutDot(i, j);
        this.callback.updateDotSizes();
    }

    @Override
    public final void shiftLeft() {
        super.shiftLeft();
        this.callback.updateDotSizes();
    }

    @Override
    public final void shiftRight() {
        super.shiftRight();
        this.callback.updateDotSizes();
    }

    @Override
    public final void resetDot(int i) {
        super.resetDot(i);
        this.callback.updateDotSizes();
    }

    @Override
    public final int getInactiveDrawable() {
        ScaledDotIndicator scaledDotIndicator = this.callback;
        if (scaledDotIndicator.enabled) {
            return scaledDotIndicator.getNoStrokeDotBg();
        }
        if (scaledDotIndicator.getUseDarkColor()) {
            return R.drawable.d1x;
        }
        return R.drawable.bcf;
    }

    @Override
    public final void applyDotDrawable(int i) {
        super.applyDotDrawable(i);
        this.callback.updateDotSizes();
    }

    @Override
    public final int getSmallDotDrawable() {
        // Small dots follow the same precedence as inactive dots: the host's stroke-less
        // background when enabled, otherwise a dark or light variant.
        ScaledDotIndicator scaledDotIndicator = this.callback;
        if (scaledDotIndicator.enabled) {
            return scaledDotIndicator.getNoStrokeDotBg();
        }
        if (scaledDotIndicator.getUseDarkColor()) {
            return R.drawable.cxh;
        }
        return R.drawable.cxg;
    }

    @Override
    public final void applySmallDot(int i) {
        super.applySmallDot(i);
        this.callback.updateDotSizes();
    }

    public CallbackSlideIndicator(ScaledDotIndicator dotIndicator) {
        super(dotIndicator);
        this.callback = dotIndicator;
    }
}
