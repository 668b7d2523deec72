/*
 * Serves two animations from one ValueAnimator listener with three object slots and two ints. Type
 * 0 counts a number on a text view from fromValue to toValue. Once progress reaches 0.8, it starts
 * a second ObjectAnimator and shows the text, guarded by a shared BooleanHolder so this happens
 * once. Type 1 folds a text view away: it fades it, scrolls its content, narrows it while setting
 * a neighbouring view's width, and then asks the auto-scroll component's container for a new
 * layout.
 */
package Y;

import X.BooleanHolder;
import X.DarkModeChecker2;
import X.RtlUtils4;
import X.ViewUtils5;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.feed.platform.panel.autoscroll.BaseAutoScrollUIComponent;

public class AUListenerS4S0302000_5 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update branch runs.
    public final int type;
    /**
     * The text view for type 0; the BaseAutoScrollUIComponent for type 1.
     */
    public Object first;
    /**
     * The follow-up ObjectAnimator for type 0; the neighbouring View whose width changes for type
     * 1.
     */
    public Object third;
    public int fromValue;
    public int toValue;
    /**
     * The BooleanHolder flag for type 0; the text view for type 1.
     */
    public Object second;

    public AUListenerS4S0302000_5(Object obj, int i, int i2, Object obj2, Object obj3, int i3) {
        this.type = i3;
        this.first = obj;
        this.fromValue = i;
        this.toValue = i2;
        this.second = obj2;
        this.third = obj3;
    }

    public static final void onAnimationUpdate$0(AUListenerS4S0302000_5 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        TuxTextView tuxTextView = (TuxTextView) listener.first;
        // The shown number is fromValue plus the span times the value, cut to an int. From 10 to
        // 110, a value of 0.5 gives 60.
        DarkModeChecker2.setAnimatedValue((int) (listener.fromValue + (((float) (listener.toValue - listener.fromValue)) * floatValue)), tuxTextView);
        // Past 80% of the animation, start the follow-up animator once.
        if (floatValue >= 0.8d) {
            BooleanHolder booleanHolder = (BooleanHolder) listener.second;
            // The flag stays set once raised, so later frames, or a rerun sharing the same holder,
            // do not start the follow-up animator again.
            if (!booleanHolder.element) {
                booleanHolder.element = true;
                ViewUtils5.startAnimator((ObjectAnimator) listener.third);
                // Visibility 0 is View.VISIBLE.
                ViewUtils5.setVisibility((TuxTextView) listener.first, 0);
            }
        }
    }

    public static final void onAnimationUpdate$1(AUListenerS4S0302000_5 listener, ValueAnimator valueAnimator) {
        // Both the container view and the text view must exist, or the frame is skipped.
        if (((BaseAutoScrollUIComponent) listener.first).getContainerView() != null) {
            if (((TuxTextView) listener.second) != null) {
                float animatedFraction = valueAnimator.getAnimatedFraction();
                TuxTextView tuxTextView = (TuxTextView) listener.second;
                float f = 1.0f - animatedFraction;
                ViewUtils5.setAlpha(tuxTextView, f);
                // The scroll distance grows with the fraction. A fromValue of 200 and a fraction
                // of 0.25 give 50.
                int i = (int) (((float) listener.fromValue) * animatedFraction);
                // The scroll sign depends on layout direction, so in right-to-left layouts the
                // content scrolls the other way.
                if (RtlUtils4.isRtl((TuxTextView) listener.second)) {
                    ((TuxTextView) listener.second).setScrollX(i);
                } else {
                    ((TuxTextView) listener.second).setScrollX(-i);
                }
                ViewGroup.LayoutParams layoutParams = ((TuxTextView) listener.second).getLayoutParams();
                if (layoutParams != null) {
                    // The width shrinks in step with the fade, so the same example gives 200 *
                    // 0.75 = 150.
                    layoutParams.width = (int) (((float) listener.fromValue) * f);
                }
                ViewGroup.LayoutParams layoutParams2 = ((View) listener.third).getLayoutParams();
                if (layoutParams2 != null) {
                    // The neighbour gets toValue minus the scroll distance. A toValue of 500 with
                    // a scroll of 50 gives 450.
                    layoutParams2.width = listener.toValue - i;
                }
                ((BaseAutoScrollUIComponent) listener.first).getContainerView().requestLayout();
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        if (i == 0) {
            onAnimationUpdate$0(this, valueAnimator);
        } else if (i == 1) {
            onAnimationUpdate$1(this, valueAnimator);
        }
    }
}
