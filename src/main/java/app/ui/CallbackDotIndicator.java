/*
 * Wraps the base dot indicator for a ScaledDotIndicator host. Each step that changes dot images,
 * alpha or translation runs the inherited logic first, then asks the host to recompute dot sizes.
 * The drawable choices follow the host's enabled and dark-color flags. The base methods call these
 * overridden ones internally, so a single updateDot or move triggers updateDotSizes several times.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CallbackDotIndicator extends DotIndicatorBase {

    public final ScaledDotIndicator callback;

    /**
     * The base class applies this value as the alpha of dimmed dots, so inactive dots here are
     * drawn at 0.32 opacity instead of 0.6.
     */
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
        // When the host's enabled flag is set, its stroke-less background takes precedence over
        // both color variants; otherwise the dark-color flag picks one of two drawables.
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

    public CallbackDotIndicator(ScaledDotIndicator dotIndicator) {
        super(dotIndicator);
        this.callback = dotIndicator;
    }
}
