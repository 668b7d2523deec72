/*
 * Runs two per-frame layout animations behind one listener, chosen by kind, each using an untyped
 * target and an int start and end pair. Kind 0 slides a payment block while clipping it and
 * resizing its parent ShowPaymentView. Kind 1 grows a child of an expandable content view and
 * forwards the value to its state animation view. Each kind skips frames whose animated value is
 * not the type it expects.
 */
package Y;

import X.ExpandableContentHolder;
import X.ShowPaymentView;
import X.StateAnimationView;
import X.ViewAttachTracker;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public class AUListenerS21S0102000_25 implements ValueAnimator.AnimatorUpdateListener {
    public Object target;
    public int startValue;
    public int endValue;
    public final int kind;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
        case 0:
            updatePaymentBlock(this, valueAnimator);
            return;
        case 1:
            updateContentSize(this, valueAnimator);
            return;
        default:
            return;
        }
    }

    public static final void updatePaymentBlock(AUListenerS21S0102000_25 this_, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer transY = (Integer) animatedValue;
            if (transY == null) return;
            {
                ShowPaymentView showPaymentView = (ShowPaymentView) this_.target;
                int startValue = this_.startValue;
                int endValue = this_.endValue;
                int value = transY;
                View block = showPaymentView.getNeedSelectedOtherBlockFromXml();
                ViewAttachTracker.track(block);
                // Example: startValue 300, endValue 500 and value 200 give a translation of -100,
                // a hiddenHeight of 100, a clip from row 100 to 300 and a parent height of 400.
                // When value equals startValue, nothing is hidden and the parent is endValue tall.
                block.setTranslationY(value - startValue);
                int hiddenHeight = startValue - value;
                // The clip hides the block's first hiddenHeight rows in its own coordinates, the
                // same distance the block is shifted up by.
                showPaymentView.getNeedSelectedOtherBlockFromXml().setClipBounds(new Rect(0, hiddenHeight, showPaymentView.getNeedSelectedOtherBlockFromXml().getRight(), startValue));
                showPaymentView.getNeedSelectedOtherBlockFromXml().requestLayout();
                // The parent's new height is written into its existing layout params object.
                showPaymentView.getLayoutParams().height = endValue - hiddenHeight;
            }
        }
    }

    public static final void updateContentSize(AUListenerS21S0102000_25 this_, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float boxedValue = (Float) animatedValue;
            if (boxedValue == null) return;
            ExpandableContentHolder holder = (ExpandableContentHolder) this_.target;
            int startValue = this_.startValue;
            int endValue = this_.endValue;
            float value = boxedValue;
            StateAnimationView animationView = holder.animationView;
            if (animationView != null) {
                ViewUtils5.applyAnimatedValue(animationView, value);
            }
            // Height grows by 40 pixels across the value range, starting at startValue and
            // truncated: startValue 100 and value 0.5 give 120. The width is pinned to endValue.
            int height = (int) (40 * value + startValue);
            View contentView = holder.contentView;
            if (contentView != null) {
                // Each lookup of the child is null-guarded, as are its layout params. Editing
                // params fields alone does not trigger a relayout, so requestLayout is called on
                // the child found through the current contentView.
                View child = contentView.findViewById(R.id.noo);
                if (child != null) {
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = endValue;
                        layoutParams.height = height;
                        View currentContentView = holder.contentView;
                        if (currentContentView != null) {
                            View currentChild = currentContentView.findViewById(R.id.noo);
                            if (currentChild != null) {
                                currentChild.requestLayout();
                            }
                        }
                    }
                }
            }
        }
    }

    public AUListenerS21S0102000_25(Object target, int startValue, int endValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
