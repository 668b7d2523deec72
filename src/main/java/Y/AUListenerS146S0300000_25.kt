/*
 * A second dispatching update listener chooses one of eight behaviours by ld. Branches 0 to 3 pass
 * the current animated fraction and two views to a tab container's animateIndicator. Branches 5
 * and 6 move a container's left or right margin, record the same value in RelayoutHelper and
 * request an indicator redraw. Branches 4 and 7 report the view's translationY through an optional
 * callback and attach a listener to a ViewPropertyAnimator.
 */
package Y

import X.PullDownManager
import X.RelayoutHelper
import X.SkylightDrawerController
import X.SlidingTabStrip
import X.TabIndicatorLayout
import X.TabLayoutContainer
import X.TabStrip
import X.TabStripLayout
import X.TopTabLayout
import X.ViewUtils5
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

class AUListenerS146S0300000_25(
    @JvmField var p1: Any?,
    @JvmField var p2: Any?,
    @JvmField var p3: Any?,
    @JvmField val ld: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * An ld outside 0 to 7 matches no branch and does nothing.
     */
    override fun onAnimationUpdate(it: ValueAnimator) {
        when(ld) {
            0->{
                (p1 as SlidingTabStrip).animateIndicator(p2 as View, p3 as View, it.getAnimatedFraction());
            }
            1->{
                (p1 as TabIndicatorLayout).animateIndicator(p2 as View, p3 as View, it.getAnimatedFraction());
            }
            2->{
                (p1 as TabStripLayout).animateIndicator(p2 as View, p3 as View, it.getAnimatedFraction());
            }
            3->{
                (p1 as TabStrip).animateIndicator(p2 as View, p3 as View, it.getAnimatedFraction());
            }
            // The callback is skipped when null. setListener runs on every update, and a null p3
            // clears any listener already set.
            4->/* Reports the current offset, then attaches the end listener */{
                (p1 as PullDownManager).onOffsetChanged?.invoke((p1 as PullDownManager).view.getTranslationY());
                (p2 as ViewPropertyAnimator).setListener(p3 as AAListenerS319S0100000_25?);
            }
            // Only Int values apply, and the cast assumes the container has MarginLayoutParams.
            // The redraw is posted for the next animation frame so the indicator follows the new
            // offset.
            5->{
                val b = it.getAnimatedValue();
                if (b is Int) {
                    val bb = (b as Int).toInt();
                    val params = (p1 as TabLayoutContainer).getLayoutParams();
                    (params as ViewGroup.MarginLayoutParams).leftMargin = bb;
                    ViewUtils5.setLayoutParams(p1 as TabLayoutContainer, (params as ViewGroup.LayoutParams));
                    (p2 as RelayoutHelper).leftOffset = bb;
                    (p3 as TopTabLayout).indicatorView.postInvalidateOnAnimation();
                };
            }
            // Right-margin mirror of branch 5.
            6->{
                val b2 = it.getAnimatedValue();
                if (b2 is Int) {
                    val bb2 = (b2 as Int).toInt();
                    val mlp = (p1 as TabLayoutContainer).getLayoutParams();
                    (mlp as ViewGroup.MarginLayoutParams).rightMargin = bb2;
                    ViewUtils5.setLayoutParams(p1 as TabLayoutContainer, (mlp as ViewGroup.LayoutParams));
                    (p2 as RelayoutHelper).rightOffset = bb2;
                    (p3 as TopTabLayout).indicatorView.postInvalidateOnAnimation();
                };
            }
            // Same pattern as branch 4, using the drawer's drag callback.
            7->/* Reports the current drag progress, then attaches the end listener */{
                (p1 as SkylightDrawerController).onDragProgress?.invoke((p1 as SkylightDrawerController).view.getTranslationY());
                (p2 as ViewPropertyAnimator).setListener(p3 as AAListenerS319S0100000_25?);
            }
        }
    }
}
