/*
 * Drives two live-play fragments from one ValueAnimator. On each frame it turns the animated float
 * into a progress fraction, then passes the value and that fraction to
 * AnimationController.updatePosition, first for one fragment and then for the other. The type
 * fixed at construction picks the fraction: type 0 measures the value against distance, and type 1
 * measures it from the first fragment's current position and counts down toward 1.
 */
package Y;

import X.AnimationController;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public class AUListenerS1S0300001_6 implements ValueAnimator.AnimatorUpdateListener {
    public float distance;
    public Object controller;
    public Object firstFragment;
    public Object secondFragment;
    /**
     * Picks the formula in onAnimationUpdate; any value other than 0 or 1 makes every update do
     * nothing.
     */
    public final int type;

    public AUListenerS1S0300001_6(float distance, AnimationController animationController, LivePlayFragment livePlayFragment, LivePlayFragment livePlayFragment2, int type) {
        this.type = type;
        // Both branches store the same four arguments, so type changes only the update formula,
        // not construction.
        if (type != 0) {
            this.controller = animationController;
            this.firstFragment = livePlayFragment;
            this.distance = distance;
            this.secondFragment = livePlayFragment2;
            return;
        }
        this.distance = distance;
        this.controller = animationController;
        this.firstFragment = livePlayFragment;
        this.secondFragment = livePlayFragment2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            // Example: distance 200 and animated value -50 give progress 0.25. The absolute value
            // makes the sign of the value irrelevant, and a distance of 0 yields infinity, or NaN
            // when the value is also 0.
            case 0:
                // Progress is the animated value relative to the full distance
                float abs = Math.abs(((Float) valueAnimator.getAnimatedValue()).floatValue() / this.distance);
                AnimationController animationController = (AnimationController) this.controller;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LivePlayFragment livePlayFragment = (LivePlayFragment) this.firstFragment;
                // getClass() here only raises a NullPointerException when controller is null,
                // because updatePosition is static and does not use the instance.
                animationController.getClass();
                AnimationController.updatePosition(floatValue, abs, livePlayFragment);
                // The second fragment gets the same value and progress, so both fragments move in
                // step.
                AnimationController animationController2 = (AnimationController) this.controller;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                LivePlayFragment livePlayFragment2 = (LivePlayFragment) this.secondFragment;
                animationController2.getClass();
                AnimationController.updatePosition(floatValue2, abs, livePlayFragment2);
                return;
            case 1:
                AnimationController animationController3 = (AnimationController) this.controller;
                LivePlayFragment livePlayFragment3 = (LivePlayFragment) this.firstFragment;
                animationController3.getClass();
                // The position is read before either fragment is updated this frame. A null
                // position skips the frame and leaves both fragments where they were.
                Float position = AnimationController.getPosition(livePlayFragment3);
                // Example: distance 200, animated value 150 and position 100 give 1 - |50/200| =
                // 0.75, so progress reaches 1 when the value meets the first fragment's position.
                if (position != null) {
                    // Remaining progress measured from the first fragment's current position
                    float abs2 = 1 - Math.abs((((Float) valueAnimator.getAnimatedValue()).floatValue() - position.floatValue()) / this.distance);
                    AnimationController animationController4 = (AnimationController) this.controller;
                    float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    LivePlayFragment livePlayFragment4 = (LivePlayFragment) this.firstFragment;
                    animationController4.getClass();
                    AnimationController.updatePosition(floatValue3, abs2, livePlayFragment4);
                    // The same value and progress go to the second fragment.
                    float floatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    LivePlayFragment livePlayFragment5 = (LivePlayFragment) this.secondFragment;
                    AnimationController.updatePosition(floatValue4, abs2, livePlayFragment5);
                    return;
                }
                return;
            // Unknown types ignore the frame.
            default:
                return;
        }
    }
}
