/*
 * Chains follow-up effects onto the end of an animation, picked by switching_field. Type 0 works
 * on an ImagePulseHolder: primaryFlag replaces its pulse animator with a new scale pulse and
 * starts it, and secondaryFlag posts a delayed runnable on the image view. The two flags are
 * independent, so either, both or neither may run. Type 1 works on a MatchCountDownAssem: with
 * primaryFlag set, secondaryFlag chooses between starting a scroll on the background view and
 * starting the tip text marquee.
 */
package Y;

import X.BounceInterpolator;
import X.ImagePulseHolder;
import X.MarqueeTextView4;
import X.ScrollStartRunnable;
import X.ScrollableTextView;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

public class ALAdapterS0S0120000_13 extends AnimatorListenerAdapter {
    public Object target;
    /**
     * Type 0: start the pulse. Type 1: gate for any follow-up at all.
     */
    public boolean primaryFlag;
    /**
     * Type 0: post the delayed runnable. Type 1: choose the scroll when true, or the marquee when
     * false.
     */
    public boolean secondaryFlag;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    public ALAdapterS0S0120000_13(boolean primaryFlag, Object target, boolean secondaryFlag, int type) {
        this.switching_field = type;
        this.primaryFlag = primaryFlag;
        this.target = target;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                super.onAnimationEnd(animator);
                if (this.primaryFlag) {
                    ImagePulseHolder imagePulseHolder = (ImagePulseHolder) this.target;
                    RemoteImageView remoteImageView = imagePulseHolder.imageView;
                    // With no image view the pulse is skipped; the getClass call leaves all state
                    // unchanged.
                    if (remoteImageView == null) {
                        imagePulseHolder.getClass();
                    } else {
                        // The old pulse is cancelled before pulseAnimator is overwritten, so the
                        // previous animator is stopped before its reference is lost.
                        imagePulseHolder.cancelPulse();
                        // Scale dips from 1.0 to 0.9 and back on both axes. With a 2000 ms
                        // duration, repeat count 2 and repeat mode 1 (RESTART), the dip plays
                        // three times, about 6 s in all.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(remoteImageView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f, 0.9f, 1.0f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f, 0.9f, 1.0f})});
                        imagePulseHolder.pulseAnimator = objectAnimator;
                        // pulseAnimator is read again from the holder and null-checked before each
                        // setter.
                        if (objectAnimator != null) {
                            objectAnimator.setInterpolator(new BounceInterpolator());
                        }
                        ObjectAnimator objectAnimator2 = imagePulseHolder.pulseAnimator;
                        if (objectAnimator2 != null) {
                            objectAnimator2.setDuration(2000L);
                        }
                        ObjectAnimator objectAnimator3 = imagePulseHolder.pulseAnimator;
                        if (objectAnimator3 != null) {
                            objectAnimator3.setRepeatCount(2);
                        }
                        ObjectAnimator objectAnimator4 = imagePulseHolder.pulseAnimator;
                        if (objectAnimator4 != null) {
                            objectAnimator4.setRepeatMode(1);
                        }
                        ObjectAnimator objectAnimator5 = imagePulseHolder.pulseAnimator;
                        if (objectAnimator5 != null) {
                            ViewUtils5.startAnimator(objectAnimator5);
                        }
                    }
                }
                if (this.secondaryFlag) {
                    ImagePulseHolder imagePulseHolder2 = (ImagePulseHolder) this.target;
                    RemoteImageView remoteImageView2 = imagePulseHolder2.imageView;
                    if (remoteImageView2 != null) {
                        // The runnable is built from the holder and the int 162 and posted through
                        // HandlerHook.viewPostDelay to run 5000 ms later, but only if the image
                        // view exists.
                        HandlerHook.viewPostDelay(remoteImageView2, new ARunnableS98S0100000_13(imagePulseHolder2, 162), 5000L);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                super.onAnimationEnd(animator);
                if (this.primaryFlag) {
                    if (this.secondaryFlag) {
                        ScrollableTextView scrollableTextView = ((MatchCountDownAssem) this.target).backgroundView;
                        if (scrollableTextView != null) {
                            // ScrollStartRunnable gets the background view with 40 and 3000L. It
                            // is posted, so it runs from the view's message queue after this
                            // callback returns.
                            HandlerHook.viewPost(scrollableTextView, new ScrollStartRunnable(scrollableTextView, 40, 3000L));
                            return;
                        }
                        return;
                    }
                    // Marquee branch, reached only when primaryFlag is true and secondaryFlag is
                    // false; a null tip view skips it.
                    MarqueeTextView4 marqueeTextView4 = ((MatchCountDownAssem) this.target).tipTextView;
                    if (marqueeTextView4 != null) {
                        marqueeTextView4.startMarquee();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
