/*
 * Forwards each frame of a ValueAnimator to one of many unrelated targets, picked by an integer
 * code fixed at construction. The constructor stores the code and an untyped target. On each
 * frame, onAnimationUpdate switches on the code, casts the target to the class that branch expects
 * and reads the current animated value. It then hands that value, sometimes after a type check or
 * scaling, to a method on the target. The animator this listener is registered on must produce the
 * value type its branch reads, Integer or Float, and codes outside 0 to 24 do nothing.
 */
package Y;

import X.DarkModeChecker2;
import X.OffsetChangeListener;
import X.ViewUtils5;
import X.BackgroundHost;
import X.CTAButtonPresenter;
import X.AnoleCtaComponent;
import X.ValueApplier;
import X.ViewProvider3;
import X.AdWebBarMoveManager;
import X.BottomSheetHost3;
import X.MarginHost;
import X.AnimatedImageView;
import X.AnimatorHolder5;
import X.VideoScaleCard;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem;
import com.ss.android.ugc.aweme.friendstab.educate.GoToFriendsGuideAssem;

public class AUListenerS251S0100000_16 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Branch selector read on every frame; it is final, so an instance never changes which branch
     * it runs.
     */
    public final int type;
    /**
     * Public and not final, so callers may replace it, but its runtime class must match what the
     * current type expects or the cast in that branch throws ClassCastException.
     */
    public Object target;

    /**
     * Takes the target first and the code second; nothing here checks that they belong together,
     * so a mismatch only shows up on the first animation frame.
     */
    public AUListenerS251S0100000_16(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // The type selects what the target is and how the animated value is applied to it.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Every branch returns right after its work, so no case falls through into the next one.
        switch (this.type) {
            // Cases 0 and 1 do the same thing: the value is cast straight to Integer with no
            // check, so an animator producing Floats would throw here.
            case 0:
                AnimatorHolder5 animatorHolder5 = (AnimatorHolder5) this.target;
                animatorHolder5.setScrollOffset((Integer) valueAnimator.getAnimatedValue());
                return;
            case 1:
                AnimatorHolder5 animatorHolder52 = (AnimatorHolder5) this.target;
                animatorHolder52.setScrollOffset((Integer) valueAnimator.getAnimatedValue());
                return;
            // Cases 2 and 5 are identical; the Integer value and the container view are passed
            // together to the static helper.
            case 2:
                View containerView = ((LiveNoticeCTAButtonAssem) this.target).getContainerView();
                DarkModeChecker2.applyAnimatedValue((Integer) valueAnimator.getAnimatedValue(), containerView);
                return;
            // Cases 3 and 4 are identical and need a Float value; the target's iconView field is
            // read on every frame, so a newly assigned icon view is picked up mid-animation.
            case 3:
                AnimatedImageView animatedImageView = (AnimatedImageView) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TuxIconView iconView = animatedImageView.iconView;
                ViewUtils5.applyIconFraction(iconView, floatValue);
                return;
            case 4:
                AnimatedImageView animatedImageView2 = (AnimatedImageView) this.target;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TuxIconView iconView2 = animatedImageView2.iconView;
                ViewUtils5.applyIconFraction(iconView2, floatValue2);
                return;
            case 5:
                View containerView2 = ((LiveNoticeCTAButtonAssem) this.target).getContainerView();
                DarkModeChecker2.applyAnimatedValue((Integer) valueAnimator.getAnimatedValue(), containerView2);
                return;
            case 6:
                View guideView = ((GoToFriendsGuideAssem) this.target).getContainerView();
                Object animatedValue = valueAnimator.getAnimatedValue();
                // Unlike the guarded branches, a non-Float value is not skipped but replaced by
                // 1.0f, so an integer animator still drives the guide view, straight to a fraction
                // of 1.
                float fraction = animatedValue instanceof Float ? ((Float) animatedValue).floatValue() : 1.0f;
                ViewUtils5.applyViewFraction(guideView, fraction);
                return;
            case 7:
                ((MarginHost) this.target).setBottomMargin((Integer) valueAnimator.getAnimatedValue());
                return;
            case 8:
                Object animatedValue5 = valueAnimator.getAnimatedValue();
                // Guarded branches like this one silently ignore a value of the wrong type instead
                // of throwing, so a mismatched animator leaves the target untouched.
                if (animatedValue5 instanceof Float) {
                    Float f = (Float) animatedValue5;
                    ViewUtils5.applyGroupFraction((ViewGroup) this.target, f);
                }
                return;
            case 9:
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                if (animatedValue2 instanceof Integer) {
                    ValueApplier.applyValue((AnoleCtaComponent) this.target, ((Integer) animatedValue2).intValue());
                }
                return;
            case 10:
                Object animatedValue6 = valueAnimator.getAnimatedValue();
                if (animatedValue6 instanceof Integer) {
                    Integer num5 = (Integer) animatedValue6;
                    // Cases 10 and 11 share the presenter's animation target: 10 feeds it integers
                    // through applyIntValue and 11 feeds it floats through applyFloatValue.
                    CTAButtonPresenter cTAButtonPresenter = (CTAButtonPresenter) this.target;
                    cTAButtonPresenter.getAnimationTarget().applyIntValue(num5.intValue());
                }
                return;
            case 11:
                Object animatedValue7 = valueAnimator.getAnimatedValue();
                if (animatedValue7 instanceof Float) {
                    Float f2 = (Float) animatedValue7;
                    CTAButtonPresenter cTAButtonPresenter2 = (CTAButtonPresenter) this.target;
                    cTAButtonPresenter2.getAnimationTarget().applyFloatValue(f2.floatValue());
                }
                return;
            // Cases 12 and 23 behave the same way, setting the background color from the Integer
            // value.
            case 12:
                Object animatedValue8 = valueAnimator.getAnimatedValue();
                if (animatedValue8 instanceof Integer) {
                    Integer num6 = (Integer) animatedValue8;
                    ((BackgroundHost) this.target).setBackgroundColor(num6.intValue());
                }
                return;
            // Cases 13, 18, 19, 20 and 21 all route an Integer to updateAnimatedValue on the same
            // target class.
            case 13:
                Object animatedValue9 = valueAnimator.getAnimatedValue();
                if (animatedValue9 instanceof Integer) {
                    Integer num7 = (Integer) animatedValue9;
                    ((BackgroundHost) this.target).updateAnimatedValue(num7.intValue());
                }
                return;
            case 14:
                // Unchecked Integer cast; a Float-valued animator makes this branch throw.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ((AdWebBarMoveManager) this.target).moveBarTo(intValue);
                return;
            case 15:
                Object animatedValue10 = valueAnimator.getAnimatedValue();
                if (animatedValue10 instanceof Float) {
                    Float f3 = (Float) animatedValue10;
                    BottomSheetHost3 bottomSheetHost3 = (BottomSheetHost3) this.target;
                    OffsetChangeListener offsetListener = bottomSheetHost3.offsetListener;
                    // A missing listener drops the frame silently. The reported offset is the
                    // fraction times offsetScale: a value of 0.5 with offsetScale 200 gives 100,
                    // passed along with offsetExtra unchanged. Case 16 repeats this exactly.
                    if (offsetListener != null) {
                        offsetListener.onOffsetChanged(f3.floatValue() * bottomSheetHost3.offsetScale, bottomSheetHost3.offsetExtra);
                    }
                }
                return;
            case 16:
                Object animatedValue11 = valueAnimator.getAnimatedValue();
                if (animatedValue11 instanceof Float) {
                    Float f4 = (Float) animatedValue11;
                    BottomSheetHost3 bottomSheetHost32 = (BottomSheetHost3) this.target;
                    OffsetChangeListener offsetListener2 = bottomSheetHost32.offsetListener;
                    if (offsetListener2 != null) {
                        offsetListener2.onOffsetChanged(f4.floatValue() * bottomSheetHost32.offsetScale, bottomSheetHost32.offsetExtra);
                    }
                }
                return;
            case 17:
                Object animatedValue12 = valueAnimator.getAnimatedValue();
                if (animatedValue12 instanceof Float) {
                    ((BackgroundHost) this.target).updateAnimatedFraction((Float) animatedValue12);
                }
                return;
            case 18:
                Object animatedValue13 = valueAnimator.getAnimatedValue();
                if (animatedValue13 instanceof Integer) {
                    Integer num8 = (Integer) animatedValue13;
                    ((BackgroundHost) this.target).updateAnimatedValue(num8.intValue());
                }
                return;
            case 19:
                Object animatedValue14 = valueAnimator.getAnimatedValue();
                if (animatedValue14 instanceof Integer) {
                    Integer num9 = (Integer) animatedValue14;
                    ((BackgroundHost) this.target).updateAnimatedValue(num9.intValue());
                }
                return;
            case 20:
                Object animatedValue15 = valueAnimator.getAnimatedValue();
                if (animatedValue15 instanceof Integer) {
                    Integer num10 = (Integer) animatedValue15;
                    ((BackgroundHost) this.target).updateAnimatedValue(num10.intValue());
                }
                return;
            case 21:
                Object animatedValue16 = valueAnimator.getAnimatedValue();
                if (animatedValue16 instanceof Integer) {
                    Integer num11 = (Integer) animatedValue16;
                    ((BackgroundHost) this.target).updateAnimatedValue(num11.intValue());
                }
                return;
            case 22:
                Object animatedValue17 = valueAnimator.getAnimatedValue();
                if (animatedValue17 instanceof Integer) {
                    Integer num12 = (Integer) animatedValue17;
                    ((BackgroundHost) this.target).updateSecondaryValue(num12.intValue());
                }
                return;
            case 23:
                Object animatedValue18 = valueAnimator.getAnimatedValue();
                if (animatedValue18 instanceof Integer) {
                    Integer num13 = (Integer) animatedValue18;
                    ((BackgroundHost) this.target).setBackgroundColor(num13.intValue());
                }
                return;
            case 24:
                // The value is cast to Float unchecked. The one fraction then drives four steps in
                // this order: content view, bottom container, progress and outline.
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                VideoScaleCard videoScaleCard = (VideoScaleCard) this.target;
                videoScaleCard.applyProgressToView(videoScaleCard.contentView, floatValue3);
                VideoScaleCard videoScaleCard2 = (VideoScaleCard) this.target;
                ViewProvider3 provider3 = videoScaleCard2.bottomContainer;
                // When bottomContainer is null, applyProgressToView is still called, with null as
                // the view, rather than being skipped.
                videoScaleCard2.applyProgressToView(provider3 != null ? provider3.getView() : null, floatValue3);
                ((VideoScaleCard) this.target).updateProgress(floatValue3, true);
                ((VideoScaleCard) this.target).updateOutline(floatValue3);
                return;
            // Unknown codes fall here and ignore the frame without error.
            default:
                return;
        }
    }
}
