/*
 * Applies ValueAnimator frames either to a view's bottom margin or to the progress of two text
 * spans, picked by type. The three Object fields change meaning with the type. For type 0 they
 * hold an int-valued ValueAnimator, the MarginLayoutParams and the View. For types 1 and 2 they
 * hold a DashedUnderlineSpan, a BubbleSpan2 and the LineHeightTextView that draws them, and both
 * types run identical code.
 */
package anim;

import app.ui.BubbleSpan2;
import app.ui.DashedUnderlineSpan;
import app.ui.LineHeightTextView;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class LineHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type; // 0:bottom margin 1,2:span progress

    public Object animator;
    public Object params;
    public Object view;

    public LineHeightAnimatorListener(Object animator, Object view, Object params, int type) {
        this.type = type;
        this.animator = animator;
        this.params = params;
        this.view = view;
    }

    public final void updateMarginBottom(ValueAnimator animation) {
        // The height comes from the stored animator field, not from the animation argument, and is
        // unboxed as an int, so that animator must produce Integer values.
        int height = (int) ((ValueAnimator) animator).getAnimatedValue();
        if (params != null) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = height;
        }
        // The changed params are passed back to the view so the new margin takes effect.
        ViewUtils5.setMarginLayoutParams((View) view, (ViewGroup.MarginLayoutParams) params);
    }

    /**
     * Both spans get the same progress, and the invalidate makes the text view redraw them on this
     * frame.
     */
    public final void updateSpanFraction(ValueAnimator animation) {
        ((DashedUnderlineSpan)animator).progress = (float) animation.getAnimatedValue();
        ((BubbleSpan2)params).progress = (float) animation.getAnimatedValue();
        ((LineHeightTextView) view).invalidate();
    }

    public final void updateSpanFractionAgain(ValueAnimator animation) {
        ((DashedUnderlineSpan)animator).progress = (float) animation.getAnimatedValue();
        ((BubbleSpan2)params).progress = (float) animation.getAnimatedValue();
        ((LineHeightTextView) view).invalidate();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Any other type leaves the frame unhandled.
        switch(type) {
            case 0: {
                updateMarginBottom(animation);
                break;
            }
            case 1: {
                updateSpanFraction(animation);
                break;
            }
            case 2: {
                updateSpanFractionAgain(animation);
                break;
            }
        }
    }
}
