/*
 * Animates a panel's size in one of two ways chosen by kind. Kind 0 publishes each frame as a new
 * PanelState2 into a view model's state holder, so observers of that state react rather than a
 * view being resized here. Kind 1 writes the animated value into layout params as the height and
 * interpolates the width between the two sizes. It then pushes the params back onto a view and
 * requests layout.
 */
package Y;

import X.MutableState;
import X.PanelPolicyBase;
import X.PanelState2;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

public class PanelSizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    /**
     * Holds a PanelStateViewModel for kind 0 or ViewGroup.LayoutParams for kind 1.
     */
    public Object layoutParams;
    public int startSize;
    public int endSize;
    /**
     * Holds a PanelPolicyBase for kind 0 or the View being resized for kind 1.
     */
    public Object target;

    public PanelSizeAnimatorListener(int startSize, int endSize, Object target, Object layoutParams, int kind) {
        this.kind = kind;
        this.layoutParams = layoutParams;
        this.startSize = startSize;
        this.endSize = endSize;
        this.target = target;
    }

    public static final void updatePanelState(PanelSizeAnimatorListener panelSizeAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        int size = ((Integer)animatedValue).intValue();
        MutableState mutableState = ((PanelStateViewModel)panelSizeAnimatorListener.layoutParams).panelStateFlow;
        PanelPolicyBase panelPolicyBase = (PanelPolicyBase)panelSizeAnimatorListener.target;
        int startSize = panelSizeAnimatorListener.startSize;
        int endSize = panelSizeAnimatorListener.endSize;
        // Retry until the new state wins the compare-and-set
        while(true) {
            // Rereading the current value each pass gives compareAndSet the value it must match.
            // The new state is built from the animator alone, so a retry only repeats the swap
            // against a newer current value.
            Object currentState = mutableState.getValue();
            float fraction = valueAnimator.getAnimatedFraction();
            PanelState2 newState = new PanelState2(panelPolicyBase, size, startSize, endSize, fraction);
            if(mutableState.compareAndSet(currentState, newState)) {
                break;
            }
        }
    }

    public static final void updateLayoutSize(PanelSizeAnimatorListener panelSizeAnimatorListener, ValueAnimator valueAnimator) {
        ((ViewGroup.LayoutParams)panelSizeAnimatorListener.layoutParams).height = ((Integer)valueAnimator.getAnimatedValue()).intValue();
        int startSize = panelSizeAnimatorListener.startSize;
        // The width follows only when startSize is positive. It goes from startSize at fraction 0
        // to endSize at fraction 1: start 400, end 100 and fraction 0.5 give 100 + 150 = 250. The
        // product is truncated to int before endSize is added.
        if(startSize > 0) {
            ((ViewGroup.LayoutParams)panelSizeAnimatorListener.layoutParams).width = (int)(((float)valueAnimator.getAnimatedFraction()) * ((float)(startSize - panelSizeAnimatorListener.endSize)));
            ((ViewGroup.LayoutParams)panelSizeAnimatorListener.layoutParams).width = panelSizeAnimatorListener.endSize + ((ViewGroup.LayoutParams)panelSizeAnimatorListener.layoutParams).width;
        }
        // Reapplying the params and requesting layout let the new height and width take effect on
        // the next layout pass.
        ViewUtils5.setLayoutParams((View)panelSizeAnimatorListener.target, (ViewGroup.LayoutParams)panelSizeAnimatorListener.layoutParams);
        ((View)panelSizeAnimatorListener.target).requestLayout();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch(this.kind) {
        case 0: {
            PanelSizeAnimatorListener.updatePanelState(this, valueAnimator);
            return;
        }
        case 1: {
            PanelSizeAnimatorListener.updateLayoutSize(this, valueAnimator);
            return;
        }
    }
 }
}
