/*
 * Routes each animation frame, through one listener type, to a helper chosen by the integer tag
 * given with an untyped target. Every helper casts the animated value without a type check, so the
 * animator's value type must match the tag or the frame throws. The few null checks cover only
 * optional views, a missing activity or a missing window. Float tags drive alpha, translation and
 * progress, while Integer tags drive sizes, a navigation bar colour and a background alpha. Some
 * tags write the value into a field on the target before applying it, so the field matches what is
 * on screen after each frame.
 */
package Y;

import app.ui.AnchorCardView4;
import app.ui.ActivityHolder3;
import app.ui.AnimatedView3;
import app.ui.AnimationState7;
import app.ui.AnimationStep;
import app.ui.ConsentStateHolder;
import app.ui.ContextUtils2;
import app.ui.JourneyLayoutHolder;
import app.ui.OverlayView;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.BaseChatRootFragment;

import unnamed.RepostFeedEntranceCell;

// One listener class shared by several animations; the tag selects which update runs.
public class AUListenerS260S0100000_27 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the helper for every frame; 0 to 19 are handled and any other value is ignored.
     */
    public final int tag;
    /**
     * Cast by the chosen helper to its own expected type, so it must match the tag given alongside
     * it.
     */
    public Object target;

    public AUListenerS260S0100000_27(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * The value is written to alphaValue first and then read back, so the field always reflects
     * the latest frame. The holder is passed to ViewAttachTracker before setAlpha applies the
     * value.
     */
    public static final void onAnimationUpdate$0(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        ((ConsentStateHolder) listener.target).alphaValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ConsentStateHolder consentStateHolder = (ConsentStateHolder) listener.target;
        float alpha = consentStateHolder.alphaValue;
        ViewAttachTracker.track(consentStateHolder);
        consentStateHolder.setAlpha(alpha);
    }

    /**
     * Same write, track, then apply sequence as tag 0, on an overlay view.
     */
    public static final void onAnimationUpdate$1(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        ((OverlayView) listener.target).alphaValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        OverlayView overlayView = (OverlayView) listener.target;
        float alpha = overlayView.alphaValue;
        ViewAttachTracker.track(overlayView);
        overlayView.setAlpha(alpha);
    }

    /**
     * Fades the state's targetView, not the state object.
     */
    public static final void onAnimationUpdate$10(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        AnimationState7 animationState7 = (AnimationState7) listener.target;
        ViewUtils5.setViewAlpha(animationState7.targetView, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Tags 11 and 12 set targetView's height in pixels from an Integer animator, so 48 gives a 48
     * px high view. Tags 13 and 14 do the same directly on a target that is itself the view.
     */
    public static final void onAnimationUpdate$11(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        AnimationState7 animationState7 = (AnimationState7) listener.target;
        ViewUtils5.setHeight(animationState7.targetView, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    public static final void onAnimationUpdate$12(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        AnimationState7 animationState7 = (AnimationState7) listener.target;
        ViewUtils5.setHeight(animationState7.targetView, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    public static final void onAnimationUpdate$13(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        ViewUtils5.setHeight((View) listener.target, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    public static final void onAnimationUpdate$14(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        ViewUtils5.setHeight((View) listener.target, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    /**
     * Forwards the raw Float to setProgress with no clamping or scaling, so the animator's start
     * and end values pass straight through; tag 17 is identical.
     */
    public static final void onAnimationUpdate$15(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        ((AnimationStep) listener.target).setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Slides the card horizontally. When cardLayout is null the frame is skipped and the animated
     * value is not even read.
     */
    public static final void onAnimationUpdate$16(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        JourneyLayoutHolder journeyLayoutHolder = (JourneyLayoutHolder) listener.target;
        RelativeLayout relativeLayout = journeyLayoutHolder.cardLayout;
        if (relativeLayout != null) {
            ViewUtils5.setTranslationX(relativeLayout, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    public static final void onAnimationUpdate$17(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        ((AnimationStep) listener.target).setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Sets the content layout's height; tag 2 does the same for width, and both apply the mutated
     * params through ViewUtils5.
     */
    public static final void onAnimationUpdate$18(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = ((AnchorCardView4) listener.target).contentLayout.getLayoutParams();
        layoutParams.height = intValue;
        ViewUtils5.updateLayoutParams(((AnchorCardView4) listener.target).contentLayout, layoutParams);
    }

    /**
     * Drawable alpha uses the 0 to 255 range, so this animator is expected to run over integers in
     * that span; 128 leaves the window background roughly half opaque. The decor view's background
     * is dereferenced directly, so it must be present.
     */
    public static final void onAnimationUpdate$19(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ((ActivityHolder3) listener.target).activity.getWindow().getDecorView().getBackground().setAlpha(intValue);
    }

    public static final void onAnimationUpdate$2(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = ((AnchorCardView4) listener.target).contentLayout.getLayoutParams();
        layoutParams.width = intValue;
        ViewUtils5.updateLayoutParams(((AnchorCardView4) listener.target).contentLayout, layoutParams);
    }

    /**
     * Vertical offset of targetView; tag 6 repeats it for another animator.
     */
    public static final void onAnimationUpdate$3(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        AnimationState7 animationState7 = (AnimationState7) listener.target;
        ViewUtils5.setTranslationY(animationState7.targetView, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Resolves the activity from the fragment's root view context on every frame, then tints the
     * navigation bar with the animated colour int, packed as ARGB (0xFF000000 is opaque black). A
     * missing activity or window skips the frame without reading the value. Tag 5 repeats this for
     * the root fragment type.
     */
    public static final void onAnimationUpdate$4(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        Activity activity = ContextUtils2.findActivity(((BaseChatRoomFragment) listener.target).getRootView().getContext());
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setNavigationBarColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        }
    }

    public static final void onAnimationUpdate$5(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        Activity activity = ContextUtils2.findActivity(((BaseChatRootFragment) listener.target).getRootView().getContext());
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setNavigationBarColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        }
    }

    public static final void onAnimationUpdate$6(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        AnimationState7 animationState7 = (AnimationState7) listener.target;
        ViewUtils5.setTranslationY(animationState7.targetView, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Same write, track, then apply sequence as tag 0.
     */
    public static final void onAnimationUpdate$7(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        ((AnimatedView3) listener.target).alphaValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        AnimatedView3 animatedView3 = (AnimatedView3) listener.target;
        float alpha = animatedView3.alphaValue;
        ViewAttachTracker.track(animatedView3);
        animatedView3.setAlpha(alpha);
    }

    /**
     * The value is read before the null check, so a non-Float value throws even when there is no
     * entrance view. Otherwise the view is tracked first and then translated vertically.
     */
    public static final void onAnimationUpdate$8(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = ((RepostFeedEntranceCell) listener.target).entranceView;
        if (view != null) {
            ViewAttachTracker.track(view);
            view.setTranslationY(floatValue);
        }
    }

    /**
     * Plain alpha fade of a target that is itself the view.
     */
    public static final void onAnimationUpdate$9(AUListenerS260S0100000_27 listener, ValueAnimator valueAnimator) {
        ViewUtils5.setViewAlpha((View) listener.target, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Each case calls one helper and returns; negative tags or tags above 19 fall to default and
     * leave the frame unapplied.
     */
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.tag) {
            case 0:
                onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(this, valueAnimator);
                return;
            case 2:
                onAnimationUpdate$2(this, valueAnimator);
                return;
            case 3:
                onAnimationUpdate$3(this, valueAnimator);
                return;
            case 4:
                onAnimationUpdate$4(this, valueAnimator);
                return;
            case 5:
                onAnimationUpdate$5(this, valueAnimator);
                return;
            case 6:
                onAnimationUpdate$6(this, valueAnimator);
                return;
            case 7:
                onAnimationUpdate$7(this, valueAnimator);
                return;
            case 8:
                onAnimationUpdate$8(this, valueAnimator);
                return;
            case 9:
                onAnimationUpdate$9(this, valueAnimator);
                return;
            case 10:
                onAnimationUpdate$10(this, valueAnimator);
                return;
            case 11:
                onAnimationUpdate$11(this, valueAnimator);
                return;
            case 12:
                onAnimationUpdate$12(this, valueAnimator);
                return;
            case 13:
                onAnimationUpdate$13(this, valueAnimator);
                return;
            case 14:
                onAnimationUpdate$14(this, valueAnimator);
                return;
            case 15:
                onAnimationUpdate$15(this, valueAnimator);
                return;
            case 16:
                onAnimationUpdate$16(this, valueAnimator);
                return;
            case 17:
                onAnimationUpdate$17(this, valueAnimator);
                return;
            case 18:
                onAnimationUpdate$18(this, valueAnimator);
                return;
            case 19:
                onAnimationUpdate$19(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
