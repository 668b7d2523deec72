/*
 * Runs one of two animation-start actions on a stored view, chosen by kind: kind 0 passes the
 * target as a TuxIconView to ViewUtils5.setVisibility with 8, the value of View.GONE, and kind 1
 * passes a non-null SmartImageView to ViewUtils5.applyVisibility with 8; animation end does
 * nothing for either kind.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

public class ImageHideListener implements MotionCallback {

    // Selects which variant of each callback runs.
    public final int kind;
    /**
     * Cast to TuxIconView for kind 0 and to SmartImageView for kind 1, so the object given to the
     * constructor must match the kind given with it.
     */
    public Object target;

    public ImageHideListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void hideIconView(ImageHideListener listener, AnimatedFraction fraction) {
        ViewUtils5.setVisibility((TuxIconView) listener.target, 8);
    }

    public static final void hideImageView(ImageHideListener listener, AnimatedFraction fraction) {
        SmartImageView imageView = (SmartImageView) listener.target;
        // A null target skips the call, so kind 1 does nothing while no view is set.
        if (imageView != null) {
            ViewUtils5.applyVisibility(8, imageView);
        }

    }

    public static final void onAnimationEnd(ImageHideListener listener, AnimatedFraction fraction) {
    }

    public static final void onAnimationEnd1(ImageHideListener listener, AnimatedFraction fraction) {
    }

    @Override
    public final void onAnimationStart(AnimatedFraction fraction) {
        switch (this.kind) {
            case 0:
                hideIconView(this, fraction);
                break;
            case 1:
                hideImageView(this, fraction);
        }

    }

    @Override
    public final void onAnimationEnd(AnimatedFraction fraction) {
        switch (this.kind) {
            case 0:
                onAnimationEnd(this, fraction);
                break;
            case 1:
                onAnimationEnd1(this, fraction);
        }

    }
}
