/*
 * Routes Android animator start, end and cancel callbacks to small static handlers that update
 * live-room widgets, gift and follow banners, guides, pin cards and notification views. Each
 * instance pairs an untyped target with an integer kind. Each of the three overridden callbacks
 * switches on kind and calls one handler, and that handler casts target to the type it expects. A
 * kind can have cases in more than one switch, so one listener may show a view when its animation
 * starts and hide it when it ends. Several start and end pairs also set and clear shared widget
 * state, such as animationBlocked, setAnimating or numeric flags, which other handlers later read.
 */
package Y;

import X.AiReplyFragment;
import X.AlphaTarget;
import X.AnimatedIconHolder;
import X.AnimatedIconView;
import X.BadgeViewState;
import X.BannerHostView;
import X.ChatViewHolder;
import X.ConstraintLayoutParams;
import X.DefaultTransition;
import X.DisabledFlagKey;
import X.DisplayUtils;
import X.EntryTracker;
import X.EventLogBuilder;
import X.EventStream;
import X.ExposureAdjustWidget;
import X.ExposureBarState;
import X.FansClubBadgeAnimator;
import X.FeatureGuideItem;
import X.FeatureGuideRegistry;
import X.FollowAnimView;
import X.FollowState;
import X.GiftBannerView;
import X.GuideDimmerController;
import X.GuideHandLayout;
import X.GuideTrigger;
import X.InvalidateForwarder;
import X.LayoutTransitions;
import X.LiveCameraSettings;
import X.LiveEventFactory;
import X.LiveLogger;
import X.LiveToolbarSlot;
import X.MainScheduler;
import X.MsgNotifyLifecycleManager;
import X.NotifyMessageQueue;
import X.ProfileGuideAnimator;
import X.ScalableTextView;
import X.ServiceLocator;
import X.SlideRevealView;
import X.ThemeAttributeResolver;
import X.ToolbarIconSlotPresenter;
import X.TouchListenerHandle;
import X.UserInfoTabView;
import X.ViewProxies;
import X.ViewVisibility;
import X.VisibilityToggle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.UserContainerWidgetChangeEvent;
import com.bytedance.android.live.broadcast.api.CameraFocusViewGone;
import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.commentcombo.view.ExtendedCommentComboTrayWidget;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.programmedlive.model.FollowCard;
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenGuideWidget;
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.android.live.slot.BottomLeftSlotWidget;
import com.bytedance.android.livesdk.broadcast.preview.LiveCoverCameraFragment;
import com.bytedance.android.livesdk.dataChannel.HourlyRankRewardVisibilityChangedChannel;
import com.bytedance.android.livesdk.function.LiveRoomNotifyWidget;
import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimWidget;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveClearUserInfoWidgetOptSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveProTimeExpSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveTrustInfoPrioritySetting;
import com.bytedance.android.livesdk.marketing.ui.LiveMarketingWidget;
import com.bytedance.android.livesdk.model.message.FeatureGuideMessage;
import com.bytedance.android.livesdk.pincard.ui.LivePinCardHorizontalWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveUserInfoWidget;
import com.bytedance.android.livesdk.userinfowidget.ClearScreenUserInfoWidget;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.livesdkapi.depend.model.live.BcToggleInfo;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * One animator listener shared by many animations; {@code kind} selects which callbacks run
 * on {@code target}.
 */
public class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Its concrete type depends on kind: a widget, a plain View, a Kotlin Function0, or a
     * TargetRunnable or ToolbarHolder that wraps the real object. Handlers cast without checking.
     * A target of the wrong type for its kind therefore fails with ClassCastException only when
     * the matching callback fires, not at construction.
     */
    public Object target;
    /**
     * Picks the case in each switch. It is final, so a listener reused across repeated runs of its
     * animator always takes the same handlers.
     */
    public final int kind;

    /**
     * Cancel handler for kind 34. When an animator is cancelled, Android calls onAnimationEnd
     * after onAnimationCancel, so endShowFollowCardTimer runs right after this. It collapses the
     * card again and still schedules its timer.
     */
    public static final void cancelFollowCardCollapse(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ProgrammedLiveFollowCardWidget) adapter.target).setCollapsed(true);
    }

    /**
     * Cancel handler for kind 69. The platform still delivers the end callback after a cancel, so
     * endSwapTabs then runs on the same widget once this reset has finished.
     */
    public static final void cancelUserInfoHide(AnimatorCallbackAdapter adapter, Animator animator) {
        ((LiveRoomUserInfoWidget) adapter.target).resetState();
    }

    /**
     * Cancel handler for kind 70. It puts the icon's horizontal scale and the content's alpha back
     * to 1 so an interrupted animation leaves the banner fully shown. endChannelEvent repeats both
     * writes and posts its event when the end callback follows.
     */
    public static final void cancelBannerReset(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewProxies.setScaleX(((BannerHostView) adapter.target).bannerIcon, 1f);
        ViewProxies.setAlpha(((BannerHostView) adapter.target).bannerContent, 1f);
    }

    /**
     * Empty end handler for kind 0. The kind's only visible effect comes from startPivotScaleA
     * when the animation starts.
     */
    public static final void endFollowCardNoOp(AnimatorCallbackAdapter adapter, Animator animator) {
    }

    /**
     * Empty end handler for kind 1. As with kind 0, only the start handler, startPivotScaleB,
     * changes anything.
     */
    public static final void endUserInfoNoOp(AnimatorCallbackAdapter adapter, Animator animator) {
    }

    /**
     * End handler for kind 2. It undoes startUserInfoStart: it clears the overlay's
     * animationBlocked flag, turns animating back on and shows the info and avatar views hidden at
     * start. cardOverlay is dereferenced without a null check, so this kind needs a non-null
     * overlay.
     */
    public static final void endProgrammedUserInfo(AnimatorCallbackAdapter adapter, Animator animator) {
        ProgrammedLiveUserInfoWidget widget = (ProgrammedLiveUserInfoWidget) adapter.target;
        // animationBlocked is the same BannerHostView field that endRefreshUserInfo reads. While
        // it stays true, that handler skips its tab logic and calls restoreDefault instead.
        widget.cardOverlay.animationBlocked = false;
        widget.setAnimating(true);
        VisibilityToggle.show(((ProgrammedLiveUserInfoWidget) adapter.target).infoView);
        VisibilityToggle.show(((ProgrammedLiveUserInfoWidget) adapter.target).avatarView);
    }

    /**
     * End handler for kind 3. The target is a Kotlin Function0 that runs after the platform end
     * hook, so callers can attach any completion code without a dedicated case.
     */
    public static final void endInvokeCallback(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ((Function0<kotlin.Unit>) adapter.target).invoke();
    }

    /**
     * End handler for kind 4. It passes 8, Android's View.GONE value, so countView also stops
     * taking layout space once the count animation ends.
     */
    public static final void endHideCount(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewVisibility.setVisibility(8, ((GiftBannerView) adapter.target).countView);
    }

    /**
     * End handler for kind 5, with the same steps as kind 4. Kinds 7 and 16 on the same
     * GiftBannerView type show and hide countView again.
     */
    public static final void endHideCountAlt(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewVisibility.setVisibility(8, ((GiftBannerView) adapter.target).countView);
    }

    /**
     * End handler for kind 9. It removes secondaryText from layout after the animation finishes.
     */
    public static final void endHideExtraView(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewVisibility.setVisibility(8, ((GiftBannerView) adapter.target).secondaryText);
    }

    /**
     * End handler for kind 10. It runs the Function0 target after the platform end hook, with the
     * same steps as kind 3.
     */
    public static final void endInvokeCallbackAlt(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ((Function0<kotlin.Unit>) adapter.target).invoke();
    }

    /**
     * End handler for kind 11. It removes primaryText from layout. Kind 18's start handler makes
     * it visible again.
     */
    public static final void endHidePrimaryText(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewVisibility.setVisibility(8, ((GiftBannerView) adapter.target).primaryText);
    }

    /**
     * End handler for kind 12. It scales primaryText to 0 rather than changing its visibility, so
     * the view keeps its layout slot. It skips the call when primaryText is null.
     */
    public static final void endShrinkPrimaryText(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ScalableTextView text = ((GiftBannerView) adapter.target).primaryText;
        if (text != null) {
            ViewProxies.setTextScale(text, 0f);
        }
    }

    /**
     * End handler for kind 14. It removes coinIconView from layout. Kinds 15 and 21 show it at
     * animation start.
     */
    public static final void endHideCoinIcon(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewVisibility.setVisibility(8, ((GiftBannerView) adapter.target).coinIconView);
    }

    /**
     * End handler for kind 16. It hides countView with the same steps as kinds 4, 5 and 24.
     */
    public static final void endHideCountB(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewVisibility.setVisibility(8, ((GiftBannerView) adapter.target).countView);
    }

    /**
     * End handler for kind 17. It invokes the Function0 target after the platform end hook.
     */
    public static final void endInvokeCallbackB(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ((Function0<kotlin.Unit>) adapter.target).invoke();
    }

    /**
     * End handler for kind 19. It invokes the Function0 target after the platform end hook.
     */
    public static final void endInvokeCallbackC(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ((Function0<kotlin.Unit>) adapter.target).invoke();
    }

    /**
     * End handler for kind 20. It hides coinIconView, the same as kind 14.
     */
    public static final void endHideCoinIconAlt(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewVisibility.setVisibility(8, ((GiftBannerView) adapter.target).coinIconView);
    }

    /**
     * End handler for kind 23. It invokes the Function0 target after the platform end hook.
     */
    public static final void endInvokeCallbackD(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ((Function0<kotlin.Unit>) adapter.target).invoke();
    }

    /**
     * End handler for kind 24. It hides countView.
     */
    public static final void endHideCountC(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewVisibility.setVisibility(8, ((GiftBannerView) adapter.target).countView);
    }

    /**
     * End handler for kind 28. It turns the new-message button back on. The start handler for kind
     * 28 logs the mention-remind event instead. Kind 82's start handler is the one that disables
     * this button, and kind 82's end handler does not re-enable it.
     */
    public static final void endEnableNewMessageButton(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ((PublicScreenWidget) adapter.target).newMessageButton.setEnabled(true);
    }

    /**
     * End handler for kind 31. It first makes the dim view non-clickable and removes it, then
     * notifies the controller, and only then fades the hint and guide views. This order means no
     * click reaches the dimmer while the two 200 ms fades run.
     */
    public static final void endResetGuideDimmer(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ((GuideDimmerController) adapter.target).dimView.setClickable(false);
        // The view is already non-clickable on the line above, so taps during the visibility
        // change are ignored.
        ViewProxies.setVisibilityCompat(8, ((GuideDimmerController) adapter.target).dimView);
        ((GuideDimmerController) adapter.target).onDimmerHidden();
        ((GuideDimmerController) adapter.target).hintView.animate().alpha(0.0f).setDuration(200L).start();
        // Alpha is set to 1 before the fade so the guide view always fades from fully opaque over
        // 200 ms, even if an earlier animation left it partly transparent.
        ViewProxies.restoreAlpha(((GuideDimmerController) adapter.target).guideView, 1.0f);
        ((GuideDimmerController) adapter.target).guideView.animate().alpha(0.0f).setDuration(200L).start();
    }

    /**
     * End handler for kind 32. The target is a TargetRunnable whose own target is the notify
     * widget. It schedules widget.hideTask to run 2000 ms after the show animation ends.
     */
    public static final void endPostDelayNotify(AnimatorCallbackAdapter adapter, Animator animator) {
        LiveRoomNotifyWidget widget = (LiveRoomNotifyWidget) ((TargetRunnable) adapter.target).target;
        // With no notifyView there is no view to post on, so nothing is scheduled and the notice
        // is not hidden by this path.
        if (widget.notifyView == null) return;
        HandlerHook.viewPostDelay(widget.notifyView, widget.hideTask, 2000L);
    }

    public static final void endHideLikeView(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewProxies.setVisibilityDelayed(4, ((LikeUserInfoAnimWidget) adapter.target).lottieView);
    }

    /**
     * End handler for kind 34. It collapses the follow card and asks ViewProxies.scheduleAfter to
     * act after the card's duration on the widget's Handler. Kind 34's start handler shows the
     * card, and its cancel handler collapses it too.
     */
    public static final void endShowFollowCardTimer(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ProgrammedLiveFollowCardWidget) adapter.target).setCollapsed(true);
        Handler handler = ((ProgrammedLiveFollowCardWidget) adapter.target).getHandler();
        FollowCard card = ((ProgrammedLiveFollowCardWidget) adapter.target).card;
        // The default applies when either the card or its duration is null. For example, a card
        // with duration 3000 waits 3000 ms, while a null card waits 5000 ms.
        long duration = (card == null || card.duration == null) ? 5000L : card.duration;
        ViewProxies.scheduleAfter(2, duration, handler);
    }

    /**
     * End handler for kind 37. It restores the clear-screen views hidden by kind 59's start
     * handler. Each view gets back the visibility stored in the matching *Visibility field instead
     * of a fixed value.
     */
    public static final void endClearScreenLayout(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewProxies.resetTranslation(((ClearScreenUserInfoWidget) adapter.target).topBanner, 0f);
        ClearScreenUserInfoWidget widget = (ClearScreenUserInfoWidget) adapter.target;
        ScalableTextView titleView = widget.titleView;
        ViewVisibility.setVisibility(widget.titleVisibility, titleView);
        View subtitleView = widget.subtitleView;
        ViewVisibility.setVisibility(widget.subtitleVisibility, subtitleView);
        // Tabs are restored when the opt setting is off, and also when it is on but the widget is
        // not destroyed. They are skipped only when the setting is enabled and the widget is
        // already destroyed.
        if (!LiveClearUserInfoWidgetOptSetting.INSTANCE.enable() || !((ClearScreenUserInfoWidget) adapter.target).isDestroyed) {
            UserInfoTabView giftTab = widget.giftTab;
            ViewVisibility.setVisibility(widget.giftTabVisibility, giftTab);
            View mainTab = widget.mainTab;
            ViewVisibility.setVisibility(widget.mainTabVisibility, mainTab);
            // The widget is read through its LiveRoomUserInfoWidget type to reach linkTab and
            // linkTabVisibility. This assignment shows that ClearScreenUserInfoWidget is a
            // LiveRoomUserInfoWidget.
            LiveRoomUserInfoWidget userInfo = (ClearScreenUserInfoWidget) adapter.target;
            View linkTab = userInfo.linkTab;
            ViewVisibility.setVisibility(userInfo.linkTabVisibility, linkTab);
        }
    }

    /**
     * End handler for kind 38. The target is a TargetRunnable that wraps the user-info widget. It
     * hides the gift tab, clears tabChanging, and then picks exactly one tab method to call.
     */
    public static final void endRefreshUserInfo(AnimatorCallbackAdapter adapter, Animator animator) {
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target;
        BannerHostView overlay = widget.cardOverlay;
        // While an overlay animation holds animationBlocked, restoreDefault replaces all tab
        // handling below and the method returns at once. A null overlay counts as not blocked.
        if (overlay != null && overlay.animationBlocked) {
            widget.restoreDefault();
            return;
        }
        ViewVisibility.setVisibility(8, widget.giftTab);
        ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).tabChanging = false;
        // Example: if the trust-info setting reports high priority, tabs exist and the widget is
        // inactive, showTab(false) runs. If the widget is active, showLinkTab runs. If either of
        // the first two conditions fails, showDefaultTab runs.
        if (LiveTrustInfoPrioritySetting.INSTANCE.isHighPriority()
                && ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).hasTabs()) {
            if (!((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).isActive()) {
                ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).showTab(false);
                return;
            } else {
                ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).showLinkTab();
                return;
            }
        }
        ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).showDefaultTab();
    }

    /**
     * End handler for kind 39, for a user-info widget wrapped in a TargetRunnable. It clears
     * pendingUpdate and then resolves which tab to show through a chain of rules. Every path ends
     * in exactly one notifyTabChanged call, either before an early return or at the bottom.
     */
    public static final void endUserInfoToggle(AnimatorCallbackAdapter adapter, Animator animator) {
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target;
        widget.pendingUpdate = false;
        BcToggleInfo info = widget.pendingToggleInfo;
        // A pending toggle wins only while the gift tab is the visible one. The field is cleared
        // before applyToggle, so a toggle is consumed once even if this listener fires again.
        if (info != null && widget.visibleTab == widget.giftTab) {
            widget.pendingToggleInfo = null;
            widget.applyToggle(info);
            ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).notifyTabChanged();
            return;
        }
        // The pro-time path is taken when pro-time is not disabled and the experiment value is 0.
        // In that case the only change is moving to the main tab, and only when the link tab is
        // visible and the selected tab is shop or gift.
        if (!widget.proTimeDisabled && LiveProTimeExpSetting.INSTANCE.getValue() == 0) {
            LiveRoomUserInfoWidget owner = (LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target;
            if (owner.visibleTab == owner.linkTab) {
                View selected = owner.selectedTab;
                if (selected == owner.shopTab || selected == owner.giftTab) {
                    owner.switchToMainTab();
                }
            }
        } else {
            // In the high-priority path with tabs, the selected tab decides the action. Each
            // matching branch notifies and returns, so at most one of the four branches below
            // runs.
            if (LiveTrustInfoPrioritySetting.INSTANCE.isHighPriority()
                    && ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).hasTabs()) {
                // Computed once so each branch below uses the same active state.
                boolean inactive = !((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).isActive();
                LiveRoomUserInfoWidget owner = (LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target;
                View selected = owner.selectedTab;
                if (selected == owner.mainTab) {
                    // A queued toggle is consumed and applied before falling back to the inactive
                    // or active choice. For example, with main selected and no queued toggle on an
                    // active widget, showLinkTab runs.
                    BcToggleInfo queued = owner.queuedToggleInfo;
                    if (queued != null) {
                        owner.queuedToggleInfo = null;
                        owner.applyToggle(queued);
                    } else if (inactive) {
                        owner.showTab(false);
                    } else {
                        owner.showLinkTab();
                    }
                    ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).notifyTabChanged();
                    return;
                }
                // For the gift tab, tabChanging is also cleared before choosing between
                // showTab(false) when inactive and showLinkTab when active.
                if (selected == owner.giftTab) {
                    owner.tabChanging = false;
                    if (inactive) {
                        owner.showTab(false);
                    } else {
                        owner.showLinkTab();
                    }
                    ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).notifyTabChanged();
                    return;
                }
                if (selected == owner.linkTab) {
                    owner.showLinkTab();
                    ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).notifyTabChanged();
                    return;
                }
                if (selected == owner.shopTab) {
                    owner.showShopTab();
                    ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).notifyTabChanged();
                    return;
                }
            }
            // Fallback, reached when the priority path does not apply or the selected tab matched
            // none of main, gift, link or shop. A selected link tab always shows the link tab.
            LiveRoomUserInfoWidget owner = (LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target;
            if (owner.selectedTab == owner.linkTab) {
                owner.showLinkTab();
            } else if (owner.hasTabs()) {
                LiveRoomUserInfoWidget current = (LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target;
                View selected = current.selectedTab;
                if (selected == current.shopTab) {
                    current.showShopTab();
                } else if (selected == current.mainTab || selected == current.giftTab) {
                    if (current.isActive()) {
                        ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).showDefaultTab();
                    } else {
                        ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).showTab(false);
                    }
                }
            } else {
                // Without tabs, only a shop or gift selection leads to showTab(false). Any other
                // selection changes nothing before the final notify.
                LiveRoomUserInfoWidget current = (LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target;
                View selected = current.selectedTab;
                if (selected == current.shopTab || selected == current.giftTab) {
                    current.showTab(false);
                }
            }
        }
        ((LiveRoomUserInfoWidget) ((TargetRunnable) adapter.target).target).notifyTabChanged();
    }

    /**
     * End handler for kind 41. The target is a plain View, hidden through VisibilityToggle.
     */
    public static final void endSetGone(AnimatorCallbackAdapter adapter, Animator animator) {
        VisibilityToggle.hide((View) adapter.target);
    }

    /**
     * End handler for kind 42. It removes eggContainer from layout. Kind 42's start handler makes
     * it visible, so the container shows only between the start and end callbacks, and a cancel
     * also reaches this.
     */
    public static final void endHideLikeBadge(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        ViewProxies.setVisibilityCompat(8, ((LikeUserInfoAnimWidget) adapter.target).eggContainer);
    }

    /**
     * End handler for kind 43. animationView, which may be null, goes to the delayed-visibility
     * helper with 4, Android's View.INVISIBLE, so the view keeps its layout space.
     */
    public static final void endClearLottie(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        AnimatedIconView iconView = ((AnimatedIconHolder) adapter.target).animationView;
        ViewProxies.setVisibilityDelayed(4, iconView == null ? null : iconView);
    }

    /**
     * End handler for kind 46. It hides the pin card and releases the previous view. Kind 44's
     * start handler later reattaches pinCardView to the container before showing it.
     */
    public static final void endHidePinCard(AnimatorCallbackAdapter adapter, Animator animator) {
        ((LivePinCardHorizontalWidget) adapter.target).hide();
        ((LivePinCardHorizontalWidget) adapter.target).releasePreviousView();
    }

    /**
     * End handler for kind 47. It hides only, with no release, and pairs with kind 45's show-only
     * start.
     */
    public static final void endHidePinCardOnly(AnimatorCallbackAdapter adapter, Animator animator) {
        ((LivePinCardHorizontalWidget) adapter.target).hide();
    }

    /**
     * End handler for kind 48. It sets the root view's alpha to 0 and then hides the content. Kind
     * 48's start handler sets alpha back to 1, so a reused widget becomes visible again on the
     * next run.
     */
    public static final void endMarketingFade(AnimatorCallbackAdapter adapter, Animator animator) {
        View view = ((LiveMarketingWidget) adapter.target).getView();
        if (view != null) {
            ViewProxies.setAlpha(view, 0f);
        }
        ((LiveMarketingWidget) adapter.target).hideContent();
    }

    /**
     * End handler for kind 49, which undoes its start handler. The start sets endToEnd to -1 and
     * content alpha to 0. This end sets endToEnd to 0 and content alpha back to 1. Width stays 0
     * in both.
     */
    public static final void endMarketingLayout(AnimatorCallbackAdapter adapter, Animator animator) {
        View view = ((LiveMarketingWidget) adapter.target).topView;
        ViewGroup.LayoutParams layoutParams = view == null ? null : view.getLayoutParams();
        // If topView is missing or has another params type, nothing changes, including the content
        // alpha.
        if (layoutParams instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams target = (ConstraintLayoutParams) layoutParams;
            if (target != null) {
                target.width = 0;
                target.endToEnd = 0;
                View topView = ((LiveMarketingWidget) adapter.target).topView;
                if (topView != null) {
                    ViewProxies.setLayoutParams(topView, target);
                }
                View contentView = ((LiveMarketingWidget) adapter.target).contentView;
                if (contentView != null) {
                    ViewProxies.setAlpha(contentView, 1f);
                }
            }
        }
    }

    /**
     * End handler for kind 50. It only calls the platform hook. Kind 50's start handler expects
     * the target to be a ToolbarHolder.
     */
    public static final void endNoOpSuper(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
    }

    /**
     * End handler for kind 51. It hides the combo tray. Kind 52's start handler shows it.
     */
    public static final void endHideComboTray(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ExtendedCommentComboTrayWidget) adapter.target).hide();
    }

    /**
     * End handler for kind 53. It removes dismissView from layout. Kinds 57, 60 and 62 do the
     * same.
     */
    public static final void endHideDismissView(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(8, ((LiveRoomUserInfoWidget) adapter.target).dismissView);
    }

    /**
     * End handler for kind 54. It recolors the banner background with the theme color for
     * attribute c76 when that background is a GradientDrawable. For any other drawable type, it
     * falls back to the static applyDefaultStyle.
     */
    public static final void endRecolorBanner(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        if (((BannerHostView) adapter.target).bannerBackground.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) ((BannerHostView) adapter.target).bannerBackground.getBackground())
                    .setColor(ThemeAttributeResolver.resolveThemeColor(R.attr.c76, ((BannerHostView) adapter.target).context));
        } else {
            BannerHostView.applyDefaultStyle();
        }
    }

    /**
     * End handler for kind 55. Alpha goes back to 1 right after hiding, so the next time
     * bannerText is shown it starts opaque. Kind 64 does the same steps without the followAnim
     * dismissal.
     */
    public static final void endHideBannerViews(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(8, ((BannerHostView) adapter.target).bannerText);
        ViewProxies.resetAlpha(((BannerHostView) adapter.target).bannerText, 1f);
        ViewVisibility.setVisibility(8, ((BannerHostView) adapter.target).bannerContent);
        FollowAnimView followAnim = ((BannerHostView) adapter.target).followAnim;
        // followAnim is optional, so it is dismissed only when present.
        if (followAnim != null) {
            followAnim.dismiss();
        }
    }

    /**
     * End handler for kind 56. It dismisses the card overlay when the widget has one.
     */
    public static final void endDismissFollow(AnimatorCallbackAdapter adapter, Animator animator) {
        BannerHostView followView = ((LiveRoomUserInfoWidget) adapter.target).cardOverlay;
        if (followView != null) {
            followView.dismiss();
        }
    }

    /**
     * End handler for kind 57. It hides dismissView.
     */
    public static final void endHideDismissView2(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(8, ((LiveRoomUserInfoWidget) adapter.target).dismissView);
    }

    /**
     * End handler for kind 58, the counterpart of kind 36's start handler. It unblocks the
     * overlay, turns animating on, turns clipping off, shows the info and avatar views, may switch
     * tab, and re-adds flag 4096, which that start removed.
     */
    public static final void endClearScreenReset(AnimatorCallbackAdapter adapter, Animator animator) {
        ClearScreenUserInfoWidget widget = (ClearScreenUserInfoWidget) adapter.target;
        BannerHostView overlay = widget.cardOverlay;
        if (overlay != null) {
            overlay.animationBlocked = false;
        }
        widget.setAnimating(true);
        ((ClearScreenUserInfoWidget) adapter.target).setClipping(false);
        VisibilityToggle.show(((ClearScreenUserInfoWidget) adapter.target).infoView);
        VisibilityToggle.show(((ClearScreenUserInfoWidget) adapter.target).avatarView);
        LiveRoomUserInfoWidget userInfo = (ClearScreenUserInfoWidget) adapter.target;
        if (!userInfo.isActive()) {
            // Example: for an inactive widget with pro-time enabled and linkTabVisibility 0
            // (View.VISIBLE), it switches to the main tab. For any other visibility, or with
            // pro-time disabled, it switches to tabModeTarget. Active widgets keep their tab.
            if (!userInfo.proTimeDisabled && userInfo.linkTabVisibility == 0) {
                userInfo.switchToMainTab();
            } else {
                userInfo.switchToTab(userInfo.tabModeTarget);
            }
        }
        ((ClearScreenUserInfoWidget) adapter.target).addFlag(4096);
    }

    /**
     * End handler for kind 60. It hides dismissView.
     */
    public static final void endHideDismissView3(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(8, ((LiveRoomUserInfoWidget) adapter.target).dismissView);
    }

    /**
     * End handler for kind 61. It dismisses the overlay and makes the close button and current tab
     * non-clickable. Kind 61's start handler prepares the same overlay and clears the tab's
     * padding.
     */
    public static final void endDismissCardOverlay(AnimatorCallbackAdapter adapter, Animator animator) {
        BannerHostView cardOverlay = ((LiveRoomUserInfoWidget) adapter.target).cardOverlay;
        if (cardOverlay != null) {
            cardOverlay.dismiss();
        }
        ((LiveRoomUserInfoWidget) adapter.target).closeButton.setClickable(false);
        ((LiveRoomUserInfoWidget) adapter.target).currentTab.setClickable(false);
        // Only GradientDrawable backgrounds get the 13.5 dp corner radius. Any other drawable is
        // left as it is.
        Drawable background = ((LiveRoomUserInfoWidget) adapter.target).currentTab.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background)
                    .setCornerRadius(DisplayUtils.dpToPx(13.5f));
        }
    }

    /**
     * End handler for kind 62. It hides dismissView.
     */
    public static final void endHideDismissView4(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(8, ((LiveRoomUserInfoWidget) adapter.target).dismissView);
    }

    /**
     * End handler for kind 63, with the same recolor steps as kind 54.
     */
    public static final void endRecolorBanner2(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        if (((BannerHostView) adapter.target).bannerBackground.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) ((BannerHostView) adapter.target).bannerBackground.getBackground())
                    .setColor(ThemeAttributeResolver.resolveThemeColor(R.attr.c76, ((BannerHostView) adapter.target).context));
        } else {
            BannerHostView.applyDefaultStyle();
        }
    }

    /**
     * End handler for kind 64. It hides bannerText, resets its alpha and hides bannerContent, but
     * leaves followAnim alone.
     */
    public static final void endHideBannerViews2(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(8, ((BannerHostView) adapter.target).bannerText);
        ViewProxies.resetAlpha(((BannerHostView) adapter.target).bannerText, 1f);
        ViewVisibility.setVisibility(8, ((BannerHostView) adapter.target).bannerContent);
    }

    /**
     * End handler for kind 65. It moves the banner to the FOLLOWED state once the follow animation
     * completes.
     */
    public static final void endSetFollowed(AnimatorCallbackAdapter adapter, Animator animator) {
        ((BannerHostView) adapter.target).setState(FollowState.FOLLOWED);
    }

    /**
     * End handler for kind 66. It hides the SlideRevealView that kind 40's start handler shows.
     */
    public static final void endSetGoneBanner(AnimatorCallbackAdapter adapter, Animator animator) {
        VisibilityToggle.hide((SlideRevealView) adapter.target);
    }

    /**
     * End handler for kind 67. It tints the banner with the theme color for attribute c5b,
     * resolved against the banner's own context.
     */
    public static final void endTintBanner(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        BannerHostView bannerHost = (BannerHostView) adapter.target;
        bannerHost.setBannerColor(ThemeAttributeResolver.resolveThemeColor(R.attr.c5b, bannerHost.context));
    }

    /**
     * End handler for kind 68. It removes bannerAux from layout.
     */
    public static final void endHideBannerAux(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(8, ((BannerHostView) adapter.target).bannerAux);
    }

    /**
     * End handler for kind 69. It sets currentTab to 4 (View.INVISIBLE, keeping its space) and
     * shows placeholderTab. After a cancel, cancelUserInfoHide runs first and then this.
     */
    public static final void endSwapTabs(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(4, ((LiveRoomUserInfoWidget) adapter.target).currentTab);
        ViewVisibility.setVisibility(0, ((LiveRoomUserInfoWidget) adapter.target).placeholderTab);
    }

    /**
     * End handler for kind 70. It restores scale and alpha and posts
     * UserContainerWidgetChangeEvent on the banner's data channel. No event is posted when the
     * channel is null.
     */
    public static final void endChannelEvent(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewProxies.setScaleX(((BannerHostView) adapter.target).bannerIcon, 1f);
        ViewProxies.setAlpha(((BannerHostView) adapter.target).bannerContent, 1f);
        DataChannel dataChannel = ((BannerHostView) adapter.target).channel;
        if (dataChannel != null) {
            dataChannel.postEvent(UserContainerWidgetChangeEvent.class);
        }
    }

    /**
     * End handler for kind 71. It adds flag 16, which kind 69's start handler removes, resets the
     * widget, hides the hint and restores the background resource when a background view exists.
     */
    public static final void endResetRoomUserInfo(AnimatorCallbackAdapter adapter, Animator animator) {
        ((LiveRoomUserInfoWidget) adapter.target).addFlag(16);
        ((LiveRoomUserInfoWidget) adapter.target).resetState();
        ViewVisibility.setVisibility(8, ((LiveRoomUserInfoWidget) adapter.target).hintView);
        View bg = ((LiveRoomUserInfoWidget) adapter.target).backgroundView;
        if (bg != null) {
            bg.setBackgroundResource(R.drawable.ea1);
        }
        ((LiveRoomUserInfoWidget) adapter.target).statusController.reset();
    }

    /**
     * End handler for kind 72. It hides the avatar card.
     */
    public static final void endSetGoneCard(AnimatorCallbackAdapter adapter, Animator animator) {
        VisibilityToggle.hide(((ProfileGuideAnimator) adapter.target).avatarCard);
    }

    /**
     * End handler for kind 73. It passes 4 to applyVisibility, and kind 73's start handler passes
     * 0.
     */
    public static final void endApplyVisibility4(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ProfileGuideAnimator) adapter.target).applyVisibility(4);
    }

    /**
     * End handler for kind 75. It adjusts the badge frame's margins by bannerMode, hides the
     * counter, and then, when a transition root exists, animates bounds and starts a delayed
     * follow-up.
     */
    public static final void endAnimateLayout(AnimatorCallbackAdapter adapter, Animator animator) {
        if (((BannerHostView) adapter.target).badgeFrame.getLayoutParams() instanceof FrameLayout.LayoutParams
                && ((BannerHostView) adapter.target).bannerMode != 2) {
            // The cast holds because FrameLayout.LayoutParams extends
            // ViewGroup.MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((BannerHostView) adapter.target).badgeFrame.getLayoutParams();
            int mode = ((BannerHostView) adapter.target).bannerMode;
            // Mode 1 sets only the end margin to 9 dp. Mode 3 sets both start and end to 6 dp.
            // Mode 2 skips this block. Any other mode reapplies the params unchanged.
            if (mode == 1) {
                params.setMarginEnd((int) DisplayUtils.dpToPx(9.0f));
            } else if (mode == 3) {
                params.setMarginStart((int) DisplayUtils.dpToPx(6.0f));
                params.setMarginEnd((int) DisplayUtils.dpToPx(6.0f));
            }
            ViewProxies.applyLayoutParams(((BannerHostView) adapter.target).badgeFrame, params);
        }
        ViewVisibility.setVisibility(8, ((BannerHostView) adapter.target).badgeCounter);
        // Without a transition root, there is neither a bounds animation nor a follow-up timer.
        if (((BannerHostView) adapter.target).transitionRoot == null) {
            return;
        }
        // ChangeBounds runs for 200 ms, and the interval below is delayed by the same 200 ms and
        // observed on the main thread. The ActionConsumer built with this adapter and code 106
        // therefore runs after the bounds change.
        Transition transition = new ChangeBounds();
        transition.setDuration(200L);
        TransitionManager.beginDelayedTransition((ViewGroup) ((BannerHostView) adapter.target).transitionRoot, transition);
        ((BannerHostView) adapter.target).timerHolder
                .subscribe(EventStream.intervalOf(1)
                        .delay(200L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.mainThread())
                        .doOnNext(new ActionConsumer(adapter, 106)).build());
    }

    /**
     * End handler for kind 77. It hides the notice, clears currentMessage before telling the
     * shared NotifyMessageQueue that the message finished, clears the pending request and posts
     * false on HourlyRankRewardVisibilityChangedChannel.
     */
    public static final void endNotifyFinish77(AnimatorCallbackAdapter adapter, Animator animator) {
        LiveRoomNotifyWidget widget = (LiveRoomNotifyWidget) adapter.target;
        // With keepVisible, only notifyView is removed from layout and the widget itself is not
        // hidden. Otherwise widget.hide() runs.
        if (widget.keepVisible) {
            View view = widget.notifyView;
            if (view != null) {
                ViewProxies.setVisibilityCompat(8, view);
            }
        } else {
            widget.hide();
        }

        ((LiveRoomNotifyWidget) adapter.target).currentMessage = null;
        NotifyMessageQueue.INSTANCE.onMessageFinish();
        ((LiveRoomNotifyWidget) adapter.target).clearPendingRequest();
        // The log entry and the false post both happen only when the widget has a data channel.
        if (((LiveRoomNotifyWidget) adapter.target).dataChannel != null) {
            LiveLogger.log("MainFrame#anim", "room-2-post event: false");
            ((LiveRoomNotifyWidget) adapter.target).dataChannel.post(HourlyRankRewardVisibilityChangedChannel.class, Boolean.valueOf(false));
        }

    }

    /**
     * End handler for kind 78, with the same steps as kind 77 except that clearPendingRequest is
     * not called and the log text differs.
     */
    public static final void endNotifyFinish78(AnimatorCallbackAdapter adapter, Animator animator) {
        LiveRoomNotifyWidget widget = (LiveRoomNotifyWidget) adapter.target;
        if (widget.keepVisible) {
            View view = widget.notifyView;
            if (view != null) {
                ViewProxies.setVisibilityCompat(8, view);
            }
        } else {
            widget.hide();
        }

        ((LiveRoomNotifyWidget) adapter.target).currentMessage = null;
        NotifyMessageQueue.INSTANCE.onMessageFinish();
        if (((LiveRoomNotifyWidget) adapter.target).dataChannel != null) {
            LiveLogger.log("MainFrame#anim", "room-4-post event: false");
            ((LiveRoomNotifyWidget) adapter.target).dataChannel.post(HourlyRankRewardVisibilityChangedChannel.class, Boolean.valueOf(false));
        }

    }

    /**
     * End handler for kind 79. It asks the badge's invalidator to redraw when one is attached.
     */
    public static final void endInvalidate(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        InvalidateForwarder forwarder = ((BadgeViewState) adapter.target).invalidator;
        if (forwarder != null) {
            forwarder.invalidate();
        }

    }

    /**
     * End handler for kind 80. It releases the guide hand's touch listener handle if present. Kind
     * 81 hides the layout instead.
     */
    public static final void endReleaseTouch(AnimatorCallbackAdapter adapter, Animator animator) {
        TouchListenerHandle touchListener = ((GuideHandLayout) adapter.target).touchListener;
        if (touchListener != null) {
            touchListener.release();
        }

    }

    /**
     * End handler for kind 81. It hides the guide hand layout.
     */
    public static final void endSetGoneGuideHand(AnimatorCallbackAdapter adapter, Animator animator) {
        VisibilityToggle.hide((GuideHandLayout) adapter.target);
    }

    /**
     * End handler for kind 82. It cancels animations running on headerView before the platform
     * hook.
     */
    public static final void endSuperAndSetAnchor(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewProxies.cancelAnimations(((PublicScreenWidget) adapter.target).headerView);
        adapter.callSuperOnAnimationEnd(animator);
    }

    /**
     * End handler for kind 83. It acts only while the widget is showing and exposureView is
     * VISIBLE (getVisibility() == 0). It hides the view, clears the shared bar flags, may post
     * CameraFocusViewGone, and logs the adjustment unless compensation is 0.
     */
    public static final void endExposureEnd(AnimatorCallbackAdapter adapter, Animator animator) {
        ExposureAdjustWidget widget = (ExposureAdjustWidget) adapter.target;
        if (widget.showing) {
            View exposureView = widget.exposureView;
            if (exposureView != null && exposureView.getVisibility() == 0) {
                View view = ((ExposureAdjustWidget) adapter.target).exposureView;
                if (view != null) {
                    VisibilityToggle.hide(view);
                }

                // These are static fields, so clearing them affects every ExposureAdjustWidget
                // instance, not only this target.
                ExposureBarState.barShown = false;
                ExposureBarState.barPending = false;
                // The camera-focus event is posted only when the opt setting's disable() returns
                // true and a data channel exists.
                if (LiveExposureOptSetting.INSTANCE.disable()) {
                    DataChannel dataChannel = ((ExposureAdjustWidget) adapter.target).getDataChannel();
                    if (dataChannel != null) {
                        dataChannel.postEvent(CameraFocusViewGone.class);
                    }
                }

                // A compensation of 0 ends here without logging. For example, a value of 2
                // continues and is recorded as adjusted_exp 2.
                if (((ExposureAdjustWidget) adapter.target).exposureCompensation == 0) {
                    return;
                }

                EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_live_focus_exposure_adjust");
                builder.setDataChannelLogs(((ExposureAdjustWidget) adapter.target).getDataChannel());
                // This builder takes the value first and the key second, as in putValue(0,
                // "is_dual_camera").
                builder.putValue(ServiceLocator
                        .getService(IBroadcastService.class).getBroadcastScene(), "select_scene");
                builder.putValue(0, "is_dual_camera");
                // Only a flag value of exactly 1 gives "front". A null value or any other number
                // gives "back".
                Integer flagValue = LiveCameraSettings.dualCameraFlag.getValue();
                builder.putValue(flagValue != null && flagValue.intValue() == 1 ? "front" : "back",
                        "camera_type");
                builder.putValue(((ExposureAdjustWidget) adapter.target).exposureCompensation, "adjusted_exp");
                // If no click source is tracked, the event reports "normal_click".
                String source = EntryTracker.clickSource;
                builder.putValue(source == null ? "normal_click" : source, "from");
                builder.send();
            }
        }

    }

    /**
     * End handler for kind 86. It sets the fragment's alpha target to 8 (View.GONE) when present.
     * Kind 85's start handler sets it to 0.
     */
    public static final void endHideCameraGroup(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        AlphaTarget target = ((AiReplyFragment) adapter.target).alphaTarget;
        if (target != null) {
            ViewProxies.setTargetVisibility(target, 8);
        }

    }

    /**
     * End handler for kind 88. It hides highlightBackground. Kind 87's start handler shows it.
     */
    public static final void endHideStatusGroup(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationEnd(animator);
        AlphaTarget background = ((ChatViewHolder) adapter.target).highlightBackground;
        if (background != null) {
            ViewProxies.setTargetVisibility(background, 8);
        }

    }

    /**
     * End handler for kind 89. It hides the camera preview. Kind 89's start handler shows it.
     */
    public static final void endSetGoneCamera(AnimatorCallbackAdapter adapter, Animator animator) {
        VisibilityToggle.hide(((LiveCoverCameraFragment) adapter.target).getPreview());
    }

    /**
     * Start handler for kind 0. It places both pivots 35 dp from the view's top-left corner, so
     * scale animations grow and shrink around that point. Kinds 1 and 84 do the same.
     */
    public static final void startPivotScaleA(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ViewGroup) adapter.target).setPivotX((int) DisplayUtils.dpToPx(35.0f));
        ((ViewGroup) adapter.target).setPivotY((int) DisplayUtils.dpToPx(35.0f));
    }

    /**
     * Start handler for kind 1, with the same pivots as kind 0.
     */
    public static final void startPivotScaleB(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ViewGroup) adapter.target).setPivotX((int) DisplayUtils.dpToPx(35.0f));
        ((ViewGroup) adapter.target).setPivotY((int) DisplayUtils.dpToPx(35.0f));
    }

    /**
     * Start handler for kind 6. It makes the badge's middleIcon visible.
     */
    public static final void startShowLeftText(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((FansClubBadgeAnimator) adapter.target).middleIcon);
    }

    /**
     * Start handler for kind 7. It shows countView so the count animation is visible from its
     * first frame.
     */
    public static final void startShowCountView(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((GiftBannerView) adapter.target).countView);
    }

    /**
     * Start handler for kind 8. It shows giftIconView.
     */
    public static final void startShowGiftIcon(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((GiftBannerView) adapter.target).giftIconView);
    }

    /**
     * Start handler for kind 13. It shows the avatar before calling the platform hook, while the
     * other start handlers here call the hook first.
     */
    public static final void startShowAvatar(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(0, ((GiftBannerView) adapter.target).avatarView);
        adapter.callSuperOnAnimationStart(animator);
    }

    /**
     * Start handler for kind 15. It shows coinIconView.
     */
    public static final void startShowCoinIcon(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((GiftBannerView) adapter.target).coinIconView);
    }

    /**
     * Start handler for kind 18. It shows primaryText, which kind 11's end handler hides.
     */
    public static final void startShowDurationText(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((GiftBannerView) adapter.target).primaryText);
    }

    /**
     * Start handler for kind 21. It shows coinIconView, the same as kind 15.
     */
    public static final void startShowCoinIconAlt(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((GiftBannerView) adapter.target).coinIconView);
    }

    /**
     * Start handler for kind 22. It shows giftIconView, the same as kind 8.
     */
    public static final void startShowGiftIconAlt(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((GiftBannerView) adapter.target).giftIconView);
    }

    /**
     * Start handler for kind 25. It shows rightIcon and sets leftIcon to 4 (View.INVISIBLE), so
     * the left icon keeps its space while the swap animates.
     */
    public static final void startShowBadgeViews(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewVisibility.setVisibility(0, ((FansClubBadgeAnimator) adapter.target).rightIcon);
        ViewVisibility.setVisibility(4, ((FansClubBadgeAnimator) adapter.target).leftIcon);
    }

    /**
     * Start handler for kind 26. It hides the guide when this animation begins.
     */
    public static final void startGuideShow(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ExtendedScreenGuideWidget) adapter.target).hideGuide();
    }

    /**
     * Start handler for kind 27. It first shifts the guide left by the content view's width, then,
     * only when a data channel exists, activates the guide lifecycle, shows the guide, marks
     * DisabledFlagKey true and reports the record.
     */
    public static final void startGuideSlide(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewProxies.setTranslationX(((ExtendedScreenGuideWidget) adapter.target).getGuideView(),
                -((float) ((ExtendedScreenGuideWidget) adapter.target).contentView.getWidth()));
        ExtendedScreenGuideWidget widget = (ExtendedScreenGuideWidget) adapter.target;
        DataChannel dataChannel = widget.dataChannel;
        if (dataChannel != null) {
            FeatureGuideMessage message = widget.guideMessage;
            if (message != null) {
                MsgNotifyLifecycleManager manager = MsgNotifyLifecycleManager.INSTANCE;
                GuideTrigger trigger = GuideTrigger.FEATURE_GUIDE;
                // The lookup goes from channel to a per-channel map and then from message to item.
                // If no map exists for this channel, null is passed to activate.
                Map items = (Map) ((LinkedHashMap) FeatureGuideRegistry.guideItemsByChannel).get(dataChannel);
                manager.activate(dataChannel, trigger, items != null ? (FeatureGuideItem) items.get(message) : null, null);
            }
            VisibilityToggle.show(widget.getGuideView());
            widget.dataChannel.put(DisabledFlagKey.class, Boolean.TRUE);
            widget.reportGuideRecord(true);
        }
    }

    /**
     * Start handler for kind 28. It sends the sampled mention-remind event with the widget's data
     * channel logs before calling the platform hook.
     */
    public static final void startMentionRemind(AnimatorCallbackAdapter adapter, Animator animator) {
        LiveWidget widget = (PublicScreenWidget) adapter.target;
        EventLogBuilder logBuilder = LiveEventFactory.createSampledEvent(
                "livesdk_mention_remind_show", LiveLogSampleConfigSetting.getSAMPLE_0());
        logBuilder.setDataChannelLogs(widget.dataChannel);
        logBuilder.send();
        adapter.callSuperOnAnimationStart(animator);
    }

    /**
     * Start handler for kind 29. It sets the slot icon to 4 (View.INVISIBLE) when present.
     */
    public static final void startHideSlotIcon(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ImageView iconImage = ((BottomLeftSlotWidget) adapter.target).iconImage;
        if (iconImage != null) {
            ViewProxies.setVisibilityFast(4, iconImage);
        }
    }

    /**
     * Start handler for kind 30. It sets the toolbar icon to 4 (View.INVISIBLE) without calling
     * the platform hook.
     */
    public static final void startHideToolbarIcon(AnimatorCallbackAdapter adapter, Animator animator) {
        ImageView iconView = ((LiveToolbarSlot) adapter.target).iconView;
        if (iconView != null) {
            ViewProxies.setVisibilityFast(4, iconView);
        }
    }

    /**
     * Start handler for kind 34. It shows the follow card. The end and cancel handlers for kind 34
     * collapse it.
     */
    public static final void startShowFollowCard(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ProgrammedLiveFollowCardWidget) adapter.target).show();
    }

    /**
     * Start handler for kind 35, undone by kind 2's end handler. It blocks the overlay, hides its
     * badge icon, stops animating and hides the info and avatar views. cardOverlay must be
     * non-null.
     */
    public static final void startUserInfoStart(AnimatorCallbackAdapter adapter, Animator animator) {
        BannerHostView cardOverlay = ((ProgrammedLiveUserInfoWidget) adapter.target).cardOverlay;
        cardOverlay.animationBlocked = true;
        ImageView badgeIcon = cardOverlay.badgeIcon;
        if (badgeIcon != null) {
            ViewVisibility.setVisibility(8, badgeIcon);
        }
        ((ProgrammedLiveUserInfoWidget) adapter.target).setAnimating(false);
        VisibilityToggle.hide(((ProgrammedLiveUserInfoWidget) adapter.target).infoView);
        VisibilityToggle.hide(((ProgrammedLiveUserInfoWidget) adapter.target).avatarView);
    }

    /**
     * Start handler for kind 36, undone by kind 58's end handler. It also tolerates a null
     * overlay, turns clipping on, prepares the animation and removes flag 4096.
     */
    public static final void startClearScreenStart(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ClearScreenUserInfoWidget) adapter.target).setAnimating(false);
        BannerHostView cardOverlay = ((ClearScreenUserInfoWidget) adapter.target).cardOverlay;
        if (cardOverlay != null) {
            cardOverlay.animationBlocked = true;
            ImageView imageView = cardOverlay.badgeIcon;
            if (imageView != null) {
                ViewVisibility.setVisibility(8, imageView);
            }
        }
        ((ClearScreenUserInfoWidget) adapter.target).setClipping(true);
        VisibilityToggle.hide(((ClearScreenUserInfoWidget) adapter.target).infoView);
        VisibilityToggle.hide(((ClearScreenUserInfoWidget) adapter.target).avatarView);
        ((ClearScreenUserInfoWidget) adapter.target).prepareAnimation();
        ((ClearScreenUserInfoWidget) adapter.target).removeFlag(4096);
    }

    /**
     * Start handler for kind 40. The offset is 0 in right-to-left layouts. Otherwise it is minus
     * slideDistance converted by dpToPx, so a distance of 20 gives minus dpToPx(20). The view is
     * then shown.
     */
    public static final void startRefreshRoomShift(AnimatorCallbackAdapter adapter, Animator animator) {
        ((SlideRevealView) adapter.target).translationOffset = DisplayUtils.isRtl()
                ? 0.0f
                : -DisplayUtils.dpToPx(((SlideRevealView) adapter.target).slideDistance);
        VisibilityToggle.show((SlideRevealView) adapter.target);
    }

    /**
     * Start handler for kind 42. It makes eggContainer visible. Kind 42's end handler hides it.
     */
    public static final void startShowLikeView(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ViewProxies.setVisibilityCompat(0, ((LikeUserInfoAnimWidget) adapter.target).eggContainer);
    }

    /**
     * Start handler for kind 44. When a container exists, it moves pinCardView into it and then
     * shows the card. Without a container, it only calls show.
     */
    public static final void startShowPinCard(AnimatorCallbackAdapter adapter, Animator animator) {
        LivePinCardHorizontalWidget widget = ((LivePinCardHorizontalWidget) adapter.target);
        ViewGroup viewGroup = widget.container;
        if (viewGroup != null) {
            // Android's addView throws IllegalStateException for a child that already has a
            // parent, so the card is detached from its current parent first.
            if (widget.pinCardView.getParent() instanceof ViewGroup) {
                ((ViewGroup) widget.pinCardView.getParent()).removeView(widget.pinCardView);
            }
            viewGroup.addView(widget.pinCardView);
        }
        ((LivePinCardHorizontalWidget) adapter.target).show();
    }

    /**
     * Start handler for kind 45. It shows the card without reattaching it.
     */
    public static final void startShowPinCardOnly(AnimatorCallbackAdapter adapter, Animator animator) {
        ((LivePinCardHorizontalWidget) adapter.target).show();
    }

    /**
     * Start handler for kind 48. It makes the root view opaque again after kind 48's end handler
     * faded it to 0.
     */
    public static final void startMarketingFadeIn(AnimatorCallbackAdapter adapter, Animator animator) {
        View view = ((LiveMarketingWidget) adapter.target).getView();
        if (view != null) {
            ViewProxies.setAlpha(view, 1f);
        }
    }

    /**
     * Start handler for kind 49. It sets width 0 and endToEnd -1 on topView, makes the root
     * opaque, sets the content to alpha 0 and then calls showContent, so the content starts
     * transparent. Kind 49's end handler restores the content alpha.
     */
    public static final void startMarketingLayout(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewGroup.LayoutParams layoutParams;
        if (((LiveMarketingWidget) adapter.target).topView != null) {
            layoutParams = ((LiveMarketingWidget) adapter.target).topView.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (layoutParams instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams target = (ConstraintLayoutParams) layoutParams;
            if (target != null) {
                target.width = 0;
                target.endToEnd = -1;
                View topView = ((LiveMarketingWidget) adapter.target).topView;
                if (topView != null) {
                    ViewProxies.setLayoutParams(topView, target);
                }
                View rootView = ((LiveMarketingWidget) adapter.target).getView();
                if (rootView != null) {
                    ViewProxies.setAlpha(rootView, 1f);
                }
                View view = ((LiveMarketingWidget) adapter.target).contentView;
                if (view != null) {
                    ViewProxies.setAlpha(view, 0f);
                }
                ((LiveMarketingWidget) adapter.target).showContent();
            }
        }
    }

    /**
     * Start handler for kind 50. The target is a ToolbarHolder whose slot is a
     * ToolbarIconSlotPresenter. The slot's icon is set to 4 (View.INVISIBLE) when present.
     */
    public static final void startShowToolbarIcon(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        LiveIconView icon = ((ToolbarIconSlotPresenter) ((ToolbarHolder) adapter.target).slot).slotIcon;
        if (icon != null) {
            ViewProxies.setIconVisibility(icon, 4);
        }
    }

    /**
     * Start handler for kind 52. It shows the combo tray that kind 51's end handler hides.
     */
    public static final void startShowComboTray(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ExtendedCommentComboTrayWidget) adapter.target).show();
    }

    /**
     * Start handler for kind 59. It hides the title, subtitle and three tabs. Kind 37's end
     * handler restores each one from its saved visibility field.
     */
    public static final void startClearScreenViews(AnimatorCallbackAdapter adapter, Animator animator) {
        VisibilityToggle.hide(((ClearScreenUserInfoWidget) adapter.target).titleView);
        VisibilityToggle.hide(((ClearScreenUserInfoWidget) adapter.target).subtitleView);
        VisibilityToggle.hide(((ClearScreenUserInfoWidget) adapter.target).giftTab);
        VisibilityToggle.hide(((ClearScreenUserInfoWidget) adapter.target).linkTab);
        VisibilityToggle.hide(((ClearScreenUserInfoWidget) adapter.target).mainTab);
    }

    /**
     * Start handler for kind 61. It prepares the overlay if present, removes all padding from
     * currentTab and begins a DefaultTransition on it, so the layout change animates.
     */
    public static final void startPaddingTransition(AnimatorCallbackAdapter adapter, Animator animator) {
        BannerHostView followView = ((LiveRoomUserInfoWidget) adapter.target).cardOverlay;
        if (followView != null) {
            followView.prepare();
        }
        ((LiveRoomUserInfoWidget) adapter.target).currentTab.setPadding(0, 0, 0, 0);
        LayoutTransitions.begin(((LiveRoomUserInfoWidget) adapter.target).currentTab, new DefaultTransition());
    }

    /**
     * Start handler for kind 69. It removes flag 16 and, only once per widget because
     * layoutApplied is set afterwards, caps roomInfoContainer's constraint max width at the dpToPx
     * value for 90 dp.
     */
    public static final void startSnapWidth(AnimatorCallbackAdapter adapter, Animator animator) {
        ((LiveRoomUserInfoWidget) adapter.target).removeFlag(16);
        LiveRoomUserInfoWidget widget = (LiveRoomUserInfoWidget) adapter.target;
        if (!widget.layoutApplied && widget.roomInfoContainer != null) {
            if (!widget.proTimeDisabled) {
                int maxWidth = (int) DisplayUtils.dpToPx(90.0f);
                int width = widget.roomInfoContainer.getWidth();
                // Example: with a limit L, a width of 0 (not laid out yet) or any width above L is
                // capped, while a width between 1 and L leaves the params alone.
                if (width <= 0 || width > maxWidth) {
                    View container = widget.roomInfoContainer;
                    // Params of any other type end the method without setting layoutApplied, so a
                    // later start can try again.
                    if (!(container.getLayoutParams() instanceof ConstraintLayoutParams)) {
                        return;
                    }
                    ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) container.getLayoutParams();
                    // The previous max width is saved before it is overwritten, so it can be
                    // restored later.
                    widget.savedMaxWidth = layoutParams.matchConstraintMaxWidth;
                    layoutParams.matchConstraintMaxWidth = maxWidth;
                    ViewProxies.setLayoutParams(widget.roomInfoContainer, layoutParams);
                    widget.layoutApplied = true;
                }
            }
        }
    }

    /**
     * Start handler for kind 73. It makes the guide visible, then posts a TargetRunnable built
     * with code 225 through HandlerHook on anchorView, so that step runs after this callback
     * returns.
     */
    public static final void startPinPivot(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ProfileGuideAnimator) adapter.target).applyVisibility(0);
        ProfileGuideAnimator target = (ProfileGuideAnimator) adapter.target;
        HandlerHook.viewPost(target.anchorView, new TargetRunnable(target, 225));
    }

    /**
     * Start handler for kind 74. It makes the badge frame visible.
     */
    public static final void startShowBubble(AnimatorCallbackAdapter adapter, Animator animator) {
        ViewVisibility.setVisibility(0, ((BannerHostView) adapter.target).badgeFrame);
    }

    /**
     * Start handler for kind 76. It shows the card overlay when one exists.
     */
    public static final void startShowBannerContent(AnimatorCallbackAdapter adapter, Animator animator) {
        BannerHostView followView = ((LiveRoomUserInfoWidget) adapter.target).cardOverlay;
        if (followView != null) {
            followView.show();
        }
    }

    /**
     * Start handler for kind 82. It disables the new-message button while the animation runs.
     */
    public static final void startDisableClick(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        ((PublicScreenWidget) adapter.target).newMessageButton.setEnabled(false);
    }

    /**
     * Start handler for kind 84, with the same 35 dp pivots as kinds 0 and 1.
     */
    public static final void startPivotScaleC(AnimatorCallbackAdapter adapter, Animator animator) {
        ((ViewGroup) adapter.target).setPivotX((int) DisplayUtils.dpToPx(35.0f));
        ((ViewGroup) adapter.target).setPivotY((int) DisplayUtils.dpToPx(35.0f));
    }

    /**
     * Start handler for kind 85. It sets the fragment's alpha target to 0 (View.VISIBLE) when
     * present.
     */
    public static final void startShowDivider(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        AlphaTarget alphaTarget = ((AiReplyFragment) adapter.target).alphaTarget;
        if (alphaTarget != null) {
            ViewProxies.setTargetVisibility(alphaTarget, 0);
        }
    }

    /**
     * Start handler for kind 87. It shows highlightBackground when present.
     */
    public static final void startShowAlpha(AnimatorCallbackAdapter adapter, Animator animator) {
        adapter.callSuperOnAnimationStart(animator);
        AlphaTarget background = ((ChatViewHolder) adapter.target).highlightBackground;
        if (background != null) {
            ViewProxies.setTargetVisibility(background, 0);
        }
    }

    /**
     * Start handler for kind 89. It shows the camera preview.
     */
    public static final void startShowCameraView(AnimatorCallbackAdapter adapter, Animator animator) {
        VisibilityToggle.show(((LiveCoverCameraFragment) adapter.target).getPreview());
    }

    /**
     * No validation is done here. The target's type is checked only by the cast inside the handler
     * that kind selects.
     */
    public AnimatorCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 34, 69 and 70 react to cancel. Because the platform calls the end callback after
     * this, those kinds also run their end handlers.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 34:
                cancelFollowCardCollapse((AnimatorCallbackAdapter) this, animator);
                break;
            case 69:
                cancelUserInfoHide((AnimatorCallbackAdapter) this, animator);
                break;
            case 70:
                cancelBannerReset((AnimatorCallbackAdapter) this, animator);
                break;
            // Every other kind keeps the platform adapter's behavior.
            default:
                super.onAnimationCancel(animator);
        }
    }

    /**
     * Dispatches end callbacks. Kinds without a case here, for example 6 or 27, have start-only
     * behavior.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                endFollowCardNoOp((AnimatorCallbackAdapter) this, animator);
                break;
            case 1:
                endUserInfoNoOp((AnimatorCallbackAdapter) this, animator);
                break;
            case 2:
                endProgrammedUserInfo((AnimatorCallbackAdapter) this, animator);
                break;
            case 3:
                endInvokeCallback((AnimatorCallbackAdapter) this, animator);
                break;
            case 4:
                endHideCount((AnimatorCallbackAdapter) this, animator);
                break;
            case 5:
                endHideCountAlt((AnimatorCallbackAdapter) this, animator);
                break;
            case 9:
                endHideExtraView((AnimatorCallbackAdapter) this, animator);
                break;
            case 10:
                endInvokeCallbackAlt((AnimatorCallbackAdapter) this, animator);
                break;
            case 11:
                endHidePrimaryText((AnimatorCallbackAdapter) this, animator);
                break;
            case 12:
                endShrinkPrimaryText((AnimatorCallbackAdapter) this, animator);
                break;
            case 14:
                endHideCoinIcon((AnimatorCallbackAdapter) this, animator);
                break;
            case 16:
                endHideCountB((AnimatorCallbackAdapter) this, animator);
                break;
            case 17:
                endInvokeCallbackB((AnimatorCallbackAdapter) this, animator);
                break;
            case 19:
                endInvokeCallbackC((AnimatorCallbackAdapter) this, animator);
                break;
            case 20:
                endHideCoinIconAlt((AnimatorCallbackAdapter) this, animator);
                break;
            case 23:
                endInvokeCallbackD((AnimatorCallbackAdapter) this, animator);
                break;
            case 24:
                endHideCountC((AnimatorCallbackAdapter) this, animator);
                break;
            case 28:
                endEnableNewMessageButton((AnimatorCallbackAdapter) this, animator);
                break;
            case 31:
                endResetGuideDimmer((AnimatorCallbackAdapter) this, animator);
                break;
            case 32:
                endPostDelayNotify((AnimatorCallbackAdapter) this, animator);
                break;
            case 33:
                endHideLikeView((AnimatorCallbackAdapter) this, animator);
                break;
            case 34:
                endShowFollowCardTimer((AnimatorCallbackAdapter) this, animator);
                break;
            case 37:
                endClearScreenLayout((AnimatorCallbackAdapter) this, animator);
                break;
            case 38:
                endRefreshUserInfo((AnimatorCallbackAdapter) this, animator);
                break;
            case 39:
                endUserInfoToggle((AnimatorCallbackAdapter) this, animator);
                break;
            case 41:
                endSetGone((AnimatorCallbackAdapter) this, animator);
                break;
            case 42:
                endHideLikeBadge((AnimatorCallbackAdapter) this, animator);
                break;
            case 43:
                endClearLottie((AnimatorCallbackAdapter) this, animator);
                break;
            case 46:
                endHidePinCard((AnimatorCallbackAdapter) this, animator);
                break;
            case 47:
                endHidePinCardOnly((AnimatorCallbackAdapter) this, animator);
                break;
            case 48:
                endMarketingFade((AnimatorCallbackAdapter) this, animator);
                break;
            case 49:
                endMarketingLayout((AnimatorCallbackAdapter) this, animator);
                break;
            case 50:
                endNoOpSuper((AnimatorCallbackAdapter) this, animator);
                break;
            case 51:
                endHideComboTray((AnimatorCallbackAdapter) this, animator);
                break;
            case 53:
                endHideDismissView((AnimatorCallbackAdapter) this, animator);
                break;
            case 54:
                endRecolorBanner((AnimatorCallbackAdapter) this, animator);
                break;
            case 55:
                endHideBannerViews((AnimatorCallbackAdapter) this, animator);
                break;
            case 56:
                endDismissFollow((AnimatorCallbackAdapter) this, animator);
                break;
            case 57:
                endHideDismissView2((AnimatorCallbackAdapter) this, animator);
                break;
            case 58:
                endClearScreenReset((AnimatorCallbackAdapter) this, animator);
                break;
            case 60:
                endHideDismissView3((AnimatorCallbackAdapter) this, animator);
                break;
            case 61:
                endDismissCardOverlay((AnimatorCallbackAdapter) this, animator);
                break;
            case 62:
                endHideDismissView4((AnimatorCallbackAdapter) this, animator);
                break;
            case 63:
                endRecolorBanner2((AnimatorCallbackAdapter) this, animator);
                break;
            case 64:
                endHideBannerViews2((AnimatorCallbackAdapter) this, animator);
                break;
            case 65:
                endSetFollowed((AnimatorCallbackAdapter) this, animator);
                break;
            case 66:
                endSetGoneBanner((AnimatorCallbackAdapter) this, animator);
                break;
            case 67:
                endTintBanner((AnimatorCallbackAdapter) this, animator);
                break;
            case 68:
                endHideBannerAux((AnimatorCallbackAdapter) this, animator);
                break;
            case 69:
                endSwapTabs((AnimatorCallbackAdapter) this, animator);
                break;
            case 70:
                endChannelEvent((AnimatorCallbackAdapter) this, animator);
                break;
            case 71:
                endResetRoomUserInfo((AnimatorCallbackAdapter) this, animator);
                break;
            case 72:
                endSetGoneCard((AnimatorCallbackAdapter) this, animator);
                break;
            case 73:
                endApplyVisibility4((AnimatorCallbackAdapter) this, animator);
                break;
            case 75:
                endAnimateLayout((AnimatorCallbackAdapter) this, animator);
                break;
            case 77:
                endNotifyFinish77((AnimatorCallbackAdapter) this, animator);
                break;
            case 78:
                endNotifyFinish78((AnimatorCallbackAdapter) this, animator);
                break;
            case 79:
                endInvalidate((AnimatorCallbackAdapter) this, animator);
                break;
            case 80:
                endReleaseTouch((AnimatorCallbackAdapter) this, animator);
                break;
            case 81:
                endSetGoneGuideHand((AnimatorCallbackAdapter) this, animator);
                break;
            case 82:
                endSuperAndSetAnchor((AnimatorCallbackAdapter) this, animator);
                break;
            case 83:
                endExposureEnd((AnimatorCallbackAdapter) this, animator);
                break;
            case 86:
                endHideCameraGroup((AnimatorCallbackAdapter) this, animator);
                break;
            case 88:
                endHideStatusGroup((AnimatorCallbackAdapter) this, animator);
                break;
            case 89:
                endSetGoneCamera((AnimatorCallbackAdapter) this, animator);
                break;
            // Unlisted kinds, for example 52, change nothing when the animation ends.
            default:
                super.onAnimationEnd(animator);
        }
    }

    /**
     * Dispatches start callbacks. Kinds without a case here, for example 4 or 83, act only at end
     * or cancel.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                startPivotScaleA((AnimatorCallbackAdapter) this, animator);
                break;
            case 1:
                startPivotScaleB((AnimatorCallbackAdapter) this, animator);
                break;
            case 6:
                startShowLeftText((AnimatorCallbackAdapter) this, animator);
                break;
            case 7:
                startShowCountView((AnimatorCallbackAdapter) this, animator);
                break;
            case 8:
                startShowGiftIcon((AnimatorCallbackAdapter) this, animator);
                break;
            case 13:
                startShowAvatar((AnimatorCallbackAdapter) this, animator);
                break;
            case 15:
                startShowCoinIcon((AnimatorCallbackAdapter) this, animator);
                break;
            case 18:
                startShowDurationText((AnimatorCallbackAdapter) this, animator);
                break;
            case 21:
                startShowCoinIconAlt((AnimatorCallbackAdapter) this, animator);
                break;
            case 22:
                startShowGiftIconAlt((AnimatorCallbackAdapter) this, animator);
                break;
            case 25:
                startShowBadgeViews((AnimatorCallbackAdapter) this, animator);
                break;
            case 26:
                startGuideShow((AnimatorCallbackAdapter) this, animator);
                break;
            case 27:
                startGuideSlide((AnimatorCallbackAdapter) this, animator);
                break;
            case 28:
                startMentionRemind((AnimatorCallbackAdapter) this, animator);
                break;
            case 29:
                startHideSlotIcon((AnimatorCallbackAdapter) this, animator);
                break;
            case 30:
                startHideToolbarIcon((AnimatorCallbackAdapter) this, animator);
                break;
            case 34:
                startShowFollowCard((AnimatorCallbackAdapter) this, animator);
                break;
            case 35:
                startUserInfoStart((AnimatorCallbackAdapter) this, animator);
                break;
            case 36:
                startClearScreenStart((AnimatorCallbackAdapter) this, animator);
                break;
            case 40:
                startRefreshRoomShift((AnimatorCallbackAdapter) this, animator);
                break;
            case 42:
                startShowLikeView((AnimatorCallbackAdapter) this, animator);
                break;
            case 44:
                startShowPinCard((AnimatorCallbackAdapter) this, animator);
                break;
            case 45:
                startShowPinCardOnly((AnimatorCallbackAdapter) this, animator);
                break;
            case 48:
                startMarketingFadeIn((AnimatorCallbackAdapter) this, animator);
                break;
            case 49:
                startMarketingLayout((AnimatorCallbackAdapter) this, animator);
                break;
            case 50:
                startShowToolbarIcon((AnimatorCallbackAdapter) this, animator);
                break;
            case 52:
                startShowComboTray((AnimatorCallbackAdapter) this, animator);
                break;
            case 59:
                startClearScreenViews((AnimatorCallbackAdapter) this, animator);
                break;
            case 61:
                startPaddingTransition((AnimatorCallbackAdapter) this, animator);
                break;
            case 69:
                startSnapWidth((AnimatorCallbackAdapter) this, animator);
                break;
            case 73:
                startPinPivot((AnimatorCallbackAdapter) this, animator);
                break;
            case 74:
                startShowBubble((AnimatorCallbackAdapter) this, animator);
                break;
            case 76:
                startShowBannerContent((AnimatorCallbackAdapter) this, animator);
                break;
            case 82:
                startDisableClick((AnimatorCallbackAdapter) this, animator);
                break;
            case 84:
                startPivotScaleC((AnimatorCallbackAdapter) this, animator);
                break;
            case 85:
                startShowDivider((AnimatorCallbackAdapter) this, animator);
                break;
            case 87:
                startShowAlpha((AnimatorCallbackAdapter) this, animator);
                break;
            case 89:
                startShowCameraView((AnimatorCallbackAdapter) this, animator);
                break;
            // Unlisted kinds do nothing at start.
            default:
                super.onAnimationStart(animator);
        }
    }

    /**
     * Gives the static handlers access to the superclass callback, which a static method cannot
     * call through super. AnimatorListenerAdapter's own methods have empty bodies.
     */
    private void callSuperOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    /**
     * Same bridge for the start callback.
     */
    private void callSuperOnAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
