/*
 * Handles animation start and end callbacks for many unrelated call sites. The constructor stores
 * an integer kind and an untyped target, and each callback switches on kind and casts target to
 * the type that branch expects, so pairing a kind with the wrong target type throws
 * ClassCastException only when the callback fires. Most branches hide or show views, clear
 * animation flags, push values into view models or event channels, or forward to the target's own
 * callbacks. Some kinds act in both callbacks, for example 23, 25, 26, 38, 43 and 51, and kinds 16
 * and 17 chain, since kind 17 starts a fade whose listener is a new kind-16 instance.
 */
package anim;

import app.ui.AiSummaryContent;
import app.ui.AiSummaryContentHolder;
import app.ui.AnimationHelper2;
import app.ui.AvatarView6;
import app.ui.BannerHostView;
import app.ui.BoostCardEventBus;
import app.ui.BoostCardWidget;
import app.ui.CardEvent;
import app.ui.FadeOutView;
import app.ui.FinishCardFlow;
import app.ui.InterpolatorFactory;
import app.ui.LiveBottomTipsWidget;
import app.ui.LiveTaskKey;
import app.ui.LiveUtilsKt;
import app.ui.Logger26;
import app.ui.PreviewLiveContextData;
import app.ui.ProfileBadgeComponent;
import app.ui.ShareToolbarButton;
import app.ui.VideoShareViewProvider;
import app.ui.ViewUtils;
import app.ui.ViewUtils5;
import app.ui.ViewVisibility4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.PreviewLevelUpNotifyWidget;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.dataChannel.HourlyRankRewardVisibilityChangedChannel;
import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment;
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget;
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget;
import com.bytedance.android.livesdk.profile.cell.FrameExplanationCell;
import com.bytedance.android.widget.Widget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.InteractionAnimationWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.ad.AdCardWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.AlphaSpan;
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LivePreviewAiSummaryNewWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideButtonWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideCardWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideCardWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.realtimecomment.PreviewRealTimeCommentWidget;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Animator listener shared by many call sites: {@code kind} selects the behaviour
 * and {@code target} holds the object it acts on.
 */
public class MultiAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the branch in both onAnimationEnd and onAnimationStart, and is final, so one instance
     * keeps one behaviour. Values are not a contiguous range: some, such as 21, 24 and 27, appear
     * only in onAnimationStart, and any value matched by neither switch reaches only the adapter's
     * empty default.
     */
    public final int kind;

    /**
     * The object the chosen branch acts on, cast anew on every access. It is not null-checked
     * before use, and most branches dereference it directly, so a null target throws in those
     * branches.
     */
    public Object target;

    /**
     * Arguments are target first, then kind, as in the kind-17 branch, which builds new
     * MultiAnimatorListener(fadeView, 16).
     */
    public MultiAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Animator also calls onAnimationEnd after onAnimationCancel, so every end branch below runs
     * for cancelled animations too, not only for ones that finish.
     */
    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            // Moves the level-up widget to the L1 task: it updates the title, sets currentTaskKey,
            // and refreshes the task views before hiding progress. It then builds 250 ms fades
            // with no delay for both blurred avatar layers, sharing one cubic-bezier interpolator.
            case 0: {
                PreviewLevelUpNotifyWidget levelUpWidget = (PreviewLevelUpNotifyWidget) this.target;
                levelUpWidget.updateTitle(R.plurals.np);
                levelUpWidget.currentTaskKey = LiveTaskKey.L1_TASK_KEY.getKey();
                levelUpWidget.refreshTaskViews();
                levelUpWidget.showProgress(false);
                Interpolator interpolator = InterpolatorFactory.cubicBezier(0.25f, 0.46f, 0.45f, 0.94f);
                ObjectAnimator objectAnimatorP1 = levelUpWidget.createFadeAnimator(levelUpWidget.ivAvatarBlur, false, interpolator, 250L, 0L);
                ObjectAnimator objectAnimatorP12 = levelUpWidget.createFadeAnimator(levelUpWidget.ivAvatarBlurBg, false, interpolator, 250L, 0L);
                // animatorSet is checked separately before queuing and before starting. If it is
                // null, the two fade animators are created but never played.
                AnimatorSet animatorSet = levelUpWidget.animatorSet;
                if (animatorSet != null) {
                    animatorSet.playTogether(objectAnimatorP1, objectAnimatorP12);
                }
                AnimatorSet animatorSet2 = levelUpWidget.animatorSet;
                if (animatorSet2 != null) {
                    animatorSet2.start();
                }
                break;
            }
            // Hides the drawer fragment's mask if it exists, then clears isAnimating in either
            // case. Case 2 clears the flag alone, with no mask step.
            case 1: {
                View view = ((DrawerFeedLiveFragmentV2) this.target).maskView;
                if (view != null) {
                    ViewUtils5.setVisibility(8, view);
                }
                ((DrawerFeedLiveFragmentV2) this.target).isAnimating = false;
                break;
            }
            case 2:
                ((DrawerFeedLiveFragmentV2) this.target).isAnimating = false;
                break;
            // Same pattern as cases 1 and 2, but on the base drawer fragment's loadingMaskView and
            // isLoadingAnimating flag. Case 4 clears only the flag.
            case 3: {
                View view = ((BaseDrawerFeedLiveFragment) this.target).loadingMaskView;
                if (view != null) {
                    ViewUtils5.setVisibility(8, view);
                }
                ((BaseDrawerFeedLiveFragment) this.target).isLoadingAnimating = false;
                break;
            }
            case 4:
                ((BaseDrawerFeedLiveFragment) this.target).isLoadingAnimating = false;
                break;
            // Here the target is the View itself. Cases 5, 6 and 56 all hide it with 8, the value
            // of View.GONE; 5 and 6 first call the adapter's empty super.
            case 5:
                super.onAnimationEnd(animator);
                ViewUtils5.setVisibility(8, (View) this.target);
                break;
            case 6:
                super.onAnimationEnd(animator);
                ViewUtils5.setVisibility(8, (View) this.target);
                break;
            // Reports the ad card as hidden only when both the view holder view model and its
            // isAdCardVisible LiveData are present. LiveData.setValue notifies observers
            // synchronously and must be called on the main thread.
            case 7: {
                FeedLiveViewHolderVM feedLiveViewHolderVM = (FeedLiveViewHolderVM) ((AdCardWidget) this.target).viewHolderViewModel.getValue();
                if (feedLiveViewHolderVM != null) {
                    MutableLiveData adCardVisible = feedLiveViewHolderVM.isAdCardVisible;
                    if (adCardVisible != null) {
                        adCardVisible.setValue(Boolean.FALSE);
                    }
                }
                break;
            }
            // Collapses the AI summary. It hides the widget view, zeroes the alpha of every
            // AlphaSpan and the text alpha of every summary TextView, drops slideAnimator, and
            // finally sets canShowBottomCard to true for the bottom card view model.
            case 8: {
                View view2 = ((LivePreviewAiSummaryNewWidget) this.target).getView();
                if (view2 != null) {
                    ViewUtils5.setVisibility(8, view2);
                }
                AiSummaryContent aiSummaryContent = ((LivePreviewAiSummaryNewWidget) this.target).aiSummaryContent;
                if (aiSummaryContent != null) {
                    for (Pair<? extends TuxTextView, ? extends AiSummaryContentHolder> pair : aiSummaryContent.getAiSummaryContentViewList()) {
                        // spans is cast to ArrayList before iterating, so a holder whose spans
                        // field is some other List implementation would throw here.
                        Iterator iterator = ((ArrayList) pair.getSecond().spans).iterator();
                        while (iterator.hasNext()) {
                            ((AlphaSpan) iterator.next()).alpha = 0;
                        }
                        // Text alpha is zeroed along with the span alphas, so both the spans and
                        // the TextView itself end up at zero alpha.
                        ViewUtils5.setTextAlpha(pair.getFirst(), 0.0f);
                    }
                }
                LivePreviewAiSummaryNewWidget summaryWidget = (LivePreviewAiSummaryNewWidget) this.target;
                summaryWidget.slideAnimator = null;
                LivePreviewBottomCardVM viewModel = summaryWidget.getBottomCardViewModel();
                if (viewModel != null) {
                    MutableLiveData canShowBottomCard = viewModel.canShowBottomCard;
                    if (canShowBottomCard != null) {
                        canShowBottomCard.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            // Resolves the tips widget through bottomTipsWidget.getValue() and casts the result. A
            // null value throws NullPointerException on hideTips().
            case 9:
                ((LiveBottomTipsWidget) ((InteractionAnimationWidget) this.target).bottomTipsWidget.getValue()).hideTips();
                break;
            // Cases 10 and 11 forward to onHideAnimationEnd on the follow-guide button widget and
            // the follow-guide card widget, after the adapter's empty super call.
            case 10:
                super.onAnimationEnd(animator);
                ((LivePreviewFollowGuideButtonWidget) this.target).onHideAnimationEnd();
                break;
            case 11:
                super.onAnimationEnd(animator);
                ((LivePreviewFollowGuideCardWidget) this.target).onHideAnimationEnd();
                break;
            // Ends the go-live guide. It hides the layout, clears isGoLiveGuideShowing on the
            // context data, calls hide(), then sets canShowBottomCard to true, the same final step
            // as case 8.
            case 12: {
                ViewGroup viewGroupOpenLiveGuideLayout = ((GoLiveGuideCardWidget) this.target).openLiveGuideLayout;
                if (viewGroupOpenLiveGuideLayout != null) {
                    ViewUtils5.setViewGroupVisibility(8, viewGroupOpenLiveGuideLayout);
                }
                PreviewLiveContextData contextData = ((GoLiveGuideCardWidget) this.target).getContextData();
                if (contextData != null) {
                    contextData.isGoLiveGuideShowing = false;
                }
                ((GoLiveGuideCardWidget) this.target).hide();
                LivePreviewBottomCardVM viewModel2 = ((GoLiveGuideCardWidget) this.target).getBottomCardViewModel();
                if (viewModel2 != null) {
                    MutableLiveData canShowBottomCard2 = viewModel2.canShowBottomCard;
                    if (canShowBottomCard2 != null) {
                        canShowBottomCard2.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            // Case 13 only calls hide() on the real-time comment widget. Case 14 instead restores
            // the widget's view to full opacity.
            case 13:
                ((PreviewRealTimeCommentWidget) this.target).hide();
                break;
            case 14: {
                Widget commentWidget = (PreviewRealTimeCommentWidget) this.target;
                View view3 = commentWidget.getView();
                if (view3 != null) {
                    ViewUtils5.setViewAlpha(view3, 1.0f);
                }
                // -1 and -2 equal the LayoutParams constants MATCH_PARENT and WRAP_CONTENT.
                ViewVisibility4.setLayoutSize(-1, -2, commentWidget.getView());
                break;
            }
            // Cases 15 and 22 both run a Function0 held as target when the animation ends. Only
            // case 15 calls the empty super first.
            case 15:
                super.onAnimationEnd(animator);
                ((Function0) this.target).invoke();
                break;
            // Runs MultiRunnable(target, 211) via a post on the parent rather than inline, so it
            // executes on a later pass of the parent's message queue, after this callback returns.
            // A null parent fails the instanceof check, so a detached view schedules nothing.
            case 16: {
                ViewParent parent = ((FadeOutView) this.target).getParent();
                if (parent instanceof ViewGroup) {
                    View parentView = (View) parent;
                    if (parentView != null) {
                        HandlerHook.viewPost(parentView, new MultiRunnable((FadeOutView) this.target, 211));
                    }
                }
                break;
            }
            // When the previous animation ends, this starts a 200 ms fade to alpha 0 through the
            // view's ViewPropertyAnimator. That fade carries a kind-16 listener, so its end then
            // posts the runnable on the parent.
            case 17: {
                View fadeView = (FadeOutView) this.target;
                fadeView.animate().alpha(0.0f).setDuration(200L).setListener(new MultiAnimatorListener(fadeView, 16));
                break;
            }
            // Cases 18 and 19 are identical. Each finishes the announcement, then, only if
            // dataChannel is set, logs and puts false on HourlyRankRewardVisibilityChangedChannel.
            case 18:
                ((LivePrivilegeAnnouncementWidget) this.target).finishAnnouncement();
                if (((LivePrivilegeAnnouncementWidget) this.target).dataChannel != null) {
                    Logger26.info("MainFrame#anim", "announ-3-post event: false");
                    ((LivePrivilegeAnnouncementWidget) this.target).dataChannel.put(HourlyRankRewardVisibilityChangedChannel.class, Boolean.FALSE);
                }
                break;
            case 19:
                ((LivePrivilegeAnnouncementWidget) this.target).finishAnnouncement();
                if (((LivePrivilegeAnnouncementWidget) this.target).dataChannel != null) {
                    Logger26.info("MainFrame#anim", "announ-3-post event: false");
                    ((LivePrivilegeAnnouncementWidget) this.target).dataChannel.put(HourlyRankRewardVisibilityChangedChannel.class, Boolean.FALSE);
                }
                break;
            // Hides contentView, posts CARD_DISMISSED to FinishCardFlow, and then calls
            // dismissCard("normal"). The event is posted before dismissCard runs.
            case 20: {
                View view4 = ((LiveEndCardWidget) this.target).contentView;
                if (view4 != null) {
                    ViewUtils5.setVisibility(8, view4);
                }
                FinishCardFlow.post(CardEvent.CARD_DISMISSED);
                ((LiveEndCardWidget) this.target).dismissCard("normal");
                break;
            }
            case 22:
                ((Function0) this.target).invoke();
                break;
            // At the end of kind 23, MultiRunnable(boostCard, 248) is scheduled 360 ms later on
            // avatarView, and nothing is scheduled if avatarView is null. The start of kind 23
            // calls callback.onAnimationStarted.
            case 23: {
                BoostCardWidget boostCard = (BoostCardWidget) this.target;
                AvatarView6 avatarView = boostCard.avatarView;
                if (avatarView != null) {
                    HandlerHook.viewPostDelay(avatarView, new MultiRunnable(boostCard, 248), 360L);
                }
                break;
            }
            // Kind 25 hides titleText at the end. Its start branch pins the button width and shows
            // the arrow icon.
            case 25: {
                TextView textView = ((BoostCardWidget) this.target).titleText;
                if (textView != null) {
                    ViewUtils5.setTextViewVisibility(textView, 8);
                }
                break;
            }
            // Kind 26 hides subtitleText at the end but shows titleText at the start, so the two
            // callbacks touch different views.
            case 26: {
                TextView textView = ((BoostCardWidget) this.target).subtitleText;
                if (textView != null) {
                    ViewUtils5.setTextViewVisibility(textView, 8);
                }
                break;
            }
            // Hides four boost card parts: background, highlight, subtitle and arrow icon. Each
            // one is skipped individually if its field is null.
            case 28: {
                View view5 = ((BoostCardWidget) this.target).backgroundView;
                if (view5 != null) {
                    ViewUtils5.setVisibility(8, view5);
                }
                View view6 = ((BoostCardWidget) this.target).highlightView;
                if (view6 != null) {
                    ViewUtils5.setVisibility(8, view6);
                }
                TextView textView2 = ((BoostCardWidget) this.target).subtitleText;
                if (textView2 != null) {
                    ViewUtils5.setTextViewVisibility(textView2, 8);
                }
                LiveIconView arrowIcon = ((BoostCardWidget) this.target).arrowIcon;
                if (arrowIcon != null) {
                    ViewUtils5.setIconVisibility(arrowIcon, 8);
                }
                break;
            }
            // Kind 29 hides only the avatar, through the avatar-specific visibility helper.
            case 29: {
                AvatarView6 avatarView2 = ((BoostCardWidget) this.target).avatarView;
                if (avatarView2 != null) {
                    ViewUtils5.setAvatarVisibility(avatarView2, 8);
                }
                break;
            }
            // Cases 30 and 35 notify BoostCardEventBus first and then
            // callback.onAnimationFinished. callback is not null-checked.
            case 30:
                BoostCardEventBus.notifyAnimationEnd();
                ((BoostCardWidget) this.target).callback.onAnimationFinished();
                break;
            // Hides background, title and highlight without notifying the bus or the callback,
            // unlike case 34, which does both after hiding.
            case 33: {
                View view8 = ((BoostCardWidget) this.target).backgroundView;
                if (view8 != null) {
                    ViewUtils5.setVisibility(8, view8);
                }
                TextView textView3 = ((BoostCardWidget) this.target).titleText;
                if (textView3 != null) {
                    ViewUtils5.setTextViewVisibility(textView3, 8);
                }
                View view9 = ((BoostCardWidget) this.target).highlightView;
                if (view9 != null) {
                    ViewUtils5.setVisibility(8, view9);
                }
                break;
            }
            // Hides highlight and title, then sends the same bus-then-callback finish notification
            // as cases 30 and 35.
            case 34: {
                View view7 = ((BoostCardWidget) this.target).highlightView;
                if (view7 != null) {
                    ViewUtils5.setVisibility(8, view7);
                }
                TextView textView4 = ((BoostCardWidget) this.target).titleText;
                if (textView4 != null) {
                    ViewUtils5.setTextViewVisibility(textView4, 8);
                }
                BoostCardEventBus.notifyAnimationEnd();
                ((BoostCardWidget) this.target).callback.onAnimationFinished();
                break;
            }
            case 35:
                BoostCardEventBus.notifyAnimationEnd();
                ((BoostCardWidget) this.target).callback.onAnimationFinished();
                break;
            // These kinds notify only the bus on end, not callback.onAnimationFinished. Their
            // start branches call callback.onAnimationStarted.
            case 38:
            case 40:
            case 41:
                BoostCardEventBus.notifyAnimationEnd();
                break;
            // The target is a ConstraintProperty. Arguments 7 and 0 go to margin, and apply() is
            // then called on the same property.
            case 42: {
                super.onAnimationEnd(animator);
                ConstraintProperty property = (ConstraintProperty) this.target;
                property.margin(7, 0);
                property.apply();
                break;
            }
            // Cases 43 and 44 restore alpha to 1 and translationY to 0 at the end. Their start
            // branches also reset translationY to 0.
            case 43:
                super.onAnimationEnd(animator);
                ((ConstraintProperty) this.target).alpha(1.0f);
                ((ConstraintProperty) this.target).translationY(0.0f);
                break;
            case 44:
                super.onAnimationEnd(animator);
                ((ConstraintProperty) this.target).alpha(1.0f);
                ((ConstraintProperty) this.target).translationY(0.0f);
                break;
            // Resets the share view provider through AnimationHelper2 once the animation
            // completes.
            case 45: {
                super.onAnimationEnd(animator);
                VideoShareViewProvider provider = (VideoShareViewProvider) this.target;
                AnimationHelper2.reset(provider);
                break;
            }
            case 46:
                super.onAnimationEnd(animator);
                ((ShareToolbarButton) this.target).resetIconState();
                break;
            // Uses the same follow-guide button widget type as kind 10, but only hides its
            // secondary button.
            case 47:
                super.onAnimationEnd(animator);
                ViewUtils.hideView(((LivePreviewFollowGuideButtonWidget) this.target).getSecondaryButton());
                break;
            // Kind 49 hides the badge icon at the end. Kind 48 makes it visible with image alpha 1
            // at the start.
            case 49:
                super.onAnimationEnd(animator);
                LiveUtilsKt.setGone(((ProfileBadgeComponent) this.target).getIconView());
                break;
            // Kind 51's start made both frame views invisible. Here they are made visible again
            // before the fields are nulled, because the later steps go through the cleared fields.
            // resetViews() then runs, and loadingView is hidden last.
            case 51: {
                super.onAnimationEnd(animator);
                LiveUtilsKt.setVisible(((FrameExplanationCell) this.target).frameView);
                LiveUtilsKt.setVisible(((FrameExplanationCell) this.target).frameBackgroundView);
                FrameExplanationCell cell = (FrameExplanationCell) this.target;
                cell.frameView = null;
                cell.frameBackgroundView = null;
                cell.resetViews();
                LiveUtilsKt.setGone(((FrameExplanationCell) this.target).loadingView);
                break;
            }
            // Cases 52 and 54 set visibility 4, the value of View.INVISIBLE, which keeps layout
            // space. Kinds 53 and 55 set 0, View.VISIBLE, at the start.
            case 52:
                super.onAnimationEnd(animator);
                ((ConstraintProperty) this.target).visibility(4);
                break;
            case 54:
                super.onAnimationEnd(animator);
                ((ConstraintProperty) this.target).visibility(4);
                break;
            case 56:
                ViewUtils5.setVisibility(8, (View) this.target);
                break;
            // Pairs with kind 57. It clears bannerHost.isAnimating, which kind 57 set to true, and
            // shows the user info that kind 57 hid. The user info is shown even when bannerHost is
            // null.
            case 58: {
                MicRoomUserInfoWidget userInfoWidget = (MicRoomUserInfoWidget) this.target;
                BannerHostView bannerHost = userInfoWidget.bannerHost;
                if (bannerHost != null) {
                    bannerHost.isAnimating = false;
                }
                userInfoWidget.setUserInfoVisible(true);
                break;
            }
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    /**
     * Kinds with no case here fall to the default, which calls only the adapter's empty super.
     */
    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // Shows cardLayout when the animation starts. Kind 20's end branch hides contentView,
            // a different field.
            case 21: {
                super.onAnimationStart(animator);
                View cardLayout = ((LiveEndCardWidget) this.target).cardLayout;
                if (cardLayout != null) {
                    ViewUtils5.setVisibility(0, cardLayout);
                }
                break;
            }
            case 23:
                ((BoostCardWidget) this.target).callback.onAnimationStarted();
                break;
            // Shows the highlight view, if present, and then reports the promote show.
            case 24: {
                View view = ((BoostCardWidget) this.target).highlightView;
                if (view != null) {
                    ViewUtils5.setVisibility(0, view);
                }
                ((BoostCardWidget) this.target).reportPromoteShow();
                break;
            }
            // Freezes buttonView at its current laid-out width before the animation. For example,
            // a width of 240 becomes layoutParams.width = 240, replacing whatever mode it had. A
            // width of 0, as before the first layout, skips the pin. The arrow icon is then shown
            // and retinted.
            case 25: {
                View button = ((BoostCardWidget) this.target).buttonView;
                if (button != null) {
                    int width = button.getWidth();
                    if (width > 0) {
                        View view2 = ((BoostCardWidget) this.target).buttonView;
                        ViewGroup.LayoutParams layoutParams = view2 != null ? view2.getLayoutParams() : null;
                        if (layoutParams != null) {
                            BoostCardWidget boostCard = (BoostCardWidget) this.target;
                            layoutParams.width = width;
                            View button2 = boostCard.buttonView;
                            if (button2 != null) {
                                ViewUtils5.setLayoutParams(button2, layoutParams);
                            }
                        }
                    }
                }
                LiveIconView arrowIcon = ((BoostCardWidget) this.target).arrowIcon;
                if (arrowIcon != null) {
                    ViewUtils5.setIconVisibility(arrowIcon, 0);
                }
                LiveIconView arrowIcon2 = ((BoostCardWidget) this.target).arrowIcon;
                if (arrowIcon2 != null) {
                    arrowIcon2.setIconTintAttr(R.attr.ek1);
                }
                break;
            }
            case 26: {
                TextView textView = ((BoostCardWidget) this.target).titleText;
                if (textView != null) {
                    ViewUtils5.setTextViewVisibility(textView, 0);
                }
                break;
            }
            // Cases 27, 31 and 32 report the promote, while 36, 37 and 39 report the promote show.
            // Neither group touches any views.
            case 27:
            case 31:
                ((BoostCardWidget) this.target).reportPromote();
                break;
            case 32:
                ((BoostCardWidget) this.target).reportPromote();
                break;
            case 36:
            case 37:
                ((BoostCardWidget) this.target).reportPromoteShow();
                break;
            // Shows the highlight and title before notifying callback.onAnimationStarted. Kind
            // 38's end branch only notifies the bus.
            case 38: {
                View view4 = ((BoostCardWidget) this.target).highlightView;
                if (view4 != null) {
                    ViewUtils5.setVisibility(0, view4);
                }
                TextView textView3 = ((BoostCardWidget) this.target).titleText;
                if (textView3 != null) {
                    ViewUtils5.setTextViewVisibility(textView3, 0);
                }
                ((BoostCardWidget) this.target).callback.onAnimationStarted();
                break;
            }
            case 39:
                ((BoostCardWidget) this.target).reportPromoteShow();
                break;
            // Kinds 40 and 41 start with callback.onAnimationStarted. Their end branches notify
            // the bus.
            case 40:
            case 41:
                ((BoostCardWidget) this.target).callback.onAnimationStarted();
                break;
            // Kinds 43 and 44 set translationY to 0 at the start. Their end branches set it to 0
            // again and also restore alpha.
            case 43:
                super.onAnimationStart(animator);
                ((ConstraintProperty) this.target).translationY(0.0f);
                break;
            case 44:
                super.onAnimationStart(animator);
                ((ConstraintProperty) this.target).translationY(0.0f);
                break;
            // Makes the badge icon visible and sets its image alpha to 1. setVisible is called
            // without a null check, while setImageAlpha is skipped if getIconView() returns null.
            case 48: {
                super.onAnimationStart(animator);
                LiveUtilsKt.setVisible(((ProfileBadgeComponent) this.target).getIconView());
                ImageView iconView = ((ProfileBadgeComponent) this.target).getIconView();
                if (iconView != null) {
                    ViewUtils5.setImageAlpha(iconView, 1.0f);
                }
                break;
            }
            // Kinds 50 and 51 hide both frame views at the start, in opposite order. Only kind 51
            // has an end branch, which makes them visible and clears them.
            case 50:
                super.onAnimationStart(animator);
                LiveUtilsKt.setInvisible(((FrameExplanationCell) this.target).frameBackgroundView);
                LiveUtilsKt.setInvisible(((FrameExplanationCell) this.target).frameView);
                break;
            case 51:
                super.onAnimationStart(animator);
                LiveUtilsKt.setInvisible(((FrameExplanationCell) this.target).frameView);
                LiveUtilsKt.setInvisible(((FrameExplanationCell) this.target).frameBackgroundView);
                break;
            // Kinds 53 and 55 make the property's view visible (0) at the start. The end branches
            // of 52 and 54 set it to 4.
            case 53:
                super.onAnimationStart(animator);
                ((ConstraintProperty) this.target).visibility(0);
                break;
            case 55:
                super.onAnimationStart(animator);
                ((ConstraintProperty) this.target).visibility(0);
                break;
            // Sets bannerHost.isAnimating to true, hides the banner icon, and hides the user info.
            // Kind 58 undoes the flag and the user info when the animation ends.
            case 57: {
                BannerHostView bannerHost = ((MicRoomUserInfoWidget) this.target).bannerHost;
                if (bannerHost != null) {
                    bannerHost.isAnimating = true;
                    ImageView bannerIcon = bannerHost.iconView;
                    if (bannerIcon != null) {
                        ViewVisibility4.setVisibility(8, bannerIcon);
                    }
                }
                ((MicRoomUserInfoWidget) this.target).setUserInfoVisible(false);
                break;
            }
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
