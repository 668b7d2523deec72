/*
 * Turns Android ValueAnimator frames into view changes. Each instance pairs one target object with
 * a fixed kind from 0 to 84, and onAnimationUpdate switches on that kind to one of 85 static
 * routines. Each routine casts the target to the type it expects, reads the animator's current
 * value and writes it into a view property, layout parameter, text or ConstraintProperty. Nothing
 * is kept between frames, so the same instance can serve every frame of an animation. The code
 * that creates a listener must give a target of the matching runtime type and an animator whose
 * values have the type that routine casts to; otherwise the cast throws on the first frame.
 */
package Y;

import X.AvatarView3;
import X.AvatarView6;
import X.BoostCardWidget;
import X.DisplayUtils;
import X.ExtraCardManager;
import X.FlagBox;
import X.IncentiveTipView;
import X.IndicatorGuidelineView;
import X.LiveBottomTipsWidget;
import X.LiveCircleArcView;
import X.LiveTabContainer;
import X.LiveTouchScalingController;
import X.LiveUtilsKt;
import X.ProgressAnimationView;
import X.StringBuilderUtils;
import X.TopLiveLoadingController;
import X.VideoMixEditingMaterialScene;
import X.VideoShareViewProvider;
import X.ViewAttachTracker;
import X.ViewUtils;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.live.common.keyboard.MeasureLinearLayout;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveLocationScopeSettingSheet;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.chatroom.viewmodule.LiveDrawerEntranceWidget;
import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder;
import com.bytedance.android.livesdk.markviewer.AddMarkedViewerFragmentSheet;
import com.bytedance.android.livesdk.moderator.AddModeratorFragment;
import com.bytedance.android.livesdk.profile.cell.FrameExplanationCell;
import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.tux.input.TuxTextView;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideButtonWidget;
import com.ss.android.ugc.aweme.toplive.cell.multi.PlayCardFeedCellV2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.u;

/**
 * Shared animator update listener; {@code kind} selects which update runs on {@code target}.
 */
public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the update routine; it is final, so one listener always does the same job. Values
     * outside 0..84 hit the switch's default, and the listener silently does nothing.
     */
    public final int kind;
    /**
     * The object the routine changes, kept as Object because each kind expects a different type
     * (fragment, widget, cell, view or ConstraintProperty). It is not final, so it can be
     * reassigned later, and the next frame then changes the new object.
     */
    public Object target;

    /**
     * Stores the target and kind as given, without checks; a wrong type or a null target shows up
     * only when the first frame is dispatched.
     */
    public AnimationUpdateListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 0: uses the animator's Integer value as the bottom margin of the fragment's measure
     * layout, for example 120 gives a 120 bottom margin. The animator must produce Integers (for
     * example one built with ofInt); a Float value makes the cast throw ClassCastException.
     */
    public static final void onAnimationUpdate0(AnimationUpdateListener listener, ValueAnimator animator) {
        MeasureLinearLayout measureLinearLayout = ((AddModeratorFragment) listener.target).measureLayout;
        LiveUtilsKt.setBottomMargin((Integer) animator.getAnimatedValue(), measureLinearLayout);
    }

    /**
     * Kind 1: moves the swipe view vertically by the Float value. A null swipe view skips the
     * frame instead of failing, so the animation can run before the view exists or after it is
     * gone.
     */
    public static final void onAnimationUpdate1(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((RecommendSwipeOptWidget) listener.target).swipeView;
        if (view != null) {
            ViewUtils.setTranslationY(view, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Kind 10: the target itself must be a ViewGroup. A null animated value falls back to pivotY
     * 0, but a non-Float value still throws at the cast before the null check runs.
     */
    public static final void onAnimationUpdate10(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup viewGroup = (ViewGroup) listener.target;
        Float animatedValue = (Float) animator.getAnimatedValue();
        ViewUtils.setPivotY(viewGroup, animatedValue != null ? animatedValue.floatValue() : 0.0F);
    }

    /**
     * Kind 11: unboxing a null value throws NullPointerException here, so the animator must always
     * supply a Float; the value is handed to LiveTabContainer.dragTo unchanged.
     */
    public static final void onAnimationUpdate11(AnimationUpdateListener listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        ((LiveTabContainer) listener.target).dragTo(floatValue);
    }

    /**
     * Kind 12: fades the tip text by the value. Anything that is not a Float, null included,
     * becomes alpha 0 instead of throwing, so a wrong animator hides the text rather than
     * crashing.
     */
    public static final void onAnimationUpdate12(AnimationUpdateListener listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        float floatValue = f != null ? f.floatValue() : 0.0f;
        TuxTextView tuxTextView = ((IncentiveTipView) listener.target).tipTextView;
        if (tuxTextView != null) {
            ViewUtils.setTextAlpha(tuxTextView, floatValue);
        }
    }

    /**
     * Kind 13: performs the same tip-text alpha update as kind 12, with the same fallback of 0 for
     * non-Float values and the same skip when the text view is null.
     */
    public static final void onAnimationUpdate13(AnimationUpdateListener listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        float floatValue = f != null ? f.floatValue() : 0.0f;
        TuxTextView tuxTextView = ((IncentiveTipView) listener.target).tipTextView;
        if (tuxTextView != null) {
            ViewUtils.setTextAlpha(tuxTextView, floatValue);
        }
    }

    /**
     * Kind 14: same bottom-margin update as kind 0, but applied to the sheet fragment's root view
     * from getView(), which may be null when the fragment has no view.
     */
    public static final void onAnimationUpdate14(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((AddMarkedViewerFragmentSheet) listener.target).getView();
        LiveUtilsKt.setBottomMargin((Integer) animator.getAnimatedValue(), view);
    }

    /**
     * Kind 15: forwards the Float value to the ConstraintProperty's translationY; no apply() call
     * follows, unlike the margin routines such as kind 34.
     */
    public static final void onAnimationUpdate15(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).translationY(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 16: forwards the Float value to the ConstraintProperty's alpha. Kinds 18, 30 to 33, 35,
     * 38, 43, 45 to 50, 62, 64 to 66 and 68 do exactly the same.
     */
    public static final void onAnimationUpdate16(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 17: same translationY forward as kind 15; a null value throws NullPointerException at
     * floatValue().
     */
    public static final void onAnimationUpdate17(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).translationY(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 18: same alpha forward as kind 16.
     */
    public static final void onAnimationUpdate18(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 19: animates the drawer entrance's content width.
     */
    public static final void onAnimationUpdate19(AnimationUpdateListener listener, ValueAnimator animator) {
        LiveDrawerEntranceWidget widget = (LiveDrawerEntranceWidget) listener.target;
        Object animatedValue = animator.getAnimatedValue();
        // Only Integer values are used; null or any other type skips the frame silently, unlike
        // kind 0, which would throw.
        if (animatedValue != null && animatedValue instanceof Integer) {
            widget.setContentWidth(((Integer) animatedValue).intValue());
        }
    }

    /**
     * Kind 2: rewrites the locating indicator's text on every frame from the current Integer
     * value.
     */
    public static final void onAnimationUpdate2(AnimationUpdateListener listener, ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        // The string resource is looked up on every frame, so a change of locale during the
        // animation is picked up on the next frame.
        String text = DisplayUtils.getStringResource(R.string.wnd);
        TextView textView = ((LiveLocationScopeSettingFragment) listener.target).locatingIndicator;
        // The text is the resource string, one space, then the result of u.LJIL for the current
        // value and "."; it is wrapped in a SpannableString before setText. A null indicator skips
        // the frame.
        if (textView != null) {
            textView.setText(new SpannableString(StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append(text).append(' ').append(u.LJIL(intValue, ".")))));
        }
    }

    /**
     * Kind 20: sets the title view's width to the Integer value. requestLayout runs even when the
     * layout params are null, so the view is asked to lay out again on every frame.
     */
    public static final void onAnimationUpdate20(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup.LayoutParams layoutParams = ((LabelContainerWidget) listener.target).getTitleView().getLayoutParams();
        // Changing the width field alone changes nothing on screen; the requestLayout call after
        // this block is what makes the new width take effect.
        if (layoutParams != null) {
            layoutParams.width = (Integer) animator.getAnimatedValue();
        }
        ((LabelContainerWidget) listener.target).getTitleView().requestLayout();
    }

    /**
     * Kind 21: scales the Lynx UI's underlying view by the value. The null check only skips a null
     * value; a non-Float value still throws at the cast.
     */
    public static final void onAnimationUpdate21(AnimationUpdateListener listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue != null) {
            ViewUtils.setScale(((LynxUI) listener.target).mView, (Float) animatedValue);
        }
    }

    /**
     * Kind 22: forwards the value as progress to the extra card manager. Non-Float values,
     * including null, skip the frame instead of setting a default.
     */
    public static final void onAnimationUpdate22(AnimationUpdateListener listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            float floatValue = f.floatValue();
            ((ExtraCardManager) listener.target).setProgress(floatValue);
        }
    }

    /**
     * Kind 23: sets the card view's width to the Integer value, then requests layout so the width
     * is used. Kinds 24 to 29 are identical.
     */
    public static final void onAnimationUpdate23(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((BoostCardWidget) listener.target).cardView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (Integer) animator.getAnimatedValue();
            }
        }
        // cardView is read a second time instead of reusing the first read, so if it became null
        // in between, the layout request is skipped.
        View view2 = ((BoostCardWidget) listener.target).cardView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Kind 24: same card-width update as kind 23.
     */
    public static final void onAnimationUpdate24(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((BoostCardWidget) listener.target).cardView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (Integer) animator.getAnimatedValue();
            }
        }
        View view2 = ((BoostCardWidget) listener.target).cardView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Kind 25: same card-width update as kind 23.
     */
    public static final void onAnimationUpdate25(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((BoostCardWidget) listener.target).cardView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (Integer) animator.getAnimatedValue();
            }
        }
        View view2 = ((BoostCardWidget) listener.target).cardView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Kind 26: same card-width update as kind 23.
     */
    public static final void onAnimationUpdate26(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((BoostCardWidget) listener.target).cardView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (Integer) animator.getAnimatedValue();
            }
        }
        View view2 = ((BoostCardWidget) listener.target).cardView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Kind 27: same card-width update as kind 23.
     */
    public static final void onAnimationUpdate27(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((BoostCardWidget) listener.target).cardView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (Integer) animator.getAnimatedValue();
            }
        }
        View view2 = ((BoostCardWidget) listener.target).cardView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Kind 28: same card-width update as kind 23.
     */
    public static final void onAnimationUpdate28(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((BoostCardWidget) listener.target).cardView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (Integer) animator.getAnimatedValue();
            }
        }
        View view2 = ((BoostCardWidget) listener.target).cardView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Kind 29: same card-width update as kind 23.
     */
    public static final void onAnimationUpdate29(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((BoostCardWidget) listener.target).cardView;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (Integer) animator.getAnimatedValue();
            }
        }
        View view2 = ((BoostCardWidget) listener.target).cardView;
        if (view2 != null) {
            view2.requestLayout();
        }
    }

    /**
     * Kind 3: builds the same text as kind 2 (resource string, a space, then u.LJIL of the value),
     * but writes it into the location scope sheet's hint text view.
     */
    public static final void onAnimationUpdate3(AnimationUpdateListener listener, ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        String text = DisplayUtils.getStringResource(R.string.wnd);
        TextView textView = ((LiveLocationScopeSettingSheet) listener.target).hintTextView;
        if (textView != null) {
            textView.setText(new SpannableString(StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append(text).append(' ').append(u.LJIL(intValue, ".")))));
        }
    }

    /**
     * Kind 30: same alpha forward as kind 16.
     */
    public static final void onAnimationUpdate30(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate31(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate32(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate33(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 34: sets the ConstraintProperty margin selected by the argument 4 to the Integer value,
     * then calls apply().
     */
    public static final void onAnimationUpdate34(AnimationUpdateListener listener, ValueAnimator animator) {
        ConstraintProperty constraintProperty = (ConstraintProperty) listener.target;
        // The 4 is passed through unchanged; kind 42 passes 7 to the same call. The value must be
        // an Integer, because a Float animator fails at the cast.
        constraintProperty.margin(4, ((Integer) animator.getAnimatedValue()).intValue());
        constraintProperty.apply();
    }

    public static final void onAnimationUpdate35(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate36(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).translationY(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 37: a tolerant translationY. Null or non-Float values become 0, so a mismatched
     * animator snaps the target to no offset instead of throwing.
     */
    public static final void onAnimationUpdate37(AnimationUpdateListener listener, ValueAnimator animator) {
        ConstraintProperty constraintProperty = (ConstraintProperty) listener.target;
        Object animatedValue = animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        constraintProperty.translationY(f != null ? f.floatValue() : 0.0f);
    }

    public static final void onAnimationUpdate38(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 39: sets the user info view's width to the Integer value through
     * ViewUtils.applyLayoutParams. Both userInfoView and its layout params must be non-null;
     * nothing here checks them. Kind 40 is identical.
     */
    public static final void onAnimationUpdate39(AnimationUpdateListener listener, ValueAnimator animator) {
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) listener.target;
        ViewGroup.LayoutParams layoutParams = widget.userInfoView.getLayoutParams();
        layoutParams.width = (Integer) animator.getAnimatedValue();
        ViewUtils.applyLayoutParams(layoutParams, widget.userInfoView);
    }

    /**
     * Kind 4: animates the end margin of the player container in a LivePlayFragment.
     */
    public static final void onAnimationUpdate4(AnimationUpdateListener listener, ValueAnimator animator) {
        LivePlayFragment fragment = (LivePlayFragment) listener.target;
        // The frame is used only when the container exists and the current thread, as reported by
        // ViewUtils.currentThread(), is the main looper's thread. Otherwise the whole update,
        // including the flag dispatch, is skipped.
        if (fragment.playerContainer != null && Looper.getMainLooper().getThread() == ViewUtils.currentThread()) {
            ViewGroup.LayoutParams layoutParams = fragment.playerContainer.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                int intValue = (Integer) animator.getAnimatedValue();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // The layout params are reapplied only when the margin really changes. For
                // example, two frames that both give 24 apply once, which avoids a layout pass for
                // the repeated value.
                if (marginLayoutParams.getMarginEnd() != intValue) {
                    marginLayoutParams.setMarginEnd(intValue);
                    ViewUtils.applyLayoutParams(layoutParams, fragment.playerContainer);
                }
            }
            // The flag is dispatched on every main-thread frame while the container exists, even
            // when the margin is unchanged or the params are not MarginLayoutParams.
            fragment.dispatchFlag(new FlagBox());
        }
    }

    public static final void onAnimationUpdate40(AnimationUpdateListener listener, ValueAnimator animator) {
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) listener.target;
        ViewGroup.LayoutParams layoutParams = widget.userInfoView.getLayoutParams();
        layoutParams.width = (Integer) animator.getAnimatedValue();
        ViewUtils.applyLayoutParams(layoutParams, widget.userInfoView);
    }

    /**
     * Kind 41: sets a leading margin from the Integer value. On right-to-left layouts the value
     * goes to the right margin, otherwise to the left, so 16 becomes rightMargin 16 under RTL and
     * leftMargin 16 under LTR.
     */
    public static final void onAnimationUpdate41(AnimationUpdateListener listener, ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        // The direction is checked on every frame, not once, so a change of direction is followed
        // immediately. A null target does nothing in either branch.
        if (DisplayUtils.isRtl()) {
            View view = (View) listener.target;
            if (view != null) {
                LiveUtilsKt.setRightMargin(intValue, view);
            }
        } else {
            View view2 = (View) listener.target;
            if (view2 != null) {
                LiveUtilsKt.setLeftMargin(intValue, view2);
                return;
            }
        }
    }

    /**
     * Kind 42: the same margin-then-apply sequence as kind 34, with 7 as the first argument to
     * margin.
     */
    public static final void onAnimationUpdate42(AnimationUpdateListener listener, ValueAnimator animator) {
        ConstraintProperty constraintProperty = (ConstraintProperty) listener.target;
        constraintProperty.margin(7, ((Integer) animator.getAnimatedValue()).intValue());
        constraintProperty.apply();
    }

    public static final void onAnimationUpdate43(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 44: forwards the Float value to the ConstraintProperty's translationX; kind 63 does the
     * same.
     */
    public static final void onAnimationUpdate44(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).translationX(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate45(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate46(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate47(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate48(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate49(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 5: sets the profile sheet's background container alpha to the value, skipping the frame
     * when the container is null. Kind 6 is identical.
     */
    public static final void onAnimationUpdate5(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup viewGroup = ((LiveProfileSheet) listener.target).backgroundContainer;
        if (viewGroup != null) {
            ViewUtils.setAlpha(viewGroup, (Float) animator.getAnimatedValue());
        }
    }

    public static final void onAnimationUpdate50(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 51: same translationY forward as kind 15.
     */
    public static final void onAnimationUpdate51(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).translationY(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 52: sets the share tips container height from a Float value by truncating toward zero,
     * so 120.7 becomes 120, then requests layout. The container and its layout params must be
     * non-null.
     */
    public static final void onAnimationUpdate52(AnimationUpdateListener listener, ValueAnimator animator) {
        ((VideoShareViewProvider) listener.target).shareTipsContainer.getLayoutParams().height =
                (int) ((Float) animator.getAnimatedValue()).floatValue();
        ((VideoShareViewProvider) listener.target).shareTipsContainer.requestLayout();
    }

    /**
     * Kind 53: unboxes the Float, throwing on null, and passes it to
     * LiveTouchScalingController.applyProgress.
     */
    public static final void onAnimationUpdate53(AnimationUpdateListener listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        ((LiveTouchScalingController) listener.target).applyProgress(floatValue);
    }

    /**
     * Kind 54: widens the follow button from half its parent's width to the full width as the
     * value goes from 0 to 1.
     */
    public static final void onAnimationUpdate54(AnimationUpdateListener listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        // getWidth() returns an int, so the division by 2 is integer division before the result
        // becomes a float. A parent of 301 gives 150, and a value of 0.5 then gives a width of 150
        // + 75 = 225. A value of 1 gives 300, one short of 301.
        float halfWidth = ((View) ((LivePreviewFollowGuideButtonWidget) listener.target).getFollowButton().getParent()).getWidth() / 2;
        ((LivePreviewFollowGuideButtonWidget) listener.target).getFollowButton().getLayoutParams().width =
                (int) (halfWidth + floatValue * halfWidth);
        ((LivePreviewFollowGuideButtonWidget) listener.target).getFollowButton().requestLayout();
    }

    /**
     * Kind 55: sets the widget root view's height to the Integer value through
     * LiveUtilsKt.setHeight.
     */
    public static final void onAnimationUpdate55(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = ((LivePreviewFollowGuideButtonWidget) listener.target).getView();
        LiveUtilsKt.setHeight((Integer) animator.getAnimatedValue(), view);
    }

    /**
     * Kind 56: shifts both avatars horizontally by the value minus the cell's alpha field, used as
     * a fixed offset. A value of 40 with alpha 10 gives translationX 30 on the top and bottom
     * avatars.
     */
    public static final void onAnimationUpdate56(AnimationUpdateListener listener, ValueAnimator animator) {
        float animatedValue = (Float) animator.getAnimatedValue();
        FrameExplanationCell cell = (FrameExplanationCell) listener.target;
        // The offset is read once through the cell, so both avatars get the same translation in
        // the same frame; a null avatar is skipped on its own.
        float floatValue = animatedValue - cell.alpha;
        AvatarView6 avatarView6 = cell.topAvatar;
        if (avatarView6 != null) {
            ViewUtils.setTranslationX(avatarView6, floatValue);
        }
        AvatarView6 avatarView62 = ((FrameExplanationCell) listener.target).bottomAvatar;
        if (avatarView62 != null) {
            ViewUtils.setTranslationX(avatarView62, floatValue);
        }
    }

    /**
     * Kind 57: sets pivotX of both avatars to the value minus the cell's pivotX field. For
     * example, 50 minus 20 gives a pivot of 30, so the scaling in kinds 58 and 61 is centred
     * there.
     */
    public static final void onAnimationUpdate57(AnimationUpdateListener listener, ValueAnimator animator) {
        float animatedValue = (Float) animator.getAnimatedValue();
        FrameExplanationCell cell = (FrameExplanationCell) listener.target;
        float floatValue = animatedValue - cell.pivotX;
        AvatarView6 avatarView6 = cell.topAvatar;
        if (avatarView6 != null) {
            ViewUtils.setPivotX(avatarView6, floatValue);
        }
        AvatarView6 avatarView62 = ((FrameExplanationCell) listener.target).bottomAvatar;
        if (avatarView62 != null) {
            ViewUtils.setPivotX(avatarView62, floatValue);
        }
    }

    /**
     * Kind 58: scales both avatars evenly by the value on X and Y, so 1.2 enlarges each by 20%.
     * Each avatar and axis is null-checked separately.
     */
    public static final void onAnimationUpdate58(AnimationUpdateListener listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        AvatarView6 avatarView6 = ((FrameExplanationCell) listener.target).topAvatar;
        if (avatarView6 != null) {
            ViewUtils.setScaleX(avatarView6, floatValue);
        }
        AvatarView6 avatarView62 = ((FrameExplanationCell) listener.target).topAvatar;
        if (avatarView62 != null) {
            ViewUtils.setScaleY(avatarView62, floatValue);
        }
        AvatarView6 avatarView63 = ((FrameExplanationCell) listener.target).bottomAvatar;
        if (avatarView63 != null) {
            ViewUtils.setScaleX(avatarView63, floatValue);
        }
        AvatarView6 avatarView64 = ((FrameExplanationCell) listener.target).bottomAvatar;
        if (avatarView64 != null) {
            ViewUtils.setScaleY(avatarView64, floatValue);
        }
    }

    /**
     * Kind 59: same translation as kind 56: the value minus cell.alpha, applied to both avatars.
     */
    public static final void onAnimationUpdate59(AnimationUpdateListener listener, ValueAnimator animator) {
        float animatedValue = (Float) animator.getAnimatedValue();
        FrameExplanationCell cell = (FrameExplanationCell) listener.target;
        float floatValue = animatedValue - cell.alpha;
        AvatarView6 avatarView6 = cell.topAvatar;
        if (avatarView6 != null) {
            ViewUtils.setTranslationX(avatarView6, floatValue);
        }
        AvatarView6 avatarView62 = ((FrameExplanationCell) listener.target).bottomAvatar;
        if (avatarView62 != null) {
            ViewUtils.setTranslationX(avatarView62, floatValue);
        }
    }

    /**
     * Kind 6: same background alpha update as kind 5.
     */
    public static final void onAnimationUpdate6(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup viewGroup = ((LiveProfileSheet) listener.target).backgroundContainer;
        if (viewGroup != null) {
            ViewUtils.setAlpha(viewGroup, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Kind 60: same pivot update as kind 57: the value minus cell.pivotX, applied to both avatars.
     */
    public static final void onAnimationUpdate60(AnimationUpdateListener listener, ValueAnimator animator) {
        float animatedValue = (Float) animator.getAnimatedValue();
        FrameExplanationCell cell = (FrameExplanationCell) listener.target;
        float floatValue = animatedValue - cell.pivotX;
        AvatarView6 avatarView6 = cell.topAvatar;
        if (avatarView6 != null) {
            ViewUtils.setPivotX(avatarView6, floatValue);
        }
        AvatarView6 avatarView62 = ((FrameExplanationCell) listener.target).bottomAvatar;
        if (avatarView62 != null) {
            ViewUtils.setPivotX(avatarView62, floatValue);
        }
    }

    /**
     * Kind 61: same even scaling of both avatars as kind 58.
     */
    public static final void onAnimationUpdate61(AnimationUpdateListener listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        AvatarView6 avatarView6 = ((FrameExplanationCell) listener.target).topAvatar;
        if (avatarView6 != null) {
            ViewUtils.setScaleX(avatarView6, floatValue);
        }
        AvatarView6 avatarView62 = ((FrameExplanationCell) listener.target).topAvatar;
        if (avatarView62 != null) {
            ViewUtils.setScaleY(avatarView62, floatValue);
        }
        AvatarView6 avatarView63 = ((FrameExplanationCell) listener.target).bottomAvatar;
        if (avatarView63 != null) {
            ViewUtils.setScaleX(avatarView63, floatValue);
        }
        AvatarView6 avatarView64 = ((FrameExplanationCell) listener.target).bottomAvatar;
        if (avatarView64 != null) {
            ViewUtils.setScaleY(avatarView64, floatValue);
        }
    }

    /**
     * Kind 62: same alpha forward as kind 16.
     */
    public static final void onAnimationUpdate62(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 63: same translationX forward as kind 44.
     */
    public static final void onAnimationUpdate63(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).translationX(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate64(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate65(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    public static final void onAnimationUpdate66(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 67: applies the margin selected by 4 from the Integer value and calls apply(), then
     * sets alpha from the animated fraction, not the value. A fraction of 0.25 gives alpha 0.75,
     * so the target fades out as the margin animates.
     */
    public static final void onAnimationUpdate67(AnimationUpdateListener listener, ValueAnimator animator) {
        ConstraintProperty constraintProperty = (ConstraintProperty) listener.target;
        constraintProperty.margin(4, ((Integer) animator.getAnimatedValue()).intValue());
        constraintProperty.apply();
        ((ConstraintProperty) listener.target).alpha(1 - animator.getAnimatedFraction());
    }

    public static final void onAnimationUpdate68(AnimationUpdateListener listener, ValueAnimator animator) {
        ((ConstraintProperty) listener.target).alpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Kind 69: scales the target view by one minus the value, so 0 gives full size and 0.2 gives
     * 0.8. The target itself must be a View.
     */
    public static final void onAnimationUpdate69(AnimationUpdateListener listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        ViewUtils.setScale((View) listener.target, 1 - floatValue);
    }

    /**
     * Kind 7: cross-fades two views. The living view's alpha follows the value and the auto-enter
     * view's secondary alpha gets the complement, so 0.3 gives 0.3 and 0.7. Non-Float values count
     * as 0: living view hidden, auto-enter view full.
     */
    public static final void onAnimationUpdate7(AnimationUpdateListener listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        float floatValue = f != null ? f.floatValue() : 0.0f;
        ViewUtils.setAlpha(((LiveBottomTipsWidget) listener.target).getLivingFromXml(), floatValue);
        ViewUtils.setSecondaryAlpha(((LiveBottomTipsWidget) listener.target).getAutoEnter(), 1 - floatValue);
    }

    /**
     * Kind 70: sets the guideline view's right margin to the Integer value. Its layout params must
     * be MarginLayoutParams, or the cast throws.
     */
    public static final void onAnimationUpdate70(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((IndicatorGuidelineView) listener.target)
                .getLayoutParams();
        layoutParams.rightMargin = (Integer) animator.getAnimatedValue();
        IndicatorGuidelineView guidelineView = (IndicatorGuidelineView) listener.target;
        // The view is passed to ViewAttachTracker.track before setLayoutParams. Assigning the
        // params again, instead of only changing the field, is what makes Android request a new
        // layout with the new margin.
        ViewAttachTracker.track(guidelineView);
        guidelineView.setLayoutParams(layoutParams);
    }

    /**
     * Kind 71: same right-margin update as kind 70.
     */
    public static final void onAnimationUpdate71(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((IndicatorGuidelineView) listener.target)
                .getLayoutParams();
        layoutParams.rightMargin = (Integer) animator.getAnimatedValue();
        IndicatorGuidelineView guidelineView = (IndicatorGuidelineView) listener.target;
        ViewAttachTracker.track(guidelineView);
        guidelineView.setLayoutParams(layoutParams);
    }

    /**
     * Kind 72: margin selected by 4 from the Integer value, then apply(), then alpha equal to the
     * animated fraction. This fades in, the opposite of kind 67: a fraction of 0.25 gives alpha
     * 0.25.
     */
    public static final void onAnimationUpdate72(AnimationUpdateListener listener, ValueAnimator animator) {
        ConstraintProperty constraintProperty = (ConstraintProperty) listener.target;
        constraintProperty.margin(4, ((Integer) animator.getAnimatedValue()).intValue());
        constraintProperty.apply();
        ((ConstraintProperty) listener.target).alpha(animator.getAnimatedFraction());
    }

    /**
     * Kind 73: forwards the value as ConstraintProperty alpha only when it is a Float; anything
     * else leaves the alpha unchanged for that frame.
     */
    public static final void onAnimationUpdate73(AnimationUpdateListener listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            float floatValue = f.floatValue();
            ((ConstraintProperty) listener.target).alpha(floatValue);
        }
    }

    /**
     * Kind 74: same margin-then-fade-in update as kind 72.
     */
    public static final void onAnimationUpdate74(AnimationUpdateListener listener, ValueAnimator animator) {
        ConstraintProperty constraintProperty = (ConstraintProperty) listener.target;
        constraintProperty.margin(4, ((Integer) animator.getAnimatedValue()).intValue());
        constraintProperty.apply();
        ((ConstraintProperty) listener.target).alpha(animator.getAnimatedFraction());
    }

    /**
     * Kind 75: sets the play card layout's width to the Integer value. The layout params are
     * fetched, changed in place and passed back through ViewUtils.setLayoutParams; kind 76 is
     * identical.
     */
    public static final void onAnimationUpdate75(AnimationUpdateListener listener, ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        LinearLayout playCardLayout = ((PlayCardFeedCellV2) listener.target).getPlayCardLayout();
        ViewGroup.LayoutParams layoutParams = ((PlayCardFeedCellV2) listener.target).getPlayCardLayout().getLayoutParams();
        layoutParams.width = intValue;
        ViewUtils.setLayoutParams(playCardLayout, layoutParams);
    }

    /**
     * Kind 76: same play card width update as kind 75.
     */
    public static final void onAnimationUpdate76(AnimationUpdateListener listener, ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        LinearLayout playCardLayout = ((PlayCardFeedCellV2) listener.target).getPlayCardLayout();
        ViewGroup.LayoutParams layoutParams = ((PlayCardFeedCellV2) listener.target).getPlayCardLayout().getLayoutParams();
        layoutParams.width = intValue;
        ViewUtils.setLayoutParams(playCardLayout, layoutParams);
    }

    /**
     * Kind 77: one Float value drives three views of the loading controller at once: the avatar's
     * pivotX, the progress animation's progress and the animation view's translationY. Each view
     * is skipped when null.
     */
    public static final void onAnimationUpdate77(AnimationUpdateListener listener, ValueAnimator animator) {
        AvatarView6 avatarView6 = ((TopLiveLoadingController) listener.target).avatarView;
        // A null animated value becomes 0 for each of the three properties; a non-Float value
        // still throws at the cast.
        float defaultValue = 0.0F;
        if (avatarView6 != null) {
            Float animatedValue = (Float) animator.getAnimatedValue();
            ViewUtils.setPivotX(avatarView6, animatedValue != null ? animatedValue.floatValue() : 0.0F);
        }
        ProgressAnimationView lottieAnimationView = ((TopLiveLoadingController) listener.target).lottieAnimationView;
        if (lottieAnimationView != null) {
            Float animatedValue = (Float) animator.getAnimatedValue();
            ViewUtils.setProgress(lottieAnimationView, animatedValue != null ? animatedValue.floatValue() : 0.0F);
        }
        View view = ((TopLiveLoadingController) listener.target).animationView;
        if (view != null) {
            Float animatedValue = (Float) animator.getAnimatedValue();
            // For example, a value of 0.5 sets avatar pivotX 0.5, progress 0.5 and translationY
            // 0.5, because all three read the same number without scaling.
            float translationY = animatedValue != null ? animatedValue.floatValue() : defaultValue;
            ViewAttachTracker.track(view);
            view.setTranslationY(translationY);
        }
    }

    /**
     * Kind 78: makes the avatar visible and then slides and fades it together. A value of 0.4
     * gives translationY 20 and alpha 0.6, and 1 gives 50 and 0.
     */
    public static final void onAnimationUpdate78(AnimationUpdateListener listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        // Visibility is forced to 0 on every frame, so the avatar is shown during the animation
        // even if it was hidden before it started.
        ViewUtils.setVisibility((AvatarView3) listener.target, 0);
        View avatarView = (AvatarView3) listener.target;
        ViewAttachTracker.track(avatarView);
        avatarView.setTranslationY(50 * floatValue);
        View avatarView2 = (AvatarView3) listener.target;
        ViewAttachTracker.track(avatarView2);
        avatarView2.setAlpha(1.0F - floatValue);
    }

    /**
     * Kind 79: sets the bubble container's alpha to the value, skipping the frame when the
     * container is null.
     */
    public static final void onAnimationUpdate79(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup viewGroup = ((GoLiveViewHolder) listener.target).bubbleContainer;
        if (viewGroup != null) {
            ViewUtils.setAlpha(viewGroup, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Kind 8: the reverse cross-fade of kind 7. The living view gets one minus the value and the
     * auto-enter view gets the value, so 0.3 gives 0.7 and 0.3. Non-Float values count as 0, which
     * leaves the living view fully visible.
     */
    public static final void onAnimationUpdate8(AnimationUpdateListener listener, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        float floatValue = f != null ? f.floatValue() : 0.0f;
        ViewUtils.setAlpha(((LiveBottomTipsWidget) listener.target).getLivingFromXml(), 1 - floatValue);
        ViewUtils.setSecondaryAlpha(((LiveBottomTipsWidget) listener.target).getAutoEnter(), floatValue);
    }

    /**
     * Kind 80: moves the start angle of the live entrance arc to the Float value; kind 81 moves
     * the end angle in the same way, so two animators can sweep both ends.
     */
    public static final void onAnimationUpdate80(AnimationUpdateListener listener, ValueAnimator animator) {
        LiveCircleArcView liveCircleArcView = ((GoLiveViewHolder) listener.target).liveEntranceView;
        if (liveCircleArcView != null) {
            liveCircleArcView.setStartPointAngle((Float) animator.getAnimatedValue());
        }
    }

    /**
     * Kind 81: sets the arc's end angle from the value and skips the frame when the entrance view
     * is null.
     */
    public static final void onAnimationUpdate81(AnimationUpdateListener listener, ValueAnimator animator) {
        LiveCircleArcView liveCircleArcView = ((GoLiveViewHolder) listener.target).liveEntranceView;
        if (liveCircleArcView != null) {
            liveCircleArcView.setEndPointAngle((Float) animator.getAnimatedValue());
        }
    }

    /**
     * Kind 82: fades the progress group and scales the divider view with the same value, so 0.5
     * gives alpha 0.5 on one and scale 0.5 on the other.
     */
    public static final void onAnimationUpdate82(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup viewGroup = ((GoLiveViewHolder) listener.target).progressGroup;
        if (viewGroup != null) {
            ViewUtils.setAlpha(viewGroup, (Float) animator.getAnimatedValue());
        }
        View view = ((GoLiveViewHolder) listener.target).dividerView;
        if (view != null) {
            ViewUtils.setScale(view, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Kind 83: writes one value into four properties: the progress group's translationX and
     * pivotY, and the divider's translationX and translationY. Each view reference is read again
     * and null-checked before each write.
     */
    public static final void onAnimationUpdate83(AnimationUpdateListener listener, ValueAnimator animator) {
        ViewGroup viewGroup = ((GoLiveViewHolder) listener.target).progressGroup;
        if (viewGroup != null) {
            ViewUtils.setGroupTranslationX(viewGroup, (Float) animator.getAnimatedValue());
        }
        ViewGroup viewGroup2 = ((GoLiveViewHolder) listener.target).progressGroup;
        if (viewGroup2 != null) {
            ViewUtils.setPivotY(viewGroup2, (Float) animator.getAnimatedValue());
        }
        View view = ((GoLiveViewHolder) listener.target).dividerView;
        if (view != null) {
            ViewUtils.setViewTranslationX(view, (Float) animator.getAnimatedValue());
        }
        View view2 = ((GoLiveViewHolder) listener.target).dividerView;
        if (view2 != null) {
            ViewUtils.setTranslationY(view2, (Float) animator.getAnimatedValue());
        }
    }

    /**
     * Kind 84: sets the title container's bottom margin to the Integer value. Its layout params
     * must be MarginLayoutParams for the cast to succeed.
     */
    public static final void onAnimationUpdate84(AnimationUpdateListener listener, ValueAnimator animator) {
        int intValue = (Integer) animator.getAnimatedValue();
        View view = ((VideoMixEditingMaterialScene) listener.target).titleContainer;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (view != null ? view.getLayoutParams()
                : null);
        layoutParams.bottomMargin = intValue;
        LinearLayout linearLayout = ((VideoMixEditingMaterialScene) listener.target).titleContainer;
        if (linearLayout != null) {
            ViewUtils.setLayoutParams(linearLayout, layoutParams);
        }
    }

    /**
     * Kind 9: sets the target view's height to the Integer value; the target itself must be a
     * View.
     */
    public static final void onAnimationUpdate9(AnimationUpdateListener listener, ValueAnimator animator) {
        View view = (View) listener.target;
        LiveUtilsKt.setHeight((Integer) animator.getAnimatedValue(), view);
    }

    /**
     * Called by ValueAnimator on each animation frame. It dispatches to the static routine for
     * kind, passing this listener so the routine can read target; every case returns right after
     * its single call.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                onAnimationUpdate0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate1(this, valueAnimator);
                return;
            case 2:
                onAnimationUpdate2(this, valueAnimator);
                return;
            case 3:
                onAnimationUpdate3(this, valueAnimator);
                return;
            case 4:
                onAnimationUpdate4(this, valueAnimator);
                return;
            case 5:
                onAnimationUpdate5(this, valueAnimator);
                return;
            case 6:
                onAnimationUpdate6(this, valueAnimator);
                return;
            case 7:
                onAnimationUpdate7(this, valueAnimator);
                return;
            case 8:
                onAnimationUpdate8(this, valueAnimator);
                return;
            case 9:
                onAnimationUpdate9(this, valueAnimator);
                return;
            case 10:
                onAnimationUpdate10(this, valueAnimator);
                return;
            case 11:
                onAnimationUpdate11(this, valueAnimator);
                return;
            case 12:
                onAnimationUpdate12(this, valueAnimator);
                return;
            case 13:
                onAnimationUpdate13(this, valueAnimator);
                return;
            case 14:
                onAnimationUpdate14(this, valueAnimator);
                return;
            case 15:
                onAnimationUpdate15(this, valueAnimator);
                return;
            case 16:
                onAnimationUpdate16(this, valueAnimator);
                return;
            case 17:
                onAnimationUpdate17(this, valueAnimator);
                return;
            case 18:
                onAnimationUpdate18(this, valueAnimator);
                return;
            case 19:
                onAnimationUpdate19(this, valueAnimator);
                return;
            case 20:
                onAnimationUpdate20(this, valueAnimator);
                return;
            case 21:
                onAnimationUpdate21(this, valueAnimator);
                return;
            case 22:
                onAnimationUpdate22(this, valueAnimator);
                return;
            case 23:
                onAnimationUpdate23(this, valueAnimator);
                return;
            case 24:
                onAnimationUpdate24(this, valueAnimator);
                return;
            case 25:
                onAnimationUpdate25(this, valueAnimator);
                return;
            case 26:
                onAnimationUpdate26(this, valueAnimator);
                return;
            case 27:
                onAnimationUpdate27(this, valueAnimator);
                return;
            case 28:
                onAnimationUpdate28(this, valueAnimator);
                return;
            case 29:
                onAnimationUpdate29(this, valueAnimator);
                return;
            case 30:
                onAnimationUpdate30(this, valueAnimator);
                return;
            case 31:
                onAnimationUpdate31(this, valueAnimator);
                return;
            case 32:
                onAnimationUpdate32(this, valueAnimator);
                return;
            case 33:
                onAnimationUpdate33(this, valueAnimator);
                return;
            case 34:
                onAnimationUpdate34(this, valueAnimator);
                return;
            case 35:
                onAnimationUpdate35(this, valueAnimator);
                return;
            case 36:
                onAnimationUpdate36(this, valueAnimator);
                return;
            case 37:
                onAnimationUpdate37(this, valueAnimator);
                return;
            case 38:
                onAnimationUpdate38(this, valueAnimator);
                return;
            case 39:
                onAnimationUpdate39(this, valueAnimator);
                return;
            case 40:
                onAnimationUpdate40(this, valueAnimator);
                return;
            case 41:
                onAnimationUpdate41(this, valueAnimator);
                return;
            case 42:
                onAnimationUpdate42(this, valueAnimator);
                return;
            case 43:
                onAnimationUpdate43(this, valueAnimator);
                return;
            case 44:
                onAnimationUpdate44(this, valueAnimator);
                return;
            case 45:
                onAnimationUpdate45(this, valueAnimator);
                return;
            case 46:
                onAnimationUpdate46(this, valueAnimator);
                return;
            case 47:
                onAnimationUpdate47(this, valueAnimator);
                return;
            case 48:
                onAnimationUpdate48(this, valueAnimator);
                return;
            case 49:
                onAnimationUpdate49(this, valueAnimator);
                return;
            case 50:
                onAnimationUpdate50(this, valueAnimator);
                return;
            case 51:
                onAnimationUpdate51(this, valueAnimator);
                return;
            case 52:
                onAnimationUpdate52(this, valueAnimator);
                return;
            case 53:
                onAnimationUpdate53(this, valueAnimator);
                return;
            case 54:
                onAnimationUpdate54(this, valueAnimator);
                return;
            case 55:
                onAnimationUpdate55(this, valueAnimator);
                return;
            case 56:
                onAnimationUpdate56(this, valueAnimator);
                return;
            case 57:
                onAnimationUpdate57(this, valueAnimator);
                return;
            case 58:
                onAnimationUpdate58(this, valueAnimator);
                return;
            case 59:
                onAnimationUpdate59(this, valueAnimator);
                return;
            case 60:
                onAnimationUpdate60(this, valueAnimator);
                return;
            case 61:
                onAnimationUpdate61(this, valueAnimator);
                return;
            case 62:
                onAnimationUpdate62(this, valueAnimator);
                return;
            case 63:
                onAnimationUpdate63(this, valueAnimator);
                return;
            case 64:
                onAnimationUpdate64(this, valueAnimator);
                return;
            case 65:
                onAnimationUpdate65(this, valueAnimator);
                return;
            case 66:
                onAnimationUpdate66(this, valueAnimator);
                return;
            case 67:
                onAnimationUpdate67(this, valueAnimator);
                return;
            case 68:
                onAnimationUpdate68(this, valueAnimator);
                return;
            case 69:
                onAnimationUpdate69(this, valueAnimator);
                return;
            case 70:
                onAnimationUpdate70(this, valueAnimator);
                return;
            case 71:
                onAnimationUpdate71(this, valueAnimator);
                return;
            case 72:
                onAnimationUpdate72(this, valueAnimator);
                return;
            case 73:
                onAnimationUpdate73(this, valueAnimator);
                return;
            case 74:
                onAnimationUpdate74(this, valueAnimator);
                return;
            case 75:
                onAnimationUpdate75(this, valueAnimator);
                return;
            case 76:
                onAnimationUpdate76(this, valueAnimator);
                return;
            case 77:
                onAnimationUpdate77(this, valueAnimator);
                return;
            case 78:
                onAnimationUpdate78(this, valueAnimator);
                return;
            case 79:
                onAnimationUpdate79(this, valueAnimator);
                return;
            case 80:
                onAnimationUpdate80(this, valueAnimator);
                return;
            case 81:
                onAnimationUpdate81(this, valueAnimator);
                return;
            case 82:
                onAnimationUpdate82(this, valueAnimator);
                return;
            case 83:
                onAnimationUpdate83(this, valueAnimator);
                return;
            case 84:
                onAnimationUpdate84(this, valueAnimator);
                return;
            // Kinds outside 0..84 fall here and do nothing, so a listener built with an unknown
            // kind never fails and never changes anything.
            default:
                return;
        }
    }
}
