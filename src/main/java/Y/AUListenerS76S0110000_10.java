/*
 * Update listener for a PopupAnimationController fade: $t 0 sets the content view's alpha, and $t
 * 1 sets the bottom layout's, both from the animation fraction. fadeIn decides whether alpha rises
 * with the fraction or falls as 1 minus it.
 */
package Y;

import app.ui.PopupAnimationController;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

public class AUListenerS76S0110000_10 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object target;
    public boolean fadeIn;

    public AUListenerS76S0110000_10(PopupAnimationController popupAnimationController, boolean fadeIn, int type) {
        this.$t = type;
        this.target = popupAnimationController;
        this.fadeIn = fadeIn;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                AUListenerS76S0110000_10.onAnimationUpdate$0((AUListenerS76S0110000_10) this, valueAnimator);
                return;
            case 1:
                AUListenerS76S0110000_10.onAnimationUpdate$1((AUListenerS76S0110000_10) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    /**
     * Uses the fraction rather than the animated value, so the animator's value type and range do
     * not matter. Fading out at fraction 0.3 gives alpha 0.7.
     */
    public static final void onAnimationUpdate$0(AUListenerS76S0110000_10 listener, ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        View view = ((PopupAnimationController) listener.target).contentView;
        if (view != null) {
            if (!listener.fadeIn) {
                fraction = 1.0f - fraction;
            }
            ViewUtils5.setAlpha(view, fraction);
        }
        // Layout is requested on every frame while the content view exists, in either fade
        // direction.
        View view2 = ((PopupAnimationController) listener.target).contentView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Uses ViewUtils5.setViewAlpha rather than setAlpha for the LinearLayout. A null bottom layout
     * skips both the alpha step and the layout request.
     */
    public static final void onAnimationUpdate$1(AUListenerS76S0110000_10 listener, ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        LinearLayout linearLayout = ((PopupAnimationController) listener.target).bottomLayout;
        if (linearLayout != null) {
            ViewUtils5.setViewAlpha(linearLayout, !listener.fadeIn ? 1.0f - fraction : fraction);
        }
        View view = ((PopupAnimationController) listener.target).bottomLayout;
        if (view != null) {
            view.requestLayout();
        }
    }
}
