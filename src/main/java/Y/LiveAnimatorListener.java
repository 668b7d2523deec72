/*
 * Routes Android animator start and end callbacks to one of fourteen behaviours, numbered 0 to 13
 * and picked by the int given at construction, so one listener class serves gift banners, a user
 * info widget, a profile guide, a banner host view and a goody bag widget. Each case casts first
 * and second to the types it expects, so a listener must be built with the pairing its type number
 * assumes or the callback throws ClassCastException. Many end cases reset views and then invoke
 * second as a no-argument callback, which lets the owner chain its next step after the animation.
 * Types with no start case fall through to the adapter's default.
 */
package Y;

import X.AnimationTask;
import X.BannerHostView;
import X.DisplayUtils;
import X.EventLogBuilder;
import X.FansClubState;
import X.GiftBannerView;
import X.LiveEventFactory;
import X.LiveImageLoader;
import X.LiveMonitorLogger;
import X.ProfileGuideAnimator;
import X.RoomChannel;
import X.StrokeTextView;
import X.UserInfoAnimStartChannel;
import X.ValueBox;
import X.ViewUtils;
import X.ViewVisibility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.goody_bag.model.GoodyBagBaseInfo;
import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget;
import com.bytedance.android.livesdk.livesetting.level.FansEntranceResConfig;
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubFollowShrinkAnimEnableSetting;
import com.bytedance.android.livesdk.model.BorderInfo;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener shared by several live room views; {@code type} selects the
 * behaviour and {@code first}/{@code second} hold the objects it works on.
 */
public class LiveAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; both callbacks switch on it, and values outside 0 to 13 reach only
     * the adapter's default behaviour.
     */
    public final int type;
    /**
     * Meaning depends on type: a banner view, a config box, a drawable, a host view, a border, a
     * frame or a goody bag widget; not final, so it can be replaced after construction.
     */
    public Object first;
    /**
     * Usually the Function0 run at the end of the animation, or the widget or host that owns
     * first; case 11 treats it as a ProfileGuideAnimator and case 13's start treats it as a
     * ViewGroup.
     */
    public Object second;

    /**
     * Argument order differs from field order: the int selector comes last.
     */
    public LiveAnimatorListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0: {
                super.onAnimationEnd(animation);
                // Cross-fade finish: both texts are brought back to full alpha before the outgoing
                // one is hidden, so whichever text is shown next starts fully opaque.
                GiftBannerView giftBannerView = (GiftBannerView) this.first;
                StrokeTextView strokeTextView = giftBannerView.outgoingText;
                if (strokeTextView != null) {
                    ViewUtils.setAlpha(strokeTextView, 1.0f);
                }
                StrokeTextView strokeTextView2 = giftBannerView.incomingText;
                if (strokeTextView2 != null) {
                    ViewUtils.setAlpha(strokeTextView2, 1.0f);
                }
                // The swap happens after the alpha reset, and only then is the owner's
                // continuation invoked.
                ViewVisibility.setVisibility(8, giftBannerView.outgoingText);
                ViewVisibility.setVisibility(0, giftBannerView.incomingText);
                ((Function0) this.second).invoke();
                return;
            }
            case 1: {
                super.onAnimationEnd(animation);
                ValueBox configBox = (ValueBox) this.first;
                Object element = configBox.element;
                // Returns silently when the box is empty or its channel is empty; the file name is
                // checked next, so the lottie is set only when both strings are non-empty, e.g.
                // channel "a" with an empty file name returns at the next check.
                if (element == null || TextUtils.isEmpty(((FansEntranceResConfig) element).geckoChannel)) {
                    return;
                }
                FansEntranceResConfig fansEntranceResConfig2 = (FansEntranceResConfig) configBox.element;
                if (TextUtils.isEmpty(fansEntranceResConfig2 != null ? fansEntranceResConfig2.entranceLottieFileName : null)) {
                    return;
                }
                GiftBannerView giftBannerView2 = (GiftBannerView) this.second;
                FansEntranceResConfig fansEntranceResConfig3 = (FansEntranceResConfig) configBox.element;
                // Values are read again from the box and handed to the setter as non-null strings.
                String fileName = fansEntranceResConfig3 == null ? "" : fansEntranceResConfig3.entranceLottieFileName;
                if (fileName == null) {
                    fileName = "";
                }
                String geckoChannel = fansEntranceResConfig3 != null ? fansEntranceResConfig3.geckoChannel : null;
                String channel = geckoChannel != null ? geckoChannel : "";
                giftBannerView2.setEntranceLottie(fileName, channel);
                return;
            }
            case 2: {
                super.onAnimationEnd(animation);
                GiftBannerView giftBannerView3 = (GiftBannerView) this.first;
                // Fade-out finish: the text is pinned to alpha 0 and hidden, and the banner is
                // marked finished before the callback runs, so the callback already sees the
                // finished state.
                StrokeTextView strokeTextView3 = giftBannerView3.fadingText;
                if (strokeTextView3 != null) {
                    ViewUtils.setAlpha(strokeTextView3, 0.0f);
                }
                giftBannerView3.setFinished(true);
                ViewVisibility.setVisibility(8, giftBannerView3.fadingText);
                ((Function0) this.second).invoke();
                return;
            }
            case 3: {
                super.onAnimationEnd(animation);
                GiftBannerView giftBannerView4 = (GiftBannerView) this.first;
                // Cancels any still-running task and clears the reference so the banner keeps no
                // stale task, then swaps the animation container back for the content.
                AnimationTask animationTask = giftBannerView4.playingAnimation;
                if (animationTask != null) {
                    animationTask.cancel();
                }
                giftBannerView4.playingAnimation = null;
                ViewVisibility.setVisibility(0, giftBannerView4.bannerContent);
                ViewVisibility.setVisibility(8, giftBannerView4.animationContainer);
                ((Function0) this.second).invoke();
                return;
            }
            // Its start made enterView visible; the end only runs the callback.
            case 4:
                super.onAnimationEnd(animation);
                ((Function0) this.second).invoke();
                return;
            case 5: {
                super.onAnimationEnd(animation);
                GiftBannerView giftBannerView6 = (GiftBannerView) this.first;
                // Hides the exit view once its animation is done.
                ViewVisibility.setVisibility(8, giftBannerView6.exitView);
                ((Function0) this.second).invoke();
                return;
            }
            // Its start showed the view in first; the end only runs the callback.
            case 6:
                super.onAnimationEnd(animation);
                ((Function0) this.second).invoke();
                return;
            case 7:
                super.onAnimationEnd(animation);
                ((Function0) this.second).invoke();
                return;
            // No super call; starts the drawable in first only while the widget is not destroyed,
            // and tolerates a null drawable.
            case 8:
                LiveRoomUserInfoWidget liveRoomUserInfoWidget = (LiveRoomUserInfoWidget) this.second;
                if (!liveRoomUserInfoWidget.isDestroyed) {
                    AnimatedDrawable2 drawable = (AnimatedDrawable2) this.first;
                    if (drawable != null) {
                        drawable.start();
                    }
                }
                return;
            // With the shrink setting on and a host view present, the follow-up is built as a
            // runnable, kept on the host in pendingRunnable and passed with the host view to
            // HandlerHook.viewPost instead of running here; otherwise the unjoin animation plays
            // at once.
            case 9:
                super.onAnimationEnd(animation);
                View hostView = (View) this.first;
                if (LiveFansClubFollowShrinkAnimEnableSetting.INSTANCE.getValue() && hostView != null) {
                    BannerHostView bannerHostView = (BannerHostView) this.second;
                    bannerHostView.pendingRunnable = new LiveActionRunnable(this, 220);
                    HandlerHook.viewPost(hostView, bannerHostView.pendingRunnable);
                    return;
                }
                ((BannerHostView) this.second).playAnimation(FansClubState.FANS_CLUB_UNJOIN_ANIM);
                return;
            case 10: {
                super.onAnimationEnd(animation);
                // Clears the animating flag, restores the guide view's width to originalWidth when
                // layout params exist, hides the guide and clears the animator on animatedView,
                // all before the callback runs.
                ProfileGuideAnimator profileGuideAnimator = (ProfileGuideAnimator) this.first;
                profileGuideAnimator.isAnimating = false;
                View view = profileGuideAnimator.guideView;
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = profileGuideAnimator.originalWidth;
                    }
                    ViewUtils.setLayoutParams(view, layoutParams);
                }
                profileGuideAnimator.setGuideVisibility(8);
                ViewUtils.clearAnimator(profileGuideAnimator.animatedView, null);
                ((Function0) this.second).invoke();
                return;
            }
            // No super call; loads the border icon into the avatar view of the
            // ProfileGuideAnimator held in second.
            case 11:
                LiveImageLoader.getInstance().load(((BorderInfo) this.first).icon).into(((ProfileGuideAnimator) this.second).avatarView);
                return;
            // Hides the animation view, the frame in first and the overlay, shows the result view,
            // notifies the widget, then clears the five transition references so the widget keeps
            // nothing from this run.
            case 12:
                LiveRoomUserInfoWidget liveRoomUserInfoWidget2 = (LiveRoomUserInfoWidget) this.second;
                FrameLayout frameLayout = (FrameLayout) this.first;
                ViewVisibility.setVisibility(8, liveRoomUserInfoWidget2.animationView);
                ViewVisibility.setVisibility(8, frameLayout);
                ViewVisibility.setVisibility(8, liveRoomUserInfoWidget2.animationOverlay);
                ViewVisibility.setVisibility(0, liveRoomUserInfoWidget2.resultView);
                liveRoomUserInfoWidget2.onTransitionEnd();
                liveRoomUserInfoWidget2.transitionSource = null;
                liveRoomUserInfoWidget2.transitionTarget = null;
                liveRoomUserInfoWidget2.transitionAnimator = null;
                liveRoomUserInfoWidget2.transitionListener = null;
                liveRoomUserInfoWidget2.transitionCallback = null;
                return;
            // Logs the touch-finish event with the same parameters the start case builds; only the
            // event names differ. Without a room, room_id, anchor_id and follow_status are left
            // out of the map entirely.
            case 13:
                GoodyBagWidget goodyBagWidget = (GoodyBagWidget) this.first;
                GoodyBagBaseInfo info = goodyBagWidget.getViewModel().getBaseInfo();
                Boolean isAnchor = goodyBagWidget.getViewModel().isAnchor();
                HashMap<String, String> params = new HashMap<>(11);
                // A null isAnchor is reported as "false".
                params.put("is_anchor", String.valueOf(isAnchor != null ? isAnchor.booleanValue() : false));
                String goodyBagId;
                if (info == null || (goodyBagId = info.goodyBagId) == null) {
                    goodyBagId = "";
                }
                params.put("goody_bag_id", goodyBagId);
                // goody_bag_type is "0" when base info is missing, otherwise the biz value as
                // text.
                params.put("goody_bag_type", info != null ? String.valueOf(info.biz) : "0");
                Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
                if (room != null) {
                    String idStr = room.getIdStr();
                    // Prefers the string id; e.g. a room whose getIdStr returns null and whose
                    // getId is 42 gets room_id "42".
                    params.put("room_id", idStr == null ? String.valueOf(room.getId()) : idStr);
                    params.put("anchor_id", String.valueOf(room.getOwnerUserId()));
                    // Stays empty when the room has no owner or the owner has no follow info.
                    String followStatus = "";
                    User owner = room.getOwner();
                    if (owner != null) {
                        FollowInfo followInfo = owner.getFollowInfo();
                        if (followInfo != null) {
                            followStatus = String.valueOf(followInfo.getFollowStatus());
                        }
                    }
                    params.put("follow_status", followStatus);
                }
                EventLogBuilder eventLogBuilder = LiveEventFactory.create("livesdk_goody_bag_short_touch_finish");
                eventLogBuilder.putAll(params);
                eventLogBuilder.markStandard();
                eventLogBuilder.setEventPage("live_detail");
                eventLogBuilder.setEventType("click");
                eventLogBuilder.setEventBelong("live");
                eventLogBuilder.send();
                // The same parameter map also goes to the monitor log under its own event name.
                LiveMonitorLogger.log(0, "ttlive_goody_bag_short_touch_finish", params);
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (type) {
            // The incoming text is shown as the animation starts, so it is visible throughout the
            // cross-fade that this type's end case completes.
            case 0:
                super.onAnimationStart(animation);
                ViewVisibility.setVisibility(0, ((GiftBannerView) this.first).incomingText);
                return;
            case 4:
                // Visibility is set before the super call here, unlike the other start cases.
                ViewVisibility.setVisibility(0, ((GiftBannerView) this.first).enterView);
                super.onAnimationStart(animation);
                return;
            case 6:
                super.onAnimationStart(animation);
                ViewVisibility.setVisibility(0, (View) this.first);
                return;
            case 7:
                super.onAnimationStart(animation);
                ViewVisibility.setVisibility(0, ((GiftBannerView) this.first).entranceView);
                return;
            case 8:
                // No super call; publishes TRUE on UserInfoAnimStartChannel so observers of the
                // widget's data channel learn the animation started, and is skipped when the
                // channel is null.
                DataChannel dataChannel = ((LiveRoomUserInfoWidget) this.second).dataChannel;
                if (dataChannel != null) {
                    dataChannel.put(UserInfoAnimStartChannel.class, Boolean.TRUE);
                }
                return;
            case 9:
                // Shows the host view; the end case for this type then decides how the host
                // continues.
                ViewVisibility.setVisibility(0, (View) this.first);
                return;
            // Logs the push-in event, building its parameters the same way as the end case.
            case 13:
                GoodyBagWidget goodyBagWidget = (GoodyBagWidget) this.first;
                GoodyBagBaseInfo info = goodyBagWidget.getViewModel().getBaseInfo();
                Boolean isAnchor = goodyBagWidget.getViewModel().isAnchor();
                HashMap<String, String> params = new HashMap<>(11);
                params.put("is_anchor", String.valueOf(isAnchor != null ? isAnchor.booleanValue() : false));
                String goodyBagId;
                if (info == null || (goodyBagId = info.goodyBagId) == null) {
                    goodyBagId = "";
                }
                params.put("goody_bag_id", goodyBagId);
                params.put("goody_bag_type", info != null ? String.valueOf(info.biz) : "0");
                Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
                if (room != null) {
                    String idStr = room.getIdStr();
                    params.put("room_id", idStr == null ? String.valueOf(room.getId()) : idStr);
                    params.put("anchor_id", String.valueOf(room.getOwnerUserId()));
                    String followStatus = "";
                    User owner = room.getOwner();
                    if (owner != null) {
                        FollowInfo followInfo = owner.getFollowInfo();
                        if (followInfo != null) {
                            followStatus = String.valueOf(followInfo.getFollowStatus());
                        }
                    }
                    params.put("follow_status", followStatus);
                }
                EventLogBuilder eventLogBuilder = LiveEventFactory.create("livesdk_goody_bag_short_touch_pushin");
                eventLogBuilder.putAll(params);
                eventLogBuilder.markStandard();
                eventLogBuilder.setEventPage("live_detail");
                eventLogBuilder.setEventType("click");
                eventLogBuilder.setEventBelong("live");
                eventLogBuilder.send();
                // After logging, second is treated as a ViewGroup and its pivot set to 35dp on
                // both axes, converted to pixels and truncated to int, so scaling or rotation in
                // this animation centres on that point.
                LiveMonitorLogger.log(0, "ttlive_goody_bag_short_touch_pushin", params);
                ((ViewGroup) this.second).setPivotX((int) DisplayUtils.dpToPx(35.0f));
                ((ViewGroup) this.second).setPivotY((int) DisplayUtils.dpToPx(35.0f));
                return;
            // Types 1, 2, 3, 5, 10, 11 and 12 have no start behaviour of their own.
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
