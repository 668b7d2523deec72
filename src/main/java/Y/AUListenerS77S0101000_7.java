/*
 * Update listener with two behaviours chosen by $t. Type 0 slides an MvChooseAlbumFragment's root
 * view vertically by the Float animated value times offset. Type 1 sets a View target's bottom
 * margin to offset minus the Integer animated value.
 */
package Y;

import app.ui.MvChooseAlbumFragment;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class AUListenerS77S0101000_7 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object target;
    public int offset;

    public AUListenerS77S0101000_7(int offset, Object target, int type) {
        this.$t = type;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                AUListenerS77S0101000_7.onAnimationUpdate$0((AUListenerS77S0101000_7) this, valueAnimator);
                return;
            case 1:
                AUListenerS77S0101000_7.onAnimationUpdate$1((AUListenerS77S0101000_7) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    /**
     * The value acts as a multiplier: 0.5 with offset 300 passes 150 to setTranslationYScaled.
     */
    public static final void onAnimationUpdate$0(AUListenerS77S0101000_7 listener, ValueAnimator valueAnimator) {
        MvChooseAlbumFragment fragment = (MvChooseAlbumFragment) listener.target;
        ViewUtils5.setTranslationYScaled(fragment.rootView, ((Float) valueAnimator.getAnimatedValue()).floatValue() * ((float) listener.offset));
    }

    /**
     * A non-Integer value leaves num null, and nothing changes; layout params without margins are
     * skipped as well.
     */
    public static final void onAnimationUpdate$1(AUListenerS77S0101000_7 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        Integer num = null;
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        }
        ViewGroup.LayoutParams layoutParams = ((View) listener.target).getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                int offset = listener.offset;
                View view = (View) listener.target;
                if (num != null) {
                    // Offset 100 with value 40 gives bottomMargin 60, so the margin shrinks as the
                    // value grows.
                    marginLayoutParams.bottomMargin = offset - num.intValue();
                    ViewUtils5.setLayoutParams(view, marginLayoutParams);
                }
            }
        }
    }
}
