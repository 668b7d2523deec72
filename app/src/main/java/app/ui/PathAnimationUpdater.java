/*
 * Moves an image view along a path on every frame of a float animator, reading each animated value
 * as a distance along the path measure; once the coroutine context's job is no longer active it
 * cancels the animator instead.
 */
package app.ui;

import kotlinx.coroutines.JobKt;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.coroutines.CoroutineContext;

public final class PathAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CoroutineContext coroutineContext;
    public final PathMeasure measure;
    public final ValueAnimator animator;
    public final SmartImageView view;

    public PathAnimationUpdater(
            CoroutineContext coroutineContext,
            ValueAnimator animator,
            SmartImageView view,
            PathMeasure measure
    ) {
        this.coroutineContext = coroutineContext;
        this.animator = animator;
        this.view = view;
        this.measure = measure;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // Checked first on each frame so the animation stops once the owning job ends.
        if (!JobKt.isActive(coroutineContext)) {
            animator.cancel();
        } else {
            float value = (Float) it.getAnimatedValue();
            float[] position = new float[2];
            // Only the position is needed, so the tangent array is null; PathMeasure clamps
            // distances outside 0 to the path length.
            measure.getPosTan(value, position, null);
            ViewUtils5.setX(view, position[0]);
            ViewUtils5.setY(view, position[1]);
        }
    }
}
