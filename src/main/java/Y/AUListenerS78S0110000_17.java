/*
 * Update listener that drives the width of a BannerHostView's banner container from an Integer
 * animated value. Both handlers do the same work. They act only when flag is true and
 * LiveFansClubFollowShrinkAnimEnableSetting is on; otherwise each frame returns without touching
 * the layout.
 */
package Y;

import app.ui.BannerHostView;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livesetting.level.LiveFansClubFollowShrinkAnimEnableSetting;

public class AUListenerS78S0110000_17 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public boolean flag;
    public Object target;

    public AUListenerS78S0110000_17(BannerHostView bannerHostView, boolean flag, int type) {
        this.$t = type;
        this.target = bannerHostView;
        this.flag = flag;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                AUListenerS78S0110000_17.onAnimationUpdate$0((AUListenerS78S0110000_17) this, valueAnimator);
                return;
            case 1:
                AUListenerS78S0110000_17.onAnimationUpdate$1((AUListenerS78S0110000_17) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    /**
     * The setting is read on every frame, so turning it off mid-animation stops width changes from
     * that frame on, and the last applied width stays. For example, value 240 sets width 240
     * before applyLayoutParams.
     */
    public static final void onAnimationUpdate$0(AUListenerS78S0110000_17 listener, ValueAnimator valueAnimator) {
        if (!listener.flag || !LiveFansClubFollowShrinkAnimEnableSetting.INSTANCE.getValue()) {
            return;
        }
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = ((BannerHostView) listener.target).bannerContainer.getLayoutParams();
        layoutParams.width = intValue;
        ViewUtils5.applyLayoutParams(layoutParams, ((BannerHostView) listener.target).bannerContainer);
    }

    /**
     * Type 1 reaches this handler, which has the same guard and the same width update as type 0.
     */
    public static final void onAnimationUpdate$1(AUListenerS78S0110000_17 listener, ValueAnimator valueAnimator) {
        if (!listener.flag || !LiveFansClubFollowShrinkAnimEnableSetting.INSTANCE.getValue()) {
            return;
        }
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = ((BannerHostView) listener.target).bannerContainer.getLayoutParams();
        layoutParams.width = intValue;
        ViewUtils5.applyLayoutParams(layoutParams, ((BannerHostView) listener.target).bannerContainer);
    }
}
