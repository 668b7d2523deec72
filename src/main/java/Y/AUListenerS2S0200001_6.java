/*
 * Reports a slide animation's progress to up to two LivePlayFragment objects. Each branch passes
 * the raw animated Float and a computed ratio to onSlideUpdate on whichever of first and second is
 * non-null. Type 0 measures the value against distance. Type 1 measures it from the first
 * fragment's current offset, read through LivePlayUtils, and reports the complement.
 */
package Y;

import X.LivePlayUtils;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public class AUListenerS2S0200001_6 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update branch runs.
    public final int type;
    public float distance;
    public Object first;
    public Object second;

    /**
     * Both paths store the same three fields; only the order of assignment differs.
     */
    public AUListenerS2S0200001_6(float f, LivePlayFragment livePlayFragment, LivePlayFragment livePlayFragment2, int i) {
        this.type = i;
        if (i != 0) {
            this.first = livePlayFragment;
            this.distance = f;
            this.second = livePlayFragment2;
            return;
        }
        this.distance = f;
        this.first = livePlayFragment;
        this.second = livePlayFragment2;
    }

    public static final void onAnimationUpdate$0(AUListenerS2S0200001_6 listener, ValueAnimator valueAnimator) {
        // The ratio is |value / distance|, so a value of -150 with a distance of 300 gives 0.5. A
        // zero distance does not throw, because float division gives Infinity or NaN.
        float abs = (float) Math.abs(((Float) valueAnimator.getAnimatedValue()).floatValue() / listener.distance);
        LivePlayFragment livePlayFragment = (LivePlayFragment) listener.first;
        if (livePlayFragment != null) {
            livePlayFragment.onSlideUpdate((Float) valueAnimator.getAnimatedValue(), abs);
        }
        LivePlayFragment livePlayFragment2 = (LivePlayFragment) listener.second;
        if (livePlayFragment2 != null) {
            livePlayFragment2.onSlideUpdate((Float) valueAnimator.getAnimatedValue(), abs);
        }
    }

    public static final void onAnimationUpdate$1(AUListenerS2S0200001_6 listener, ValueAnimator valueAnimator) {
        LivePlayUtils livePlayUtils = LivePlayUtils.INSTANCE;
        // When no offset is available, the whole frame is skipped and neither fragment is told.
        Float offset = LivePlayUtils.getOffset((LivePlayFragment) listener.first);
        if (offset != null) {
            float floatValue = offset.floatValue();
            float f = listener.distance;
            LivePlayFragment livePlayFragment2 = (LivePlayFragment) listener.first;
            LivePlayFragment livePlayFragment3 = (LivePlayFragment) listener.second;
            // Measures how far the value has moved from the offset. With an offset of 100, a value
            // of 160 and a distance of 300 the ratio is 0.2, so 0.8 is reported, and a value equal
            // to the offset reports 1. A ratio above 1 reports a negative number.
            float abs = (float) Math.abs((((Float) valueAnimator.getAnimatedValue()).floatValue() - floatValue) / f);
            if (livePlayFragment2 != null) {
                livePlayFragment2.onSlideUpdate((Float) valueAnimator.getAnimatedValue(), ((float) 1) - abs);
            }
            if (livePlayFragment3 != null) {
                livePlayFragment3.onSlideUpdate((Float) valueAnimator.getAnimatedValue(), ((float) 1) - abs);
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
