/*
 * Bundles twenty small no-argument callbacks behind one Function0 type: each instance stores a
 * numeric id and a target object, and invoke() switches on the id to run one branch against that
 * target. The branches serve live-room screens: building a page tag, reading data-channel values,
 * deciding whether leaving is allowed, dismissing an end card, measuring elapsed watch time,
 * reporting and finishing a hangout page, and switching a share button into an animated repost
 * style. Each branch casts the target to the type it expects, so the id given to a constructor
 * must match the kind of object passed with it.
 */
package Y;

import X.BadgeView7;
import X.BroadcastConfigModel;
import X.DislikeEvent;
import X.DislikePresenter;
import X.DislikeType;
import X.Disposable4;
import X.EventBus14;
import X.FinishEvent;
import X.FlagFalseStateO;
import X.GestureSource;
import X.HangoutFragmentController;
import X.HangoutFragmentControllerV2;
import X.HangupEvent;
import X.LiveEndCardManager;
import X.LiveLogger2;
import X.LiveToolbarFrameLayout;
import X.MainScheduler2;
import X.MarkerInterfaceA2;
import X.PairZeroDefault;
import X.PinFeatureGate;
import X.PinchReporter;
import X.ServiceLocator12;
import X.SettingsPayload;
import X.ShareToolbarButton;
import X.StringBuilderUtils;
import X.SubscriptionHandle;
import X.TimerObservable;
import X.TopLiveEventTracker;
import X.VideoViewParamsValue;
import X.ViewUtils;
import X.ViewUtils2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams;
import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.viewmodule.LiveDrawerEntranceWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLiveIterationPhase1Setting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiTopLiveInterceptJumpLiveTopActivitySetting;
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarNoTitleShareCountEnable;
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostShare;
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.FollowLiveVideoViewHolder;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS368S0100000_6 implements Function0 {
    /**
     * Selects which branch of invoke() runs; it is fixed at construction and never changes
     * afterwards.
     */
    public final int id;
    /**
     * Held as Object and cast inside each branch, so a target of the wrong type for its id fails
     * with ClassCastException only when invoke() runs.
     */
    public Object target;

    /**
     * Every branch of this switch stores the fragment the same way, so the id only affects
     * behaviour later, in invoke().
     */
    public AObjectS368S0100000_6(LivePlayFragment v, int i) {
        this.id = i;
        switch (i) {
            case 0:
                this.target = v;
                return;
            case 1:
                this.target = v;
                return;
            case 2:
                this.target = v;
                return;
            case 3:
                this.target = v;
                return;
            case 4:
                this.target = v;
                return;
            default:
                this.target = v;
                return;
        }
    }

    /**
     * Used for ids 5 to 19, whose targets are presenters, controllers, widgets, buttons or view
     * holders rather than a LivePlayFragment; as above, each branch stores the argument unchanged.
     */
    public AObjectS368S0100000_6(Object obj, int i) {
        this.id = i;
        switch (i) {
            case 5:
                this.target = obj;
                return;
            case 6:
                this.target = obj;
                return;
            case 7:
                this.target = obj;
                return;
            case 8:
                this.target = obj;
                return;
            case 9:
                this.target = obj;
                return;
            case 10:
                this.target = obj;
                return;
            case 11:
                this.target = obj;
                return;
            case 12:
                this.target = obj;
                return;
            case 13:
                this.target = obj;
                return;
            case 14:
                this.target = obj;
                return;
            case 15:
                this.target = obj;
                return;
            case 16:
                this.target = obj;
                return;
            case 17:
                this.target = obj;
                return;
            case 18:
                this.target = obj;
                return;
            case 19:
                this.target = obj;
                return;
            default:
                this.target = obj;
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Branches that return null or Unit.INSTANCE are run for their side effects; ids outside 0
        // to 19 fall to the default branch and return null without touching the target.
        switch (this.id) {
            case 0:
                StringBuilder builder = StringBuilderUtils.newBuilder();
                LivePlayFragment fragment = (LivePlayFragment) this.target;
                // Joins the fragment's page name and page tag with an underscore, so a name "live"
                // and tag "feed" yield "live_feed".
                return StringBuilderUtils.buildString(builder.append(fragment.pageName).append("_").append(fragment.pageTag));
            case 1:
                // Looks up the value the portrait fragment's data channel holds under the
                // PairZeroDefault key and returns it as is.
                return ((PortraitAudienceInteractionFragment) this.target).dataChannel.cd0(PairZeroDefault.class);
            case 2:
                MarkerInterfaceA2 markerInterfaceA2 = ((LivePlayFragment) this.target).orderSummarySheet;
                LiveRoomFragment liveRoomFragment = (LiveRoomFragment) markerInterfaceA2;
                // The field must hold a LiveRoomFragment or null, since the cast above throws for
                // any other implementation.
                boolean leaving = liveRoomFragment != null && liveRoomFragment.pendingExit;
                // Answers TRUE unless a room fragment is present and already marked as pending
                // exit, so a missing fragment also counts as TRUE.
                return (markerInterfaceA2 == null || !leaving) ? Boolean.TRUE : Boolean.FALSE;
            case 3:
                DataChannel channel = ((AbsAudienceInteractionFragment) this.target).dataChannel;
                // With no data channel there are no video view params to inspect, so the answer
                // defaults to FALSE.
                if (channel == null) {
                    return Boolean.FALSE;
                }
                VideoViewParamsValue params = (VideoViewParamsValue) channel.cd0(AudienceVideoViewParams.class);
                // TRUE only when params exist and their payload type is something other than
                // NORMAL; absent params are treated like NORMAL.
                if (params == null || params.payloadType == SettingsPayload.NORMAL) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 4:
                MarkerInterfaceA2 markerInterfaceA22 = ((LivePlayFragment) this.target).orderSummarySheet;
                LiveRoomFragment liveRoomFragment2 = (LiveRoomFragment) markerInterfaceA22;
                // Repeats the id 2 check: TRUE unless the room fragment exists and is pending
                // exit.
                boolean leaving2 = liveRoomFragment2 != null && liveRoomFragment2.pendingExit;
                return (markerInterfaceA22 == null || !leaving2) ? Boolean.TRUE : Boolean.FALSE;
            case 5:
                DislikePresenter presenter = (DislikePresenter) this.target;
                presenter.getClass();
                // Posts a DISLIKE event carrying the current room's id; this needs the presenter's
                // host and room to be set, otherwise the chained field reads fail.
                EventBus14.getInstance().post(new DislikeEvent(presenter.host.room.getId(), DislikeType.DISLIKE));
                return null;
            case 6:
                LandscapeAudienceInteractionFragment fragment2 = (LandscapeAudienceInteractionFragment) this.target;
                String pageId6 = LandscapeAudienceInteractionFragment._pnsPageId;
                Room room = fragment2.room;
                // The pinch report needs a room id, so it is skipped when no room is attached,
                // while the drawer and close-button steps below still run.
                if (room != null) {
                    PinchReporter.report(room.getId(), false, GestureSource.BACK_BUTTON);
                }
                fragment2.interactionRouter.drawerOwner.setDrawerOpen(true, GestureSource.OTHER);
                fragment2.closeButton.hide();
                DataChannel dataChannel = fragment2.dataChannel;
                if (dataChannel != null) {
                    // Resets the FlagFalseStateO value on the data channel to false after the
                    // drawer has been opened, when a channel exists.
                    dataChannel.SS0(FlagFalseStateO.class, Boolean.FALSE);
                }
                return null;
            case 7:
                LivePlayFragment fragment3 = (LivePlayFragment) this.target;
                String pageId7 = LivePlayFragment._pnsPageId;
                fragment3.getClass();
                // The dismiss stage is logged before the widget check, so it is recorded even when
                // no end card widget is attached.
                LiveEndCardManager.logStage(FinishEvent.DISMISS_CARD_START);
                LiveEndCardWidget liveEndCardWidget = fragment3.endCardWidget;
                if (liveEndCardWidget != null) {
                    Animator animator = liveEndCardWidget.footerAnimator;
                    if (animator != null) {
                        // Cancels any running footer animation first so two animations do not
                        // drive the same views at once.
                        animator.cancel();
                    }
                    AnimatorSet animatorSet = new AnimatorSet();
                    Animator[] animatorArr = new Animator[2];
                    View view = liveEndCardWidget.contentView;
                    // Slides the card content from its current offset up to minus its collapsed
                    // height minus the card margin; with a collapsed height of 300 and a margin of
                    // 20 the end value is -320.
                    animatorArr[0] = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), (-liveEndCardWidget.collapsedHeight) - LiveEndCardWidget.CARD_MARGIN);
                    View view3 = liveEndCardWidget.halfScreenBackground;
                    // The background animates from its current offset back to 0, and a start of 0
                    // is used when the view is absent.
                    animatorArr[1] = ObjectAnimator.ofFloat(view3, View.TRANSLATION_Y, view3 != null ? view3.getTranslationY() : 0.0f, 0.0f);
                    animatorSet.playTogether(animatorArr);
                    animatorSet.setDuration(400L);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.addListener(new ALAdapterS4S0100000_6(liveEndCardWidget, 20));
                    animatorSet.start();
                    // Stored so the next dismiss call can cancel this set before starting its own.
                    liveEndCardWidget.footerAnimator = animatorSet;
                    View view4 = liveEndCardWidget.hintView;
                    if (view4 != null) {
                        // Hides the hint view at once with GONE rather than fading it with the
                        // card.
                        ViewUtils2.setVisibility(8, view4);
                    }
                }
                return null;
            case 8:
                BroadcastConfigModel broadcastConfigModel = ((LivePlayFragment) this.target).broadcastConfig;
                if (broadcastConfigModel == null) {
                    // Without a broadcast config there is no start time, so elapsed time is
                    // reported as zero.
                    return 0L;
                }
                // Subtracts the start time and the recorded pause time from the current monotonic
                // clock; with now 10000, start 4000 and pause 1000 the result is 5000 ms.
                long elapsedRealtime = (SystemClock.elapsedRealtime() - broadcastConfigModel.startTime) - broadcastConfigModel.pauseTime;
                if (!PinFeatureGate.isEnabled()) {
                    return Long.valueOf(elapsedRealtime);
                }
                Long l = 0L;
                // When the gate is on, the static list of pause durations is summed and added
                // back, so durations of 200 and 300 turn 5000 into 5500.
                for (Long duration : (ArrayList<Long>) (ArrayList) LivePlayFragment.pauseDurations) {
                    l = Long.valueOf(l.longValue() + duration.longValue());
                }
                return Long.valueOf(elapsedRealtime + l.longValue());
            case 9:
                Fragment fragment4 = (LivePlayFragment) this.target;
                String pageId9 = LivePlayFragment._pnsPageId;
                // Ids 9 and 10 do the same thing: they hand the fragment's current activity, which
                // may be null if the fragment is detached, to the static handler.
                LivePlayFragment.handleActivity(fragment4.getActivity());
                return null;
            case 10:
                Fragment fragment5 = (LivePlayFragment) this.target;
                String pageId10 = LivePlayFragment._pnsPageId;
                LivePlayFragment.handleActivity(fragment5.getActivity());
                return null;
            case 11:
                HangoutFragmentController controller = (HangoutFragmentController) this.target;
                String str;
                // Tab position 1 is reported as "hangout" and also switches the logger's tracking
                // flag on; every other tab reports "discover" and leaves the flag as it is.
                if (controller.topTabLayout.getSelectedTabPosition() == 1) {
                    LiveLogger2.isTracking = true;
                    str = "hangout";
                } else {
                    str = "discover";
                }
                TopLiveEventTracker.reportLeave(6, str);
                // After the leave is reported, the rest of the exit runs synchronously on this
                // thread through the runnable with id 179.
                new ARunnableS91S0100000_6(controller, 179).run();
                return Unit.INSTANCE;
            case 12:
                return ((HangoutFragmentController) this.target).getHostSession();
            case 13:
                SkylightContainerManager skylightContainerManager = ((HangoutFragmentController) this.target).skylightManager;
                if (skylightContainerManager == null) {
                    return null;
                }
                // Returns null when no skylight manager is attached, and otherwise the panel's
                // maximum height.
                return skylightContainerManager.getPanelMaxHeight();
            case 14:
                ((LiveDrawerEntranceWidget) this.target).show();
                return null;
            case 15:
                ShareToolbarButton button = (ShareToolbarButton) this.target;
                // Does nothing when there is no icon or the bubble is already showing, so repeated
                // calls do not restack the animation or timers.
                if (button.shareIcon == null || button.isBubbleVisible) {
                    return Unit.INSTANCE;
                }
                button.prepareAnimation();
                button.cancelAnimation();
                // The flag is set before the views change so that a re-entrant call returns early
                // at the check above.
                button.isBubbleVisible = true;
                ViewGroup.LayoutParams layoutParams = button.shareIcon.getLayoutParams();
                if (layoutParams != null) {
                    // The original size is saved before switching both dimensions to MATCH_PARENT,
                    // presumably so it can be put back later.
                    button.originalWidth = layoutParams.width;
                    button.originalHeight = layoutParams.height;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    ViewUtils2.updateLayoutParams(button.shareIcon, layoutParams);
                }
                // When the no-title share count setting is on and the icon was GONE, the icon is
                // shown and any visible share text views are hidden, so the icon stands alone.
                if (LiveToolbarNoTitleShareCountEnable.INSTANCE.isEnable() && button.shareIcon.getVisibility() == 8) {
                    ViewUtils2.show(button.shareIcon, 0);
                    if (button.isRoundedBackground()) {
                        FrameLayout frameLayout = button.backgroundLayout;
                        if (frameLayout != null && (frameLayout instanceof LiveToolbarFrameLayout)) {
                            ((LiveToolbarFrameLayout) frameLayout).refreshBackground();
                        }
                    }
                    View view5 = button.altShareTextView;
                    if (view5 != null && view5.getVisibility() == 0) {
                        ViewUtils2.hide(button.altShareTextView, 8);
                    }
                    View view6 = button.shareTextView;
                    if (view6 != null && view6.getVisibility() == 0) {
                        ViewUtils2.hide(button.shareTextView, 8);
                    }
                }
                if (LiveToolbarUIConfigOpt.INSTANCE.overlayTextOnTheShare()) {
                    BadgeView7 badgeView = button.overlayTextIcon;
                    if (badgeView != null) {
                        ViewUtils.setGone(badgeView);
                    }
                }
                IHostShare iHostShare = ServiceLocator12.get(IHostShare.class);
                if (iHostShare != null) {
                    int repostIconRes = iHostShare.getRepostIconRes();
                    // A resource id of 0 means the host supplies no repost icon, and the current
                    // icon is kept.
                    if (repostIconRes != 0) {
                        button.shareIcon.setIcon(repostIconRes);
                        button.shareIcon.refresh();
                    }
                }
                View view7 = button.backgroundLayout;
                // Only a LiveToolbarFrameLayout counts as a rounded background; its background is
                // recorded as present or not and then cleared so the cropped round icon shows
                // without it.
                if (view7 == null || !(view7 instanceof LiveToolbarFrameLayout)) {
                    button.useRoundedBackground = false;
                } else {
                    button.useRoundedBackground = view7.getBackground() != null;
                    button.backgroundLayout.setBackground(null);
                }
                // The outline provider, clipping flag and scale type are saved before the icon is
                // switched to a center-cropped, round-clipped form.
                button.outlineProvider = button.shareIcon.getOutlineProvider();
                button.clipToOutline = button.shareIcon.getClipToOutline();
                button.scaleType = button.shareIcon.getScaleType();
                button.shareIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                button.shareIcon.setOutlineProvider(button.roundOutline);
                button.shareIcon.setClipToOutline(true);
                button.shareIcon.invalidateOutline();
                button.shareIcon.animate().cancel();
                // Resets alpha to 0 after cancelling any running icon animation, then fades to 1
                // over 200 ms.
                ViewUtils2.setAlpha(button.shareIcon, 0.0f);
                button.shareIcon.animate().alpha(1.0f).setDuration(200L).start();
                // After 5200 ms a callback runs on the main thread through the first consumer, and
                // errors go to the second consumer.
                SubscriptionHandle subscription = TimerObservable.timer(5200L, TimeUnit.MILLISECONDS).observeOn(MainScheduler2.mainThread()).subscribe(new AfS159S0100000_6(button, 264), new AfS108S0000000_6(38));
                button.disposable = (Disposable4) subscription;
                // The subscription is kept both as the button's own handle and in its disposable
                // group, so it can be disposed singly or together with the rest.
                button.disposables.add(subscription);
                return Unit.INSTANCE;
            case 16:
                VideoViewCell cell = (FollowLiveVideoViewHolder) this.target;
                int holderType = FollowLiveVideoViewHolder.VIEW_TYPE;
                cell.getClass();
                // Milliseconds since the first frame, measured with the wall clock, so a change to
                // the device clock shifts the result.
                return Long.valueOf(System.currentTimeMillis() - cell.firstFrameTime);
            case 17:
                return ((HangoutFragmentControllerV2) this.target).sessionManager.getSession();
            case 18:
                HangoutFragmentControllerV2 controllerV2 = (HangoutFragmentControllerV2) this.target;
                String str2;
                // Chooses the leave label the same way as id 11, from the tab selected in this
                // controller's layout.
                if (controllerV2.topLiveTabLayout.getSelectedTabPosition() == 1) {
                    LiveLogger2.isTracking = true;
                    str2 = "hangout";
                } else {
                    str2 = "discover";
                }
                TopLiveEventTracker.reportLeave(6, str2);
                // With the phase-one setting off the host activity is simply finished.
                if (!MultiGuestTopLiveIterationPhase1Setting.isEnable()) {
                    controllerV2.host.getActivity().finish();
                } else if (TextUtils.equals(controllerV2.host.getActivity().getClass().getCanonicalName(), MultiTopLiveInterceptJumpLiveTopActivitySetting.getValue())) {
                    HangupEvent hangupEvent = new HangupEvent(6);
                    hangupEvent.leaveRoomId = controllerV2.pendingRoomId;
                    EventBus14.getInstance().post(hangupEvent);
                    ServiceLocator12.get(ILiveHostCrossRoomEventHelper.class).clearId();
                } else {
                    controllerV2.host.getActivity().finish();
                }
                return Unit.INSTANCE;
            case 19:
                // Delegates to the controller's static trace tag builder, so the stored target is
                // not read here.
                return HangoutFragmentControllerV2.buildTraceTag();
            default:
                return null;
        }
    }
}
