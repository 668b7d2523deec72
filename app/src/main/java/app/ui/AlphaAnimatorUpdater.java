/*
 * Cross-fades a container against an overlay on each ValueAnimator frame. As the animated value
 * rises, the container's alpha falls from containerMaxAlpha and the overlay's alpha rises toward
 * overlayMaxAlpha. Children can optionally follow the raw value.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class AlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup container;
    public final float containerMaxAlpha;
    public final FrameLayout overlay;
    public final int overlayMaxAlpha;
    public final boolean animateChildren;

    public AlphaAnimatorUpdater(ViewGroup container, float containerMaxAlpha,
                                FrameLayout overlay, int overlayMaxAlpha, boolean animateChildren) {
        this.container = container;
        this.containerMaxAlpha = containerMaxAlpha;
        this.overlay = overlay;
        this.overlayMaxAlpha = overlayMaxAlpha;
        this.animateChildren = animateChildren;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws. For example, a value of
        // 0.25 with containerMaxAlpha 1 and overlayMaxAlpha 255 gives the container 0.75 and the
        // overlay 63.75.
        float alpha = (Float) animator.getAnimatedValue();
        ViewUtils5.setContainerAlpha(container, containerMaxAlpha * (1 - alpha));
        ViewUtils5.setOverlayAlpha(overlay, overlayMaxAlpha * alpha);

        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            // The child with id c79 is skipped before the flag is checked, so it never gets the
            // animated alpha. When animateChildren is false, the loop changes nothing.
            if (child.getId() == R.id.c79) {
                continue;
            }
            if (animateChildren) {
                ViewUtils5.setChildAlpha(child, alpha);
            }
        }
    }
}
