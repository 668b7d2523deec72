/*
 * Animation update listener that interpolates an int between i1 and i2. For $t 0 it sets a level
 * bar's percent from the animated float. For $t 1 it sets the height of a weakly held pager view
 * from the animated fraction.
 */
package Y;

import X.LevelAdjustBar;
import X.PagerView3;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AUListenerS17S0102000_13 implements ValueAnimator.AnimatorUpdateListener {

    /* selects which of the update bodies runs */
    public final int $t;

    public int i1;

    public int i2;

    public Object l0;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((LevelAdjustBar) this.l0).percent = (int) (((float) this.i1) + (((float) (this.i2 - this.i1)) * floatValue));
                ((LevelAdjustBar) this.l0).invalidate();
                return;
            case 1:
                int height = (int) (((float) this.i1) + (((float) (this.i2 - this.i1)) * valueAnimator.getAnimatedFraction()));
                // If the view has been collected, the layout params stay null and nothing changes.
                View view = (View) ((WeakReference) this.l0).get();
                ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
                if (layoutParams != null) {
                    layoutParams.height = height;
                }
                // The referent is cast to PagerView3, so l0 must hold one for this body.
                PagerView3 pagerView = (PagerView3) ((WeakReference) this.l0).get();
                if (pagerView != null) {
                    ViewUtils5.applyLayoutParams(pagerView, layoutParams);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public AUListenerS17S0102000_13(int i, int i2, Object obj, int i3) {
        this.$t = i3;
        this.i1 = i;
        this.i2 = i2;
        this.l0 = obj;
    }
}
