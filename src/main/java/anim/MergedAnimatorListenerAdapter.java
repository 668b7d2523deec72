/*
 * Runs the side effects of many unrelated view animations from one AnimatorListenerAdapter. The
 * integer type, fixed at construction, selects which branch each start, end and cancel callback
 * runs. Each instance holds two untyped references, target and payload, which a branch casts to
 * the classes it expects, so whoever builds the listener must match the type to the two objects or
 * a ClassCastException follows at callback time. Several types form pairs that act on the same
 * widget in opposite directions, and types 5 and 6 can share an IntHolder so a width recorded at
 * one end sizes a view at another start.
 */
package anim;

import X._154m;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import app.ui.AnimatedElementSpec;
import app.ui.AnimationEvent5;
import app.ui.AnimationHelper2;
import app.ui.BannerHostView;
import app.ui.BoostCardWidget;
import app.ui.Controller;
import app.ui.Dismissable;
import app.ui.DisplayUtils3;
import app.ui.ElementHost;
import app.ui.EventBus10;
import app.ui.EventPayload5;
import app.ui.FansClubState2;
import app.ui.IntHolder;
import app.ui.LiveUtilsKt;
import app.ui.ProfileBadgeComponent;
import app.ui.RoomEvent;
import app.ui.ShareUndoEvent;
import app.ui.ThemeAttributeResolver;
import app.ui.VideoShareViewProvider;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget;
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCCommentMentionAssem;
import com.bytedance.android.livesdk.subcription.subspaceeditor.CommentMentionAssem;
import com.bytedance.android.livesdk.userinfowidget.ClearScreenUserInfoWidget;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.aweme.toplive.cell.multi.PlayCardFeedCellV2;
import com.ss.android.ugc.tiktok.lite.R;

// One listener class serving many animations; "type" selects the behaviour of each callback.
public class MergedAnimatorListenerAdapter extends AnimatorListenerAdapter {
   /**
    * Selects the branch in every callback; values 0 through 23 have behaviour, and any other value
    * reaches only the default branches, which add nothing to the adapter's empty methods.
    */
   public final int type;
   /**
    * Primary object a branch acts on; its class depends on type, for example a View for 19, a
    * ViewPropertyAnimator for 20 and 21, and a GradientDrawable for 2, 3 and 9.
    */
   public Object target;
   /**
    * Secondary object for the branch; for 16 it is the CharSequence to show, for 5 and 6 the
    * shared IntHolder, and for 20 and 21 the cell whose volumeAnimatorSet is cleared.
    */
   public Object payload;

   /**
    * Places the two objects according to type so each branch finds them where it casts. For 11 and
    * 17 the event becomes target, because their start branch reads menuId and menuState from
    * target. For other types, such as 12 and 18, the constraint becomes target and the event
    * becomes payload.
    */
   public MergedAnimatorListenerAdapter(EventPayload5 eventPayload, ConstraintProperty constraintProperty, int i) {
      this.type = i;
      switch (i) {
         case 11:
         case 17:
            this.target = eventPayload;
            this.payload = constraintProperty;
            break;
         default:
            this.target = constraintProperty;
            this.payload = eventPayload;
            break;
      }
   }

   /**
    * Stores both objects as given, so the caller must order them the way the chosen type's
    * branches cast them.
    */
   public MergedAnimatorListenerAdapter(Object target, Object payload, int i) {
      this.type = i;
      this.target = target;
      this.payload = payload;
   }

   @Override 
   public final void onAnimationCancel(Animator animator) {
      // Only 19, 20 and 21 react to cancellation; the platform follows a cancel with
      // onAnimationEnd, so these branches repeat the same assignments there.
      switch (this.type) {
         case 19:
            ViewUtils5.setViewVisibility(4, (View) this.target);
            break;
         case 20:
            ((PlayCardFeedCellV2) this.payload).volumeAnimatorSet = null;
            break;
         case 21:
            ((PlayCardFeedCellV2) this.payload).volumeAnimatorSet = null;
            break;
         default:
            super.onAnimationCancel(animator);
            break;
      }
   }

   @Override 
   public final void onAnimationEnd(Animator animator) {
      // Each case casts target and payload to the classes its type was built with; a case that
      // omits the super call skips only an empty method.
      switch (this.type) {
         case 0:
            super.onAnimationEnd(animator);
            // Sets the final vertical offset from the field stored on the mention component, not
            // from the animated value.
            ViewUtils5.setTranslationY((View) this.target, ((CommentMentionAssem) this.payload).translationY);
            break;
         case 1:
            ((Dismissable) (Controller) this.target).dismiss();
            ((PortraitAudienceInteractionFragment) this.payload).fadeSkipped = true;
            break;
         case 2:
            // Collapse ending, paired with 3: the tab is set back to wrap its content on both axes
            // (-2 is WRAP_CONTENT), then its background rounding and banner are reset, and finally
            // the tab is made gone.
            ViewGroup.LayoutParams layoutParams = ((ClearScreenUserInfoWidget) this.payload).currentTab.getLayoutParams();
            layoutParams.width = -2;
            layoutParams.height = -2;
            ViewUtils5.applyLayoutParams(layoutParams, ((ClearScreenUserInfoWidget) this.payload).currentTab);
            GradientDrawable gradientDrawable = (GradientDrawable) this.target;
            if (gradientDrawable != null) {
               // dpToPx yields a float and the cast truncates it, so a result of 40.5 pixels
               // becomes a radius of 40.
               gradientDrawable.setCornerRadius((int) DisplayUtils3.dpToPx(13.5f));
            }
            BannerHostView bannerHostView = ((ClearScreenUserInfoWidget) this.payload).isCompleted;
            if (bannerHostView != null) {
               bannerHostView.reset();
            }
            LiveUtilsKt.setGone(((ClearScreenUserInfoWidget) this.payload).currentTab);
            break;
         case 3:
            // Expand ending mirrors 2 with an 18dp radius. It restarts the follow animation only
            // when the banner is waiting in FOLLOW_ANIM, and it leaves the tab visible.
            ViewGroup.LayoutParams layoutParams2 = ((ClearScreenUserInfoWidget) this.payload).currentTab.getLayoutParams();
            layoutParams2.width = -2;
            layoutParams2.height = -2;
            ViewUtils5.applyLayoutParams(layoutParams2, ((ClearScreenUserInfoWidget) this.payload).currentTab);
            GradientDrawable gradientDrawable2 = (GradientDrawable) this.target;
            if (gradientDrawable2 != null) {
               gradientDrawable2.setCornerRadius((int) DisplayUtils3.dpToPx(18.0f));
            }
            if (((ClearScreenUserInfoWidget) this.payload).isCompleted != null && ((ClearScreenUserInfoWidget) this.payload).isCompleted.state == FansClubState2.FOLLOW_ANIM) {
               ((ClearScreenUserInfoWidget) this.payload).isCompleted.startFollowAnimation();
            }
            LiveUtilsKt.setVisible(((ClearScreenUserInfoWidget) this.payload).currentTab);
            break;
         case 4:
            super.onAnimationEnd(animator);
            ViewUtils5.setTranslationY((View) this.target, ((PGCCommentMentionAssem) this.payload).mentionOffset);
            break;
         case 5:
            // Hides the lottie view once the entrance finishes; a null view is skipped.
            _154m lottieAnimationView = ((BoostCardWidget) this.target).lottieView;
            if (lottieAnimationView != null) {
               ViewUtils5.setLottieVisibility(8, lottieAnimationView);
               break;
            }
            break;
         case 6:
            ((IntHolder) this.payload).element = ((BoostCardWidget) this.target).titleView != null ? ((BoostCardWidget) this.target).titleView.getWidth() : 0;
            TextView textView = ((BoostCardWidget) this.target).subtitleView;
            if (textView != null) {
               ViewUtils5.setTextVisibility(textView, 8);
               break;
            }
            break;
         case 7:
            super.onAnimationEnd(animator);
            ((ConstraintProperty) this.target).removeConstraints(4);
            ((ConstraintProperty) this.target).connect(4, R.id.khf, 3, ((AnimatedElementSpec) this.payload).layerContext.spacing);
            ((ConstraintProperty) this.target).apply();
            break;
         case 8:
            super.onAnimationEnd(animator);
            // Start disables overlapping rendering only when visible is true. End re-enables it
            // only when visible is false; when visible is true, end instead passes 4 to
            // visibility.
            if (((AnimationEvent5) this.target).visible) {
               ((ConstraintProperty) this.payload).visibility(4);
               break;
            } else {
               ((ConstraintProperty) this.payload).forceHasOverlappingRenderingCompat(true);
               break;
            }
         case 9:
            // Applies the same wrap-content resize and 13.5dp rounding as 2 to the banner view,
            // then moves the banner to FOLLOWED.
            ViewGroup.LayoutParams layoutParams3 = ((BannerHostView) this.payload).bannerView.getLayoutParams();
            layoutParams3.width = -2;
            layoutParams3.height = -2;
            ViewUtils5.applyLayoutParams(layoutParams3, ((BannerHostView) this.payload).bannerView);
            GradientDrawable gradientDrawable3 = (GradientDrawable) this.target;
            if (gradientDrawable3 != null) {
               gradientDrawable3.setCornerRadius((int) DisplayUtils3.dpToPx(13.5f));
            }
            ((BannerHostView) this.payload).setState(FansClubState2.FOLLOWED);
            break;
         case 10:
            super.onAnimationEnd(animator);
            ((ConstraintProperty) this.target).margin(7, ((ElementHost) (LayeredElementContext) this.payload).margin);
            ((ConstraintProperty) this.target).apply();
            break;
         case 11:
            super.onAnimationEnd(animator);
            ((ConstraintProperty) this.payload).translationX(0.0f);
            break;
         case 12:
            super.onAnimationEnd(animator);
            // Parks the element one screen height off to the side, negative in right-to-left
            // layouts. For example, a screen height of 2000 pixels gives an offset of -2000 in RTL
            // and 2000 otherwise. The element is then hidden, and a RoomEvent with the payload's
            // menu id and state is posted.
            if (DisplayUtils3.isRtl()) {
               ((ConstraintProperty) this.target).translationX(-(float) DisplayUtils3.getScreenHeight());
            } else {
               ((ConstraintProperty) this.target).translationX(DisplayUtils3.getScreenHeight());
            }
            ((ConstraintProperty) this.target).visibility(8);
            EventBus10.getBus().post(new RoomEvent(((EventPayload5) this.payload).menuId, ((EventPayload5) this.payload).menuState));
            break;
         case 13:
            super.onAnimationEnd(animator);
            ((ConstraintProperty) this.target).alpha(0.0f);
            ((ConstraintProperty) this.target).translationY(((LayeredElementContext) this.payload).getContainer().getHeight());
            break;
         case 14:
            super.onAnimationEnd(animator);
            ((ConstraintProperty) this.target).alpha(0.0f);
            ((ConstraintProperty) this.target).translationY(((LayeredElementContext) this.payload).getContainer().getHeight());
            break;
         case 15:
            super.onAnimationEnd(animator);
            // Delegates the whole end step to AnimationHelper2 with the share event and the view
            // provider.
            AnimationHelper2.applyShareUndo((ShareUndoEvent) this.target, (VideoShareViewProvider) this.payload);
            break;
         // Types 16 and 17 act only at start.
         case 16:
         case 17:
         default:
            super.onAnimationEnd(animator);
            break;
         case 18:
            // Hides the element and posts the payload's menu event, as 12 does, but without moving
            // it.
            super.onAnimationEnd(animator);
            ((ConstraintProperty) this.target).visibility(8);
            EventBus10.getBus().post(new RoomEvent(((EventPayload5) this.payload).menuId, ((EventPayload5) this.payload).menuState));
            break;
         case 19:
            // Passes 4 for the target view, as cancel does, while start shows the payload view
            // instead.
            ViewUtils5.setViewVisibility(4, (View) this.target);
            break;
         case 20:
            ((PlayCardFeedCellV2) this.payload).volumeAnimatorSet = null;
            break;
         case 21:
            ((PlayCardFeedCellV2) this.payload).volumeAnimatorSet = null;
            break;
         case 22:
            // Expand ending like 3, except that the widget is target and its background drawable
            // is payload.
            ViewGroup.LayoutParams layoutParams4 = ((MicRoomUserInfoWidget) this.target).userInfoView.getLayoutParams();
            layoutParams4.width = -2;
            layoutParams4.height = -2;
            ViewUtils5.applyLayoutParams(layoutParams4, ((MicRoomUserInfoWidget) this.target).userInfoView);
            ((GradientDrawable) this.payload).setCornerRadius((int) DisplayUtils3.dpToPx(18.0f));
            if (((MicRoomUserInfoWidget) this.target).aiLabel.state == FansClubState2.FOLLOW_ANIM) {
               ((MicRoomUserInfoWidget) this.target).aiLabel.startFollowAnimation();
            }
            LiveUtilsKt.setVisible(((MicRoomUserInfoWidget) this.target).userInfoView);
            break;
         case 23:
            // Collapse ending like 2, with the widget and drawable in the same roles as in 22.
            ViewGroup.LayoutParams layoutParams5 = ((MicRoomUserInfoWidget) this.target).userInfoView.getLayoutParams();
            layoutParams5.width = -2;
            layoutParams5.height = -2;
            ViewUtils5.applyLayoutParams(layoutParams5, ((MicRoomUserInfoWidget) this.target).userInfoView);
            ((GradientDrawable) this.payload).setCornerRadius((int) DisplayUtils3.dpToPx(13.5f));
            BannerHostView bannerHostView2 = ((MicRoomUserInfoWidget) this.target).aiLabel;
            if (bannerHostView2 != null) {
               bannerHostView2.reset();
            }
            LiveUtilsKt.setGone(((MicRoomUserInfoWidget) this.target).userInfoView);
            break;
      }
   }

   @Override // android.animation.AnimatorListenerAdapter
   public final void onAnimationStart(Animator animator) {
      // Start branches set the state that the matching end branches finish from.
      switch (this.type) {
         case 2:
            // Hides the tab without removing it from layout while the collapse runs.
            LiveUtilsKt.setInvisible(((ClearScreenUserInfoWidget) this.payload).currentTab);
            break;
         case 3:
            LiveUtilsKt.setInvisible(((ClearScreenUserInfoWidget) this.payload).currentTab);
            // Resets the banner, when present, before the end branch may restart its follow
            // animation.
            if (((ClearScreenUserInfoWidget) this.payload).isCompleted != null) {
               ((ClearScreenUserInfoWidget) this.payload).isCompleted.reset();
               break;
            }
            break;
         case 4:
         case 7:
         case 9:
         case 10:
         case 15:
         case 18:
         default:
            super.onAnimationStart(animator);
            break;
         case 5:
            _154m lottieAnimationView = ((BoostCardWidget) this.target).lottieView;
            // Widens the lottie view to the width a type 6 end stored, but only when that width is
            // positive; with 0, as when no title existed, the current width stays.
            if (lottieAnimationView != null && ((IntHolder) this.payload).element > 0) {
               ViewGroup.LayoutParams layoutParams = lottieAnimationView.getLayoutParams();
               layoutParams.width = ((IntHolder) this.payload).element;
               ViewUtils5.setLottieLayoutParams(lottieAnimationView, layoutParams);
            }
            // The view is read again from the widget and null-checked before each step.
            _154m lottieAnimationView2 = ((BoostCardWidget) this.target).lottieView;
            if (lottieAnimationView2 != null) {
               ViewUtils5.setLottieVisibility(0, lottieAnimationView2);
            }
            _154m lottieAnimationView3 = ((BoostCardWidget) this.target).lottieView;
            if (lottieAnimationView3 != null) {
               lottieAnimationView3.playAnimation();
               break;
            }
            break;
         case 6:
            // Shows whichever icons and title exist, sets the title's text and theme colour, then
            // tells the widget's callback that the entrance has started.
            if (((BoostCardWidget) this.target).leftIcon != null) {
               ViewUtils5.setViewVisibility(0, ((BoostCardWidget) this.target).leftIcon);
            }
            if (((BoostCardWidget) this.target).rightIcon != null) {
               ViewUtils5.setViewVisibility(0, ((BoostCardWidget) this.target).rightIcon);
            }
            if (((BoostCardWidget) this.target).titleView != null) {
               ViewUtils5.setTextVisibility(((BoostCardWidget) this.target).titleView, 0);
               ((BoostCardWidget) this.target).titleView.setText(DisplayUtils3.getStringResource(R.string.pfz));
               ((BoostCardWidget) this.target).titleView.setTextColor(ThemeAttributeResolver.resolveThemeColor(R.attr.ek1, ((BoostCardWidget) this.target).titleView));
            }
            ((BoostCardWidget) this.target).callback.onEntranceStart();
            break;
         case 8:
            super.onAnimationStart(animator);
            if (((AnimationEvent5) this.target).visible) {
               ((ConstraintProperty) this.payload).forceHasOverlappingRenderingCompat(false);
               break;
            }
            break;
         case 11:
            super.onAnimationStart(animator);
            // Posts the menu event read from target, then shows payload; this relies on the first
            // constructor putting the event in target for 11 and 17.
            EventBus10.getBus().post(new RoomEvent(((EventPayload5) this.target).menuId, ((EventPayload5) this.target).menuState));
            ((ConstraintProperty) this.payload).visibility(0);
            break;
         case 12:
            super.onAnimationStart(animator);
            ((ConstraintProperty) this.target).translationX(0.0f);
            break;
         case 13:
            super.onAnimationStart(animator);
            ((ConstraintProperty) this.target).translationY(0.0f);
            break;
         case 14:
            super.onAnimationStart(animator);
            ((ConstraintProperty) this.target).translationY(0.0f);
            break;
         case 16:
            super.onAnimationStart(animator);
            // Writes the payload text into the secondary view, resets it and restores full
            // opacity, whatever alpha an earlier animation left.
            TextView secondaryTextView = ((ProfileBadgeComponent) this.target).getSecondaryTextView();
            if (secondaryTextView != null) {
               secondaryTextView.setText((CharSequence) this.payload);
            }
            TextView secondaryTextView2 = ((ProfileBadgeComponent) this.target).getSecondaryTextView();
            if (secondaryTextView2 != null) {
               ViewAttachTracker.resetView(secondaryTextView2);
               secondaryTextView2.setAlpha(1.0f);
               break;
            }
            break;
         case 17:
            super.onAnimationStart(animator);
            EventBus10.getBus().post(new RoomEvent(((EventPayload5) this.target).menuId, ((EventPayload5) this.target).menuState));
            ((ConstraintProperty) this.payload).visibility(0);
            break;
         case 19:
            // Shows the payload view at start, while end and cancel act on target, which can be a
            // different view.
            ViewUtils5.setViewVisibility(0, (View) this.payload);
            break;
         case 20:
            ((ViewPropertyAnimator) this.target).start();
            break;
         case 21:
            ((ViewPropertyAnimator) this.target).start();
            break;
         case 22:
            // Mirrors 3 at start: the user info view is hidden and the label is reset when
            // present.
            LiveUtilsKt.setInvisible(((MicRoomUserInfoWidget) this.target).userInfoView);
            if (((MicRoomUserInfoWidget) this.target).aiLabel != null) {
               ((MicRoomUserInfoWidget) this.target).aiLabel.reset();
               break;
            }
            break;
         case 23:
            // Mirrors 2 at start by hiding the user info view while the collapse runs.
            LiveUtilsKt.setInvisible(((MicRoomUserInfoWidget) this.target).userInfoView);
            break;
      }
   }
}
