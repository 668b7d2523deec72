/*
 * Animation update listener in which $t, fixed at construction, picks one of five static handlers.
 * Each handler reads the ValueAnimator's current value or fraction and applies it to the View held
 * in target, with size as the reference dimension. Handlers 0, 2 and 3 change the layout height
 * and pass an alpha to ViewUtils5.setAlpha. Handler 1 scales width and height together, and
 * handler 4 offsets the height from size. Every handler casts target to View, so a non-View target
 * throws ClassCastException on the first frame.
 */
package Y;

import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.abmock.SettingsManager;

public class AUListenerS75S0101000_1 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object target;
    public int size;

    /**
     * Both branches store the same two fields, so type only sets $t. This overload differs from
     * the Object one only in the static type of the view argument.
     */
    public AUListenerS75S0101000_1(int size, View view, int type) {
        this.$t = type;
        if (type != 0) {
            this.target = view;
            this.size = size;
            return;
        }
        this.size = size;
        this.target = view;
    }

    public AUListenerS75S0101000_1(int size, Object target, int type) {
        this.$t = type;
        this.target = target;
        this.size = size;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A type outside 0..4 reaches default, and every update then does nothing.
        switch (this.$t) {
            case 0:
                AUListenerS75S0101000_1.onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                AUListenerS75S0101000_1.onAnimationUpdate$1(this, valueAnimator);
                return;
            case 2:
                AUListenerS75S0101000_1.onAnimationUpdate$2(this, valueAnimator);
                return;
            case 3:
                AUListenerS75S0101000_1.onAnimationUpdate$3(this, valueAnimator);
                return;
            case 4:
                AUListenerS75S0101000_1.onAnimationUpdate$4(this, valueAnimator);
                return;
            default:
                return;
        }
    }

    /**
     * When size is positive, the animated value must be an Integer; it is written straight into
     * the existing layout params.
     */
    public static final void onAnimationUpdate$0(AUListenerS75S0101000_1 listener, ValueAnimator valueAnimator) {
        if (listener.size > 0) {
            ((View) listener.target).getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
        }
        View view = (View) listener.target;
        // Alpha fades at twice the animation's speed. At fraction 0.25 it is 1 - 0.5 = 0.5, and
        // from fraction 0.5 on the clamp below holds it at 0, so the view is invisible for the
        // second half.
        float animatedFraction = 1.0f - (valueAnimator.getAnimatedFraction() * 2.0f);
        if (animatedFraction < 0.0f) {
            animatedFraction = 0.0f;
        }
        ViewUtils5.setAlpha(view, animatedFraction);
    }

    public static final void onAnimationUpdate$1(AUListenerS75S0101000_1 listener, ValueAnimator valueAnimator) {
        // The Float value is a scale factor on size. With size 200 and value 0.5, width and height
        // both become (int) 100.0 = 100, so the view stays square; the int casts truncate toward
        // zero.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        layoutParams.width = (int) (listener.size * floatValue);
        layoutParams.height = (int) (floatValue * listener.size);
        ViewUtils5.setLayoutParams((View) listener.target, layoutParams);
    }

    /**
     * Non-Integer values are ignored. When the setting is on, size must be non-zero, because the
     * alpha is a float division by it.
     */
    public static final void onAnimationUpdate$2(AUListenerS75S0101000_1 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                int intValue = num.intValue();
                View view = (View) listener.target;
                int size = listener.size;
                view.getLayoutParams().height = intValue;
                boolean booleanValue = SettingsManager.getInstance().getBooleanValue("im_action_bar_animation_flash_fix_setting", true);
                float animatedFraction = valueAnimator.getAnimatedFraction();
                // With the setting on, alpha follows the current height instead of the animation progress
                if (booleanValue) {
                    // Example: height 60 with size 120 gives alpha 0.5.
                    animatedFraction = ((float) intValue) / ((float) size);
                }
                ViewUtils5.setAlpha(view, animatedFraction);
                // The height was changed inside the existing params object, so requestLayout is
                // what asks for a new layout pass.
                view.requestLayout();
            }
        }
    }

    public static final void onAnimationUpdate$3(AUListenerS75S0101000_1 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                int intValue = num.intValue();
                ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
                layoutParams.height = intValue;
                ViewUtils5.setLayoutParams((View) listener.target, layoutParams);
                View view = (View) listener.target;
                float f;
                // With the setting off, alpha is 1 minus the fraction and falls as the animation
                // runs. With it on, alpha is height / size as in handler 2; for example, 30 / 120
                // gives 0.25.
                if (!SettingsManager.getInstance().getBooleanValue("im_action_bar_animation_flash_fix_setting", true)) {
                    f = 1.0f - valueAnimator.getAnimatedFraction();
                } else {
                    f = ((float) intValue) / ((float) listener.size);
                }
                ViewUtils5.setAlpha(view, f);
            }
        }
    }

    /**
     * The Float value is added to size as an offset and then truncated: size 100 with value -25.5
     * gives (int) 74.5 = 74.
     */
    public static final void onAnimationUpdate$4(AUListenerS75S0101000_1 listener, ValueAnimator valueAnimator) {
        View view = (View) listener.target;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) (listener.size + ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils5.setLayoutParams(view, layoutParams);
    }
}
