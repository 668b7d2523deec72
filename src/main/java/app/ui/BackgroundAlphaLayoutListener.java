/*
 * Rebuilds a CornerRadiusView's background gradient directly whenever its laid-out top edge moves,
 * using the alphas kept on PublicScreenBgElementSpec. With animateEnabled set, the gradient has
 * two stops, from transparent to endAlpha. Otherwise it has three, and the middle stop's position
 * comes from this listener's own endAlpha and the view height. Each color carries only an alpha,
 * with red, green and blue at zero.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 公屏背景布局的顶部变化时重设渐变
 */
public final class BackgroundAlphaLayoutListener implements View.OnLayoutChangeListener {

    public final PublicScreenBgElementSpec bgElement;

    /**
     * Not the spec's end alpha: this value is divided by the layout height to place the middle
     * stop.
     */
    public final float endAlpha;

    public final ConstraintProperty property;

    public BackgroundAlphaLayoutListener(ConstraintProperty property, PublicScreenBgElementSpec bgElement, float endAlpha) {
        this.property = property;
        this.bgElement = bgElement;
        this.endAlpha = endAlpha;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Only a changed top triggers a rebuild; a move of the other edges alone is ignored.
        if (top != oldTop) {
            View view = property.getView();
            if (view instanceof CornerRadiusView) {
                GradientView2 innerView = (GradientView2) view;
                if (innerView != null) {
                    List<Integer> colors = new ArrayList<>();
                    List<Float> positions = new ArrayList<>();
                    if (bgElement.animateEnabled) {
                        // 两个渐变点
                        colors.add(DimensionUtils2.roundToInt(0f * 255) << 24);
                        // The alpha goes into the top byte. Example: an endAlpha of 0.4 gives 102,
                        // so the color is 0x66000000.
                        colors.add(DimensionUtils2.roundToInt(bgElement.endAlpha * 255) << 24);
                        positions.add(0f);
                        positions.add(1f);
                    } else {
                        // 渐变分段
                        colors.add(DimensionUtils2.roundToInt(0f * 255) << 24);
                        colors.add(DimensionUtils2.roundToInt(bgElement.midAlpha * 255) << 24);
                        colors.add(DimensionUtils2.roundToInt(bgElement.endAlpha * 255) << 24);
                        positions.add(0f);
                        // Example: 200 over a height of 800 puts the middle stop at 0.25. A zero
                        // height gives a float division result of Infinity or NaN rather than an
                        // exception.
                        positions.add(endAlpha / (bottom - top));
                        positions.add(1f);
                    }
                    // Stops the animation that BackgroundAlphaGradientObserver keeps on the same
                    // spec before the gradient is set directly.
                    if (bgElement.cancelPrevious) {
                        Animator currentAnimator = bgElement.animator;
                        if (currentAnimator != null && currentAnimator.isRunning()) {
                            currentAnimator.cancel();
                        }
                    }
                    int[] updatedColors = ListUtils17.toIntArray(colors);
                    innerView.setGradient(ListUtils17.toFloatArray(positions), updatedColors);
                }
            }
        }
    }
}
