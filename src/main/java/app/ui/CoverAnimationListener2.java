/*
 * Per animation frame, moves and resizes the shared ImageView held in FullscreenManager's static
 * fields, interpolating between those fields' values with the animator's current float.
 * FullscreenManager must fill its size fields and targetLocation before this listener runs;
 * otherwise the frame is skipped when animatedView is null.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class CoverAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    public CoverAnimationListener2() {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ImageView animatedView = FullscreenManager.animatedView;
        if (animatedView == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) animatedView.getLayoutParams();
        float sourceHeight = FullscreenManager.sourceHeight;
        float targetHeight = FullscreenManager.targetHeight;
        // At value 0 the view is centered inside the source, so with sourceHeight 2000 and
        // targetHeight 1000 the top starts at 500; with targetLocation[1] 100 and value 0.5 it
        // becomes 300.
        float startTop = (sourceHeight - targetHeight) / 2.0f;
        int[] targetLocation = FullscreenManager.targetLocation;
        marginLayoutParams.topMargin = (int) (startTop + (targetLocation[1] - startTop) * floatValue);
        float sourceWidth = FullscreenManager.sourceWidth;
        float targetWidth = FullscreenManager.targetWidth;
        float startLeft = (sourceWidth - targetWidth) / 2.0f;
        marginLayoutParams.leftMargin = (int) ((floatValue * (targetLocation[0] - startLeft)) + startLeft);
        float initialWidth = FullscreenManager.initialWidth;
        // Size runs the other way: at 0 it equals the target size, at 1 the initial size; with
        // initialWidth 400, targetWidth 1000 and value 0.25, width is 0.75*600+400 = 850.
        float remaining = 1.0f - floatValue;
        marginLayoutParams.width = (int) ((remaining * (targetWidth - initialWidth)) + initialWidth);
        float initialHeight = FullscreenManager.initialHeight;
        marginLayoutParams.height = (int) (initialHeight + (remaining * (targetHeight - initialHeight)));
        // The static field is read and null-checked again before the new params are applied.
        ImageView imageView = FullscreenManager.animatedView;
        if (imageView != null) {
            ViewUtils5.setLayoutParams(imageView, marginLayoutParams);
        }
    }
}
