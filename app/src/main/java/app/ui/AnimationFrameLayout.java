/*
 * Inflates a layout holding three Lottie views into this frame, then strips every animator
 * listener from each view and cancels its playback, so all three start idle; the animatorSet field
 * is left unset for other code to fill.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ss.android.tiktok.lite.R;

public final class AnimationFrameLayout extends FrameLayout {

    public final LottieAnimationView firstView;
    public final LottieAnimationView secondView;
    public final LottieAnimationView thirdView;

    public AnimatorSet animatorSet;

    public AnimationFrameLayout(final Context context,
                                final AttributeSet set) {
        // A default style attribute of 0 means only the XML attributes style this view.
        super(context, set, 0);
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context),
                R.layout.h1w, this, true);
        this.firstView = (LottieAnimationView)this.findViewById(R.id.n9n);
        this.secondView = (LottieAnimationView)this.findViewById(R.id.n9o);
        this.thirdView = (LottieAnimationView)this.findViewById(R.id.n9p);
        // A lookup returns null when the inflated layout lacks that id, so each view is checked
        // before it is reset.
        if (this.firstView != null) {
            this.firstView.removeAllAnimatorListeners();
            this.firstView.cancelAnimation();
        }
        if (this.secondView != null) {
            this.secondView.removeAllAnimatorListeners();
            this.secondView.cancelAnimation();
        }
        if (this.thirdView != null) {
            this.thirdView.removeAllAnimatorListeners();
            this.thirdView.cancelAnimation();
        }
    }
}
