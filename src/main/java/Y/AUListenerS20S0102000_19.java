/*
 * Runs three per-frame animation effects behind one listener, each using an int start and end pair
 * and an untyped target, with the constructor's kind choosing the effect. Kind 0 resizes a view's
 * height. Kind 1 shifts a repost-panel title and fades its subtitle. Kind 2 recolors a
 * hold-to-talk container's background. The target must match the type that the chosen kind casts
 * it to.
 */
package Y;

import X.GradientDrawableBuilder;
import X.HoldToTalkView;
import X.RtlUtils4;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem;

public class AUListenerS20S0102000_19 implements ValueAnimator.AnimatorUpdateListener {
    public int startValue;
    public int endValue;
    public Object target;
    public final int kind;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
        case 0:
            updateHeight(this, valueAnimator);
            return;
        case 1:
            updateTitle(this, valueAnimator);
            return;
        case 2:
            updateBackgroundColor(this, valueAnimator);
            return;
        default:
            return;
        }
    }

    public static final void updateHeight(AUListenerS20S0102000_19 this_, ValueAnimator valueAnimator) {
        // Linear interpolation on the animated fraction, truncated toward zero: start 100, end 300
        // and fraction 0.25 give 150.
        int height = (int) (this_.startValue + ((this_.endValue - this_.startValue) * valueAnimator.getAnimatedFraction()));
        {
            View view = (View) this_.target;
            // The view's existing layout params object is edited in place and handed back through
            // ViewUtils5.setLayoutParams.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            ViewUtils5.setLayoutParams(view, layoutParams);
        }
    }

    public static final void updateTitle(AUListenerS20S0102000_19 this_, ValueAnimator valueAnimator) {
        {
            TuxTextView titleView = ((RepostPanelTitleAssem) this_.target).titleView;
            int current = 0;
            Integer v_defaultValue = (0);
            if (titleView != null) {
                Object animatedValue = valueAnimator.getAnimatedValue();
                // The animated Integer is passed as the second margin argument, with the other
                // margins fixed at zero, false and 16. A non-Integer value is passed as null.
                RtlUtils4.updateMarginsRelative(titleView, v_defaultValue, (animatedValue instanceof Integer) ? ((Integer) animatedValue) : null, v_defaultValue, v_defaultValue, false, 16);
            }
            int startValue = this_.startValue;
            Object animatedValue1 = valueAnimator.getAnimatedValue();
            if (animatedValue1 instanceof Integer) {
                // A non-Integer animated value leaves current at 0.
                current = (Integer) animatedValue1;
            }
            // Subtitle alpha is the share of the distance from start toward end already covered:
            // start 40, end 0 and current 30 give (40 - 30) / (40 - 0) = 0.25.
            float toX = (((float) (startValue - current)) / ((float) (this_.startValue - this_.endValue)));
            {
                TuxTextView view = ((RepostPanelTitleAssem) this_.target).subTitleView;
                if (view != null) {
                    ViewUtils5.setAlpha(view, toX);
                }
            }
        }
    }

    public static final void updateBackgroundColor(AUListenerS20S0102000_19 this_, ValueAnimator valueAnimator) {
        float v = valueAnimator.getAnimatedFraction();
        // startValue and endValue are treated as colors and blended by the holder's colorEvaluator
        // at the animation fraction. A non-Integer result becomes a null color.
        Object evaluate = ((HoldToTalkView) this_.target).colorEvaluator.evaluate(v, this_.startValue, this_.endValue);
        {
            Integer color = ((evaluate instanceof Integer) ? (Integer) evaluate : null);
            View httContainer = ((HoldToTalkView) this_.target).getHttContainer();
            HoldToTalkView this_holder = (HoldToTalkView) this_.target;
            Drawable background;
            // A custom background builder takes priority over the default one. The chosen builder
            // is mutated in place, so its defaultColor keeps the last frame's color after the
            // animation.
            if (this_holder.customBackgroundBuilder != null) {
                GradientDrawableBuilder builder = this_holder.customBackgroundBuilder;
                builder.defaultColor = color;
                background = builder.build(this_holder.getContext());
            } else {
                GradientDrawableBuilder builder = this_holder.defaultBackgroundBuilder;
                builder.defaultColor = color;
                background = builder.build(this_holder.getContext());
            }
            httContainer.setBackground(background);
        }
    }

    public AUListenerS20S0102000_19(int startValue, int endValue, Object target, int kind) {
        this.kind = kind;
        this.startValue = startValue;
        this.endValue = endValue;
        this.target = target;
    }
}
