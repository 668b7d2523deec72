/*
 * Drives an expand animation frame by frame. Each integer animated value is a growth in pixels,
 * which is added to a stored base translation and a stored base height. A clip rectangle reveals a
 * strip of that same height at the stored bottom edge.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class ExpandAnimatorListener4 implements ValueAnimator.AnimatorUpdateListener {
    public final PaymentMethodView4 block;
    public final float baseTranslationY;
    public final int baseHeight;
    public final int bottom;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // Frames whose animated value is not an Integer change nothing.
        if (animatedValue instanceof Integer) {
            Integer it = (Integer) animatedValue;
            if (it != null) {
                int growth = it;
                View needSelectedOtherBlockFromXml = block.getNeedSelectedOtherBlockFromXml();

                ViewAttachTracker.track(needSelectedOtherBlockFromXml);

                needSelectedOtherBlockFromXml.setTranslationY(baseTranslationY + (float)growth);
                ViewGroup.LayoutParams lp = block.getLayoutParams();
                lp.height = baseHeight + growth;
                // The clip keeps only the last growth pixels above bottom. With bottom 300 and
                // growth 50, the visible band runs from 250 to 300, and growth 0 clips to an empty
                // band.
                block.getNeedSelectedOtherBlockFromXml().setClipBounds(new Rect(0, bottom - growth, block.getNeedSelectedOtherBlockFromXml().getRight(), bottom));
                block.getNeedSelectedOtherBlockFromXml().requestLayout();
            }

        }
    }



    public ExpandAnimatorListener4(PaymentMethodView4 paymentMethodView4, float baseTranslationY, int baseHeight, int bottom) {
        this.block = paymentMethodView4;
        this.baseTranslationY = baseTranslationY;
        this.baseHeight = baseHeight;
        this.bottom = bottom;
    }
}
