/*
 * Animator listener that applies the current animated radius as the same horizontal and vertical
 * blur to every non-null view in its list. Null entries are skipped.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.View;

import java.util.List;

public final class BlurUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final List<View> views;

    public BlurUpdateListener(List<? extends View> list) {
        // Unchecked cast that keeps the caller's list by reference rather than copying it.
        this.views = (List<View>) list;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float radius = (Float) valueAnimator.getAnimatedValue();
        for (View view : this.views) {
            // A zero radius, as on the first frame, clears the effect instead of building a blur.
            if (radius == 0.0f) {
                if (view != null) {
                    view.setRenderEffect(null);
                }
            } else if (view != null) {
                view.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP));
            }
        }
    }
}
