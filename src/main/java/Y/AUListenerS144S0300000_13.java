/*
 * Drives view properties from a ValueAnimator's current value. One listener class serves ten
 * animations: $t picks which one, and l0, l1 and l2 supply three targets. onAnimationUpdate sends
 * each frame to a static body that casts those targets to the types it expects and reads the
 * animated value, which is a Float in bodies 0 to 8 and an Integer in body 9. The bodies fade
 * three views together, cross-fade and rescale an entering and an exiting image, scale two avatars
 * up while shrinking an icon, or animate a layout height. No state is kept between frames; each
 * output is recomputed from the current value.
 */
package Y;

import app.ui.AvatarView6;
import app.ui.GiftIconView;
import app.ui.MovementScore;
import app.ui.PhotoNumIndicatorView;
import app.ui.ImageHolder4;
import app.ui.ToolbarCoHostBehavior;
import app.ui.ToolbarMultiGuestBehavior;
import app.ui.VoiceChatToolbarButton;
import app.ui.ViewUtils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.firstlevel.SearchWholePageSurveyCardAssem;

public class AUListenerS144S0300000_13 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction and picks the body that onAnimationUpdate runs; a value outside 0 to 9
     * makes every update a no-op.
     */
    public final int $t;
    /**
     * Targets are held as Object and cast inside each body, so the caller must pass objects of the
     * types the chosen body casts to, or each frame throws ClassCastException.
     */
    public Object l0;
    public Object l1;
    public Object l2;

    /**
     * Arguments are stored in order, first to l0, second to l1 and third to l2, with the selector
     * last.
     */
    public AUListenerS144S0300000_13(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged update bodies runs
        switch (this.$t) {
            case 0:
                AUListenerS144S0300000_13.onAnimationUpdate$0((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 1:
                AUListenerS144S0300000_13.onAnimationUpdate$1((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 2:
                AUListenerS144S0300000_13.onAnimationUpdate$2((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 3:
                AUListenerS144S0300000_13.onAnimationUpdate$3((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 4:
                AUListenerS144S0300000_13.onAnimationUpdate$4((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 5:
                AUListenerS144S0300000_13.onAnimationUpdate$5((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 6:
                AUListenerS144S0300000_13.onAnimationUpdate$6((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 7:
                AUListenerS144S0300000_13.onAnimationUpdate$7((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 8:
                AUListenerS144S0300000_13.onAnimationUpdate$8((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            case 9:
                AUListenerS144S0300000_13.onAnimationUpdate$9((AUListenerS144S0300000_13) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    /**
     * Applies the same alpha to all three views each frame. No target is null-checked here, and
     * the animated value must be a non-null Float or the cast or the unboxing throws.
     */
    public static final void onAnimationUpdate$0(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils.setViewAlpha((View) listener.l0, floatValue);
        ViewUtils.setViewAlpha((View) listener.l1, floatValue);
        ViewUtils.setViewAlpha((View) listener.l2, floatValue);
    }

    /**
     * Same fade as body 0, but each target is optional: a null icon, indicator or group is skipped
     * while the others still update.
     */
    public static final void onAnimationUpdate$1(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        TuxIconView tuxIconView = (TuxIconView) listener.l0;
        if (tuxIconView != null) {
            ViewUtils.setIconViewAlpha(tuxIconView, floatValue);
        }
        PhotoNumIndicatorView photoNumIndicatorView = (PhotoNumIndicatorView) listener.l1;
        if (photoNumIndicatorView != null) {
            ViewUtils.setIndicatorAlpha(photoNumIndicatorView, floatValue);
        }
        ViewGroup viewGroup = (ViewGroup) listener.l2;
        if (viewGroup != null) {
            ViewUtils.setViewGroupAlpha(viewGroup, floatValue);
        }
    }

    /**
     * Cross-fades two images held by l0, using the offset in l1 and the span in l2. With value v,
     * offset a and span s, the entering image takes scale v and alpha (v - a) / s, and the exiting
     * image takes scale a + 1 - v and alpha (1 - v) / s. For example, a = 0.5, s = 0.5 and v =
     * 0.75 give both images scale 0.75 and alpha 0.5; at v = 1 the entering alpha is 1 and the
     * exiting alpha is 0.
     */
    public static final void onAnimationUpdate$2(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // enterImageView and exitImageView are read again before each setter, so each null check
        // covers the field's value at that moment.
        RemoteImageView enterView = ((ImageHolder4) listener.l0).enterImageView;
        if (enterView != null) {
            ViewUtils.setImageScaleX(enterView, floatValue);
        }
        RemoteImageView enterView2 = ((ImageHolder4) listener.l0).enterImageView;
        if (enterView2 != null) {
            ViewUtils.setImageScaleY(enterView2, floatValue);
        }
        RemoteImageView enterView3 = ((ImageHolder4) listener.l0).enterImageView;
        if (enterView3 != null) {
            // A span of zero does not throw: float division yields infinity or NaN, and that
            // result is passed on as the alpha.
            ViewUtils.setImageAlpha(enterView3, (floatValue - ((MovementScore) listener.l1).element) / ((MovementScore) listener.l2).element);
        }
        RemoteImageView exitView = ((ImageHolder4) listener.l0).exitImageView;
        if (exitView != null) {
            ViewUtils.setImageScaleX(exitView, ((MovementScore) listener.l1).element + 1.0f - floatValue);
        }
        RemoteImageView exitView2 = ((ImageHolder4) listener.l0).exitImageView;
        if (exitView2 != null) {
            ViewUtils.setImageScaleY(exitView2, ((MovementScore) listener.l1).element + 1.0f - floatValue);
        }
        RemoteImageView exitView3 = ((ImageHolder4) listener.l0).exitImageView;
        if (exitView3 != null) {
            ViewUtils.setImageAlpha(exitView3, (1.0f - floatValue) / ((MovementScore) listener.l2).element);
        }
    }

    /**
     * Scales both avatars in l0 and l1 by the value v while the icon in l2 gets 1 - v, so the icon
     * shrinks as the avatars grow; for v = 0.3 the avatars sit at 0.3 and the icon at 0.7. The
     * avatars are not null-checked, but a null icon field is skipped.
     */
    public static final void onAnimationUpdate$3(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        // getAnimatedValue is read again for every setter; within one frame it returns the same
        // value, so all six setters stay in step.
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        GiftIconView giftIconView = ((ToolbarMultiGuestBehavior) listener.l2).tyrantView;
        if (giftIconView != null) {
            ViewUtils.setGiftIconScaleX(giftIconView, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
        GiftIconView giftIconView2 = ((ToolbarMultiGuestBehavior) listener.l2).tyrantView;
        if (giftIconView2 != null) {
            ViewUtils.setGiftIconScaleY(giftIconView2, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Same as body 3, with the same holder type for l2.
     */
    public static final void onAnimationUpdate$4(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        GiftIconView giftIconView = ((ToolbarMultiGuestBehavior) listener.l2).tyrantView;
        if (giftIconView != null) {
            ViewUtils.setGiftIconScaleX(giftIconView, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
        GiftIconView giftIconView2 = ((ToolbarMultiGuestBehavior) listener.l2).tyrantView;
        if (giftIconView2 != null) {
            ViewUtils.setGiftIconScaleY(giftIconView2, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Same scaling as body 3, but l2 is a voice chat toolbar button whose tyrantView receives the
     * inverse scale.
     */
    public static final void onAnimationUpdate$5(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        GiftIconView giftIconView = ((VoiceChatToolbarButton) listener.l2).tyrantView;
        if (giftIconView != null) {
            ViewUtils.setGiftIconScaleX(giftIconView, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
        GiftIconView giftIconView2 = ((VoiceChatToolbarButton) listener.l2).tyrantView;
        if (giftIconView2 != null) {
            ViewUtils.setGiftIconScaleY(giftIconView2, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Identical to body 5.
     */
    public static final void onAnimationUpdate$6(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        GiftIconView giftIconView = ((VoiceChatToolbarButton) listener.l2).tyrantView;
        if (giftIconView != null) {
            ViewUtils.setGiftIconScaleX(giftIconView, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
        GiftIconView giftIconView2 = ((VoiceChatToolbarButton) listener.l2).tyrantView;
        if (giftIconView2 != null) {
            ViewUtils.setGiftIconScaleY(giftIconView2, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Same scaling as body 3, with the inverse scale applied to the anchorFlag icon of the co-host
     * toolbar behaviour held in l2.
     */
    public static final void onAnimationUpdate$7(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        GiftIconView giftIconView = ((ToolbarCoHostBehavior) listener.l2).anchorFlag;
        if (giftIconView != null) {
            ViewUtils.setGiftIconScaleX(giftIconView, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
        GiftIconView giftIconView2 = ((ToolbarCoHostBehavior) listener.l2).anchorFlag;
        if (giftIconView2 != null) {
            ViewUtils.setGiftIconScaleY(giftIconView2, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Identical to body 7.
     */
    public static final void onAnimationUpdate$8(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l0, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleX((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        ViewUtils.setAvatarScaleY((AvatarView6) listener.l1, ((Float) valueAnimator.getAnimatedValue()).floatValue());
        GiftIconView giftIconView = ((ToolbarCoHostBehavior) listener.l2).anchorFlag;
        if (giftIconView != null) {
            ViewUtils.setGiftIconScaleX(giftIconView, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
        GiftIconView giftIconView2 = ((ToolbarCoHostBehavior) listener.l2).anchorFlag;
        if (giftIconView2 != null) {
            ViewUtils.setGiftIconScaleY(giftIconView2, 1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    /**
     * Animates the height of the view in l2. On every frame it also resets the height of the
     * options view, in the card held by l0, to the fixed value in l1.
     */
    public static final void onAnimationUpdate$9(AUListenerS144S0300000_13 listener, ValueAnimator valueAnimator) {
        Integer integer;
        View view = ((SearchWholePageSurveyCardAssem) listener.l0).optionsView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                Integer num = (Integer) listener.l1;
                // A null l1 restores the options view to -2, the platform's WRAP_CONTENT constant.
                layoutParams.height = num != null ? num.intValue() : -2;
            }
        }
        // The height is written into the existing params object, and the requestLayout call
        // afterwards makes it take effect, since assigning the field alone does not schedule a new
        // layout pass; l2 is assumed non-null.
        ViewGroup.LayoutParams layoutParams2 = ((View) listener.l2).getLayoutParams();
        if (layoutParams2 != null) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            // A non-Integer value falls back to WRAP_CONTENT instead of throwing, while an Integer
            // such as 120 sets a height of 120 pixels.
            if (animatedValue instanceof Integer) {
                integer = (Integer) animatedValue;
            } else {
                integer = -2;
            }
            layoutParams2.height = integer.intValue();
        }
        ((View) listener.l2).requestLayout();
    }
}
