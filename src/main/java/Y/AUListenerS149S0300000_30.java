/*
 * Animation update listener that runs one of three update bodies chosen by $t, with l0 to l2
 * holding the objects each body needs. Body 0 waits for a frame animation to reach a transition
 * frame, then fades in the rest of a banner once. Body 1 sets a background width from the animated
 * float and moves a text mask on the title, and on the animated text shown now, to follow that
 * width. Body 2 drives a view offset from the animated float. Holder objects passed in keep values
 * across updates.
 */
package Y;

import X.AnimatedHost;
import X.BooleanHolder;
import X.FrameAnimationView;
import X.MovementScore;
import X.ReferralBannerView2;
import X.TimeRemainView;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.bytedance.touchpoint.api.model.Animation;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public class AUListenerS149S0300000_30 implements ValueAnimator.AnimatorUpdateListener {

    /* selects which of the update bodies runs */
    public final int $t;

    /**
     * The types of l0 to l2 depend on $t, and each body casts them, so the caller must pass
     * objects that match the body chosen.
     */
    public Object l0;

    public Object l1;

    public Object l2;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch ($t) {
            case 0:
                // Body 0: a set flag swallows exactly one update and then clears itself.
                BooleanHolder booleanHolder = (BooleanHolder) this.l0;
                if (booleanHolder.element) {
                    booleanHolder.element = false;
                    return;
                }
                FrameAnimationView animationView = ((ReferralBannerView2) this.l1).animationView;
                // A missing animation view counts as frame 0, so nothing fades in until the view
                // exists and reaches the transition frame.
                if ((animationView != null ? animationView.getFrame() : 0) >= ((Animation) this.l2).transitionFrame) {
                    ((ReferralBannerView2) this.l1).fadeInPictureViews();
                    ((ReferralBannerView2) this.l1).fadeInBottomLayout();
                    FrameAnimationView animationView2 = ((ReferralBannerView2) this.l1).animationView;
                    if (animationView2 != null) {
                        // Removing every listener after the fade-in stops this body from firing
                        // again, so the fades run only once.
                        animationView2.removeAllUpdateListeners();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Object animatedValue = valueAnimator.getAnimatedValue();
                float floatValue = ((Float) animatedValue).floatValue();
                ((TimeRemainView) this.l0).setBgWidth((int) floatValue);
                // The mask width is the background's x plus the title's start margin minus the
                // title's x; for example, background x 10, margin 8 and title x 12 give 6.
                float x = ((TimeRemainView) this.l0).getBgView().getX() + ((float) (((TimeRemainView) this.l0).getTvTitle().getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) ((TimeRemainView) this.l0).getTvTitle().getLayoutParams()).getMarginStart() : 0)) - ((TimeRemainView) this.l0).getTvTitle().getX();
                // Repeated and negative widths are skipped, so the mask is redrawn only when the
                // width changes; l1 keeps the last width applied.
                if (!(x == ((MovementScore) this.l1).element) && x >= 0.0f) {
                    ((MovementScore) this.l1).element = x;
                    // The mask never gets wider than the title itself.
                    TimeRemainView.applyTextMask(((TimeRemainView) this.l0).getTvTitle(), Math.min(((MovementScore) this.l1).element, (float) ((TimeRemainView) this.l0).getTvTitle().getWidth()), (int) R.attr.ys);
                    ((TimeRemainView) this.l0).getTvTitle().invalidate();
                }
                View view = null;
                ViewAnimator viewAnimator = ((TimeRemainView) this.l0).textAnimator;
                if (viewAnimator != null) {
                    view = viewAnimator.getCurrentView();
                }
                if (view instanceof TuxTextView) {
                    TuxTextView tuxTextView = (TuxTextView) view;
                    if (tuxTextView != null) {
                        TimeRemainView timeRemainView = (TimeRemainView) this.l0;
                        // The animated text keeps its own last width in l2, apart from the
                        // title's.
                        MovementScore movementScore = (MovementScore) this.l2;
                        float x2 = timeRemainView.getBgView().getX() + ((float) (tuxTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) tuxTextView.getLayoutParams()).getMarginStart() : 0)) - tuxTextView.getX();
                        if (!(x2 == movementScore.element) && x2 >= 0.0f) {
                            movementScore.element = x2;
                            TimeRemainView.applyTextMask(tuxTextView, Math.min(x2, (float) tuxTextView.getWidth()), (int) R.attr.yv);
                            tuxTextView.invalidate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                // The offset is base minus value times span; for example, l1 100, l2 40 and value
                // 0.5 give 80.
                ViewUtils5.setViewOffset(((AnimatedHost) this.l0).maskCallbacks, ((MovementScore) this.l1).element - (((Float) animatedValue2).floatValue() * ((MovementScore) this.l2).element));
                return;
            default:
                return;
        }
    }

    public AUListenerS149S0300000_30(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }
}
