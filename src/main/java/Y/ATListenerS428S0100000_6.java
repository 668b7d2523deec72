/*
 * Routes touch events for many unrelated views through one listener class: the integer type fixed
 * at construction picks one of twenty-one branches, and each branch casts the stored target to the
 * object it serves and reads or updates that object's fields. Most branches only observe the event
 * and return false, so the view and its other handlers still see it. Cases 5, 10, 11 and 12 always
 * return true to consume it, case 9 consumes down, move, up and cancel, and case 15 returns
 * whatever a forwarded listener returns. The target passed in must match the type, or the cast in
 * that branch throws ClassCastException on the first touch.
 */
package Y;

import X.DimensionUtils2;
import X.DpConverter2;
import X.EnterParams4;
import X.EnterScene;
import X.EventLogBuilder;
import X.FadeOutView;
import X.FeatureFlags77;
import X.FetchScene;
import X.FragmentCallback3;
import X.GuestApplyStateUpdater;
import X.LiveEventFactory;
import X.LiveOverlayPresenter;
import X.LivePlayUtils;
import X.LiveRoomHost;
import X.LiveUtilsKt;
import X.LoadingState8;
import X.LoadingView6;
import X.LogTag4;
import X.MultiFeedGuard;
import X.BottomTabGuaranteeHolder;
import X.CacheControllerFactory;
import X.CallbackHolder6;
import X.DelayedHideController;
import X.DisplayUtils3;
import X.HostActivity;
import X.LiveTabDelegate;
import X.Logger26;
import X.GuideAnimationView;
import X.MathUtils4;
import X.OrientationGuard;
import X.PageFragment;
import X.PreviewLiveContextData;
import X.RoomHost;
import X.RoomPager;
import X.RoomPagerObserver;
import X.SkylightDataSource;
import X.SkylightEvent;
import X.SlideUpGuideManager;
import X.SlopConstants;
import X.StringBuilderUtils;
import X.TabChangeManagerProvider;
import X.ToastBuilder6;
import X.ToolsLog;
import X.TuxDialogHelper;
import X.ViewUtils5;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.TryModeSheetBaseFragment;
import com.bytedance.android.livesdk.chatroom.slide.v1.LiveAnimationDegradeSettings;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.viewmodule.FullWindowGuideWidget;
import com.bytedance.android.livesdk.dataChannel.CastersWidgetVisibleChannel;
import com.bytedance.android.livesdk.dataChannel.DialogMotionEvent;
import com.bytedance.android.livesdk.dataChannel.InteractiveTopBarViewTopChannel;
import com.bytedance.android.livesdk.dataChannel.ViewPagerScrollInterceptionGlobalEvent;
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;
import com.bytedance.android.livesdk.game.gamelist.GameTopicListAssem;
import com.bytedance.android.livesdk.list.MultiPlusFeedRoomListProviderV2;
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabDataCacheConfigSettingV2;
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabOptConfigSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.RecommendEndAtFollowingSetting;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.tiktok.homepage.mainfragment.toolbar.LiveIconGenerator;
import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaWelcomeMessageEditActivity;
import com.ss.android.ugc.aweme.feed.adapter.widget.LivePreviewTouchMonitorWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.LongPressWidget;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveDistributeAssem;
import com.ss.android.ugc.aweme.toplive.cell.multi.MultiGuestTopLivePushCardFragment;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

import kotlin.Pair;

/**
 * Each instance is bound to exactly one behaviour through type; the same class is reused with
 * different targets, so the only shared state is the pair of fields below.
 */
public class ATListenerS428S0100000_6 implements android.view.View.OnTouchListener {
    /**
     * Selects the switch branch in onTouch; values 0 through 20 have handlers and any other value
     * falls to the default and ignores every event.
     */
    public final int type;
    /**
     * Holds the object the chosen branch casts and acts on; it is public and non-final, so it can
     * be replaced after construction, and the replacement must be of the class that branch
     * expects.
     */
    public Object target;

    /**
     * Returning false leaves the event to the view's own handling; returning true marks it
     * consumed so the view's click and long-press handling does not see it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0:
                TryModeSheetBaseFragment tryModeSheetBaseFragment = (TryModeSheetBaseFragment) target;
                tryModeSheetBaseFragment.getClass();
                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; up, cancel and other actions never
                // post an event.
                if (motionEvent.getAction() != 0 && motionEvent.getAction() != 2) {
                    return false;
                }
                // Throttles posting to at most one event per 1000 ms; for example, with a last
                // post at 5000 ms and a touch at 5600 ms the difference of 600 is below the limit
                // and nothing is posted.
                if (System.currentTimeMillis() - tryModeSheetBaseFragment.lastMotionEventTime < 1000) {
                    return false;
                }
                DataChannel dataChannel = tryModeSheetBaseFragment.dataChannel;
                if (dataChannel != null) {
                    dataChannel.postEvent(DialogMotionEvent.class);
                }
                // The timestamp is refreshed even when no data channel exists, so the throttle
                // window still restarts.
                tryModeSheetBaseFragment.lastMotionEventTime = System.currentTimeMillis();
                return false;
            case 1:
                LiveOverlayPresenter liveOverlayPresenter = (LiveOverlayPresenter) target;
                liveOverlayPresenter.getClass();
                // The guide animation is cancelled only when the degrade setting leaves guides
                // enabled, but the guide is dismissed on every touch either way.
                if (!LiveAnimationDegradeSettings.INSTANCE.disableGuide()) {
                    liveOverlayPresenter.guideAnimationView.cancelAnimation();
                }
                liveOverlayPresenter.dismissGuide();
                return false;
            case 2:
                // Hides the casters widget when a touch starts outside the top bar band; any
                // missing channel value, a false visibility flag or a zero top position makes the
                // branch do nothing.
                DataChannel dataChannel2 = ((PortraitAudienceInteractionFragment) target).dataChannel;
                if (dataChannel2 != null) {
                    Pair pair = (Pair) dataChannel2.getValue(CastersWidgetVisibleChannel.class);
                    if (pair != null) {
                        Boolean bool = (Boolean) pair.getFirst();
                        if (bool != null) {
                            if (bool.booleanValue()) {
                                Integer num = (Integer) dataChannel2.getValue(InteractiveTopBarViewTopChannel.class);
                                if (num != null) {
                                    if (num.intValue() != 0) {
                                        int intValue = num.intValue();
                                        // The band runs from the stored top to 127 dp below it;
                                        // with a top of 200 px and 127 dp converting to 381 px,
                                        // the bottom is 581 px, so a down at y 150 or 600 hides
                                        // the widget and a down at y 400 does not.
                                        float topBarViewBottom = DisplayUtils3.dp2px(127.0f) + num.intValue();
                                        // getActionMasked strips the pointer index bits, so only a
                                        // primary ACTION_DOWN qualifies.
                                        if (motionEvent.getActionMasked() == 0 && (motionEvent.getY() < intValue || motionEvent.getY() > topBarViewBottom)) {
                                            Logger26.logInfo("Casters", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Caster hide cause by outer touch: topBarViewTop = ").append(num).append(", topBarViewBottom = ").append(topBarViewBottom).append(", touchX = ").append(motionEvent.getX()).append(", touchY = ").append(motionEvent.getY())));
                                            Boolean bool2 = Boolean.FALSE;
                                            // Both values of the pair are set to false, which is
                                            // what the visibility check above reads as hidden.
                                            dataChannel2.setValue(CastersWidgetVisibleChannel.class, new Pair(bool2, bool2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            case 3:
                LivePlayFragment livePlayFragment = (LivePlayFragment) target;
                String str = LivePlayFragment._pnsPageId;
                livePlayFragment.getClass();
                // On ACTION_DOWN, if the interaction fragment reports the touch as consumed, this
                // listener removes itself from the view, so later events on that view no longer
                // reach this branch.
                if (motionEvent.getAction() == 0) {
                    AbsAudienceInteractionFragment absAudienceInteractionFragment = livePlayFragment.interactionFragment;
                    if (absAudienceInteractionFragment != null && absAudienceInteractionFragment.isTouchConsumed()) {
                        view.setOnTouchListener(null);
                    }
                    return false;
                }
                return false;
            case 4:
                // A null event is tolerated here, and only ACTION_DOWN closes the guide.
                Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (valueOf != null && valueOf.intValue() == 0) {
                    FullWindowGuideWidget fullWindowGuideWidget = (FullWindowGuideWidget) target;
                    // The showing flag is cleared before the dismiss is reported with the reason
                    // click_screen and the widget is hidden.
                    fullWindowGuideWidget.guideShowing = false;
                    fullWindowGuideWidget.reportDismiss("click_screen");
                    ((FullWindowGuideWidget) target).hide();
                    return false;
                }
                return false;
            case 5:
                ((CallbackHolder6) target).onTouchAction.invoke();
                // Every action, including each move, runs the callback once and is consumed, so
                // the view's own click handling never runs.
                return true;
            case 6:
                LiveRoomFragment liveRoomFragment = (LiveRoomFragment) target;
                liveRoomFragment.getClass();
                // Action 1 is ACTION_UP and 2 is ACTION_MOVE; the first block feeds drag offsets
                // to the pages on move and ends slide animations on up.
                int action = motionEvent.getAction();
                if (action != 1) {
                    if (action == 2) {
                        PageFragment currentFragment = liveRoomFragment.getCurrentFragment();
                        PageFragment nextFragment = liveRoomFragment.getNextFragment();
                        if (nextFragment != null && (nextFragment instanceof LivePlayFragment) && currentFragment != null && (currentFragment instanceof LivePlayFragment)) {
                            // The offset is measured from the pager's initial touch Y, so it is
                            // negative while the finger moves up; both the current and the next
                            // page receive the same value so they move together.
                            float y = motionEvent.getY() - liveRoomFragment.viewPager.getInitialMotionY();
                            ((LivePlayFragment) nextFragment).onDragOffset(y);
                            ((LivePlayFragment) currentFragment).onDragOffset(y);
                        }
                    }
                } else {
                    // The flag chooses which slide-end handler runs on ACTION_UP: the guide
                    // manager's controller when it is on, the play utility when it is off, never
                    // both.
                    boolean z = FeatureFlags77.enabled;
                    if (z) {
                        if (SlideUpGuideManager.animController.enabled) {
                            PageFragment currentFragment2 = liveRoomFragment.getCurrentFragment();
                            PageFragment nextFragment2 = liveRoomFragment.getNextFragment();
                            if (currentFragment2 instanceof LivePlayFragment) {
                                if ((nextFragment2 instanceof LivePlayFragment) && nextFragment2 != null) {
                                    SlideUpGuideManager.animController.onSlideEnd((LivePlayFragment) currentFragment2, (LivePlayFragment) nextFragment2);
                                }
                            }
                        }
                    }
                    if (!z) {
                        if (LivePlayUtils.enabled) {
                            PageFragment currentFragment3 = liveRoomFragment.getCurrentFragment();
                            PageFragment nextFragment3 = liveRoomFragment.getNextFragment();
                            if (currentFragment3 instanceof LivePlayFragment) {
                                if ((nextFragment3 instanceof LivePlayFragment) && nextFragment3 != null) {
                                    LivePlayUtils.INSTANCE.onSlideEnd((LivePlayFragment) currentFragment3, (LivePlayFragment) nextFragment3);
                                }
                            }
                        }
                    }
                }
                // The load-more helper runs only in portrait and only on the last page; with 10
                // pages that means position 9.
                if (liveRoomFragment.scrollLoadingHelper != null && !liveRoomFragment.isLandscape && liveRoomFragment.getCurrentPosition() == liveRoomFragment.asFragment.getCount() - 1) {
                    RoomPagerObserver roomPagerObserver = liveRoomFragment.scrollLoadingHelper;
                    roomPagerObserver.getClass();
                    int action2 = motionEvent.getAction();
                    float touchY = motionEvent.getY();
                    // Positive offsetY means the finger moved down from where the drag began.
                    float offsetY = touchY - roomPagerObserver.viewPager.getInitialMotionY();
                    if (action2 != 1) {
                        if (action2 == 2) {
                            // A downward move while not showing marks the state HIDE, which then
                            // blocks the loading view from appearing for the rest of this gesture,
                            // since the upward branch requires a state other than HIDE.
                            if (offsetY > 0.0f) {
                                if (roomPagerObserver.state != LoadingState8.SHOW) {
                                    roomPagerObserver.reportAction("stay");
                                    roomPagerObserver.state = LoadingState8.HIDE;
                                }
                            } else if (offsetY < (-(int) DisplayUtils3.dp2px(30.0f)) && roomPagerObserver.state != LoadingState8.HIDE) {
                                // SHOW is set before the visibility check, so it is recorded even
                                // when the loading view is already visible or the list has no more
                                // items.
                                roomPagerObserver.state = LoadingState8.SHOW;
                                View view2 = roomPagerObserver.loadingView;
                                // Visibility 0 is View.VISIBLE, so the loading view is shown and
                                // logged only when it is absent or not yet visible.
                                if (view2 == null || view2.getVisibility() != 0) {
                                    if (roomPagerObserver.listProvider.hasMore()) {
                                        Logger26.logDebug("ScrollLoadingHelper", "show");
                                        // The pager content is shifted up by the loading view's
                                        // height to make room for it before it becomes visible.
                                        roomPagerObserver.offsetContent(-((Number) roomPagerObserver.loadingHeight.getValue()).intValue());
                                        RoomHost roomHost = roomPagerObserver.host;
                                        if (roomHost != null) {
                                            ((LiveRoomHost) roomHost).fragment.onLoadMoreShown();
                                        }
                                        LoadingView6 loadingView6 = roomPagerObserver.loadingView;
                                        if (loadingView6 != null) {
                                            ViewUtils5.setVisibility(loadingView6, 0);
                                        }
                                        RoomHost roomHost2 = roomPagerObserver.host;
                                        // is_first_position is reported as 1 only when the host
                                        // fragment is at position 0; a null host reports 0.
                                        boolean z2 = roomHost2 != null && ((LiveRoomHost) roomHost2).fragment.getCurrentPosition() == 0;
                                        RoomHost roomHost3 = roomPagerObserver.host;
                                        DataChannel dataChannel3 = null;
                                        if (roomHost3 != null) {
                                            PageFragment currentFragment4 = ((LiveRoomHost) roomHost3).fragment.getCurrentFragment();
                                            if (currentFragment4 != null) {
                                                dataChannel3 = currentFragment4.getDataChannel();
                                            }
                                        }
                                        boolean z3 = roomPagerObserver.followRecommend;
                                        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_slide_loadmore_show");
                                        // putValue takes the value first and the key second, as in
                                        // this line's follow_recommend or normal_draw value for
                                        // is_follow_recommend.
                                        createEvent.putValue(z3 ? "follow_recommend" : "normal_draw", "is_follow_recommend");
                                        createEvent.putIntValue(z2 ? 1 : 0, "is_first_position");
                                        createEvent.setDataChannelLogs(dataChannel3);
                                        createEvent.send();
                                    }
                                }
                            }
                        }
                    } else {
                        // Only ACTION_UP resets the state to IDLE; cancel and other actions leave
                        // it as it is.
                        Logger26.logDebug("ScrollLoadingHelper", "dispatchEvent: up");
                        roomPagerObserver.state = LoadingState8.IDLE;
                    }
                }
                // The end-of-list page applies only in portrait, on the last page, and when the
                // provider has no more items to load.
                if (liveRoomFragment.endOfListCallback != null && !liveRoomFragment.isLandscape && liveRoomFragment.getCurrentPosition() == liveRoomFragment.asFragment.getCount() - 1 && !liveRoomFragment.listProvider.hasMore()) {
                    float touchY2 = motionEvent.getY();
                    float offsetY2 = touchY2 - liveRoomFragment.viewPager.getInitialMotionY();
                    PageFragment currentFragment5 = liveRoomFragment.getCurrentFragment();
                    // Any move more than 30 dp upward calls showEndOfList again, so it runs on
                    // each qualifying move event, not once per gesture.
                    if ((currentFragment5 instanceof LivePlayFragment) && motionEvent.getAction() == 2 && offsetY2 < (-(int) DisplayUtils3.dp2px(30.0f))) {
                        FragmentCallback3 fragmentCallback3 = liveRoomFragment.endOfListCallback;
                        LivePlayFragment livePlayFragment2 = (LivePlayFragment) currentFragment5;
                        fragmentCallback3.getClass();
                        livePlayFragment2.showEndOfList(true);
                    }
                }
                RecommendEndAtFollowingSetting recommendEndAtFollowingSetting = RecommendEndAtFollowingSetting.INSTANCE;
                // A value of zero or below disables the recommend slide entirely; later only the
                // value 3 drives the slide logic.
                if (recommendEndAtFollowingSetting.getValue().enableShowRecommend <= 0) {
                    return false;
                }
                // In a landscape requested orientation on the landscape page the branch returns
                // early without clearing recommendStartY, even on ACTION_UP.
                if (OrientationGuard.isEnabled()) {
                    if (liveRoomFragment.getActivity() != null && LiveUtilsKt.isLandscapeOrientation(liveRoomFragment.getActivity().getRequestedOrientation())) {
                        RoomPager roomPager = liveRoomFragment.viewPager;
                        if (roomPager != null && liveRoomFragment.landscapeHelper != null && roomPager.getCurrentItem() == liveRoomFragment.landscapeHelper.getLandscapePosition()) {
                            return false;
                        }
                    }
                }
                // A start Y of zero or below means no gesture anchor is set; the anchor becomes
                // the pager's initial Y minus the touch slop, for example 800 minus 24 gives 776,
                // and the start item and shown flag are reset with it.
                if (liveRoomFragment.recommendStartY <= 0.0f) {
                    liveRoomFragment.recommendStartY = liveRoomFragment.viewPager.getInitialMotionY() - SlopConstants.touchSlop;
                    liveRoomFragment.recommendStartItem = liveRoomFragment.viewPager.getCurrentItem();
                    liveRoomFragment.recommendShown = false;
                }
                // Movements within 3 px of the anchor, or an unknown screen height, skip the slide
                // and fall through to the reset on ACTION_UP.
                if (!(Math.abs(motionEvent.getY() - liveRoomFragment.recommendStartY) < 3.0f) && DisplayUtils3.getScreenHeight() > 0) {
                    // true when the finger moved up from the start point
                    boolean z4 = motionEvent.getY() - liveRoomFragment.recommendStartY <= 0.0f;
                    // Progress is measured against the screen width in landscape and the height in
                    // portrait.
                    int screenSize = liveRoomFragment.isLandscape ? DisplayUtils3.getScreenWidth() : DisplayUtils3.getScreenHeight();
                    // abs2 is the fraction of the screen travelled; a 540 px drag on a 1920 px
                    // tall screen gives about 0.28.
                    float abs2 = Math.abs(motionEvent.getY() - liveRoomFragment.recommendStartY) / screenSize;
                    // Positive values other than 3 skip the slide and only clear the anchor on
                    // ACTION_UP.
                    if (recommendEndAtFollowingSetting.getValue().enableShowRecommend == 3) {
                        int currentItem3 = liveRoomFragment.viewPager.getCurrentItem();
                        HashMap hashMap = new HashMap();
                        // Moving to the next page is checked first; if allowed, slidToNext is set
                        // and the action is logged as down.
                        if (liveRoomFragment.canSlideToNext(currentItem3, currentItem3 + 1, z4)) {
                            liveRoomFragment.slidToNext = true;
                            hashMap.put("draw_action", "down");
                        } else {
                            int i = currentItem3 - 1;
                            // A previous-page slide is allowed only when the finger moved down;
                            // with this provider type it also needs the guard disabled and the
                            // provider's canSlide from the current item to the one before,
                            // otherwise canSlideToPrevious decides.
                            boolean canSlideUp = recommendEndAtFollowingSetting.getValue().enableShowRecommend != 3 || z4 ? false : liveRoomFragment.listProvider instanceof MultiPlusFeedRoomListProviderV2 ? !MultiFeedGuard.isEnabled() && liveRoomFragment.listProvider.canSlide(currentItem3, i) : liveRoomFragment.canSlideToPrevious(i, currentItem3);
                            if (canSlideUp) {
                                hashMap.put("draw_action", "up");
                            } else {
                                // When neither direction is allowed the event is still forwarded
                                // to the recommend touch handling, and the anchor is cleared on
                                // ACTION_UP before returning.
                                liveRoomFragment.dispatchRecommendTouch(motionEvent);
                                if (1 == motionEvent.getAction()) {
                                    liveRoomFragment.recommendStartY = 0.0f;
                                }
                                return false;
                            }
                        }
                        PageFragment currentFragment6 = liveRoomFragment.getCurrentFragment();
                        // The slide event is sent only on ACTION_UP with a current page; the room
                        // fields are added only when an enter config exists, but the event is sent
                        // either way.
                        if (currentFragment6 != null && motionEvent.getAction() == 1) {
                            EnterRoomConfig config = currentFragment6.getEnterRoomConfig();
                            if (config != null) {
                                hashMap.put("enter_from_merge", config.mRoomsData.enterFromMerge);
                                hashMap.put("enter_method", config.mRoomsData.enterMethod);
                                hashMap.put("room_id", String.valueOf(config.mRoomsData.roomId));
                                hashMap.put("anchor_id", String.valueOf(config.mRoomsData.userId));
                                RoomPager roomPager2 = liveRoomFragment.viewPager;
                                // Speed is the absolute last velocity of the pager, or -1 when the
                                // pager is null.
                                hashMap.put("speed", String.valueOf(roomPager2 == null ? -1 : Math.abs(roomPager2.lastVelocity)));
                            }
                            EventLogBuilder createEvent2 = LiveEventFactory.createEvent("livesdk_end_to_recommend_slide");
                            EnterParams4 enterParams = EnterParams4.INSTANCE;
                            createEvent2.putValue(EnterParams4.getActionType(), "action_type");
                            createEvent2.putAllParams(hashMap);
                            createEvent2.send();
                        }
                        liveRoomFragment.recommendSliding = true;
                        float y2 = motionEvent.getY() - liveRoomFragment.recommendStartY;
                        if (currentFragment6 instanceof LivePlayFragment) {
                            // The current page is updated with the fourth argument true and the
                            // neighbouring page with false, both with the same progress and signed
                            // offset.
                            liveRoomFragment.updateRecommendSlide((LivePlayFragment) currentFragment6, abs2, z4, true, y2);
                        }
                        // An upward move pulls in the next page and a downward one the previous
                        // page; the page chosen is kept in slidingFragment.
                        if (z4) {
                            PageFragment nextFragment4 = liveRoomFragment.getNextFragment();
                            if (nextFragment4 != null && (nextFragment4 instanceof LivePlayFragment)) {
                                liveRoomFragment.slidingFragment = (LivePlayFragment) nextFragment4;
                                liveRoomFragment.updateRecommendSlide(liveRoomFragment.slidingFragment, abs2, true, false, y2);
                            }
                        } else {
                            PageFragment previousFragment = liveRoomFragment.getPreviousFragment();
                            if (previousFragment != null && (previousFragment instanceof LivePlayFragment)) {
                                liveRoomFragment.slidingFragment = (LivePlayFragment) previousFragment;
                                liveRoomFragment.updateRecommendSlide(liveRoomFragment.slidingFragment, abs2, false, false, y2);
                            }
                        }
                        // The event is forwarded only after both pages have been updated, and the
                        // anchor is cleared on ACTION_UP so the next gesture sets a fresh one.
                        liveRoomFragment.dispatchRecommendTouch(motionEvent);
                        if (1 != motionEvent.getAction()) {
                            return false;
                        }
                        liveRoomFragment.recommendStartY = 0.0f;
                        return false;
                    }
                }
                // Paths that skip the slide still clear the anchor when the finger lifts.
                if (1 == motionEvent.getAction()) {
                    liveRoomFragment.recommendStartY = 0.0f;
                }
                return false;
            case 7:
                View view3 = ((LiveIconGenerator) target).liveIconView;
                // Preloading starts only on ACTION_DOWN while the live icon is visible, so
                // repeated moves on the same touch do not trigger it again.
                if (view3 != null && view3.getVisibility() == 0 && motionEvent != null && motionEvent.getAction() == 0) {
                    ServiceManager.get().getService(ILiveOuterService.class).getLivePreloader().preload(FetchScene.TOUCH_PRELOAD, Boolean.TRUE);
                }
                return false;
            // Raw screen coordinates are stored on every action, so the last event of a gesture
            // decides the recorded area; the coordinates are kept even when no context data
            // exists.
            case 8:
                ((LivePreviewTouchMonitorWidget) target).touchX = motionEvent.getRawX();
                ((LivePreviewTouchMonitorWidget) target).touchY = motionEvent.getRawY();
                // 3 columns by 4 rows, encoded as column * 10 + row
                int intValue = (int) (((LivePreviewTouchMonitorWidget) target).touchX / (((Number) ((LivePreviewTouchMonitorWidget) target).screenWidth.getValue()).intValue() / 3)) + 1;
                // The row uses a quarter of the screen height with integer division before the
                // float division; for a 1080 by 2400 screen, a touch at 700, 1300 gives column
                // 700/360 = 1 plus 1 = 2 and row 1300/600 = 2 plus 1 = 3.
                int intValue2 = (int) (((LivePreviewTouchMonitorWidget) target).touchY / (((Number) ((LivePreviewTouchMonitorWidget) target).screenHeight.getValue()).intValue() / 4)) + 1;
                PreviewLiveContextData contextData = ((LivePreviewTouchMonitorWidget) target).getContextData();
                if (contextData == null) {
                    return false;
                }
                // With the example above the stored area is 2 * 10 + 3 = 23.
                contextData.touchArea = (intValue * 10) + intValue2;
                return false;
            case 9:
                int action3 = motionEvent.getAction();
                // ACTION_DOWN records the starting raw Y and clears the dragging flag, so each
                // gesture starts fresh.
                if (action3 == 0) {
                    ((MultiGuestTopLivePushCardFragment) target).downRawY = motionEvent.getRawY();
                    ((MultiGuestTopLivePushCardFragment) target).dragging = false;
                } else {
                    if (action3 != 1) {
                        if (action3 == 2) {
                            // A negative delta means the finger moved up; only upward drags move
                            // the card, while downward moves are consumed without any change.
                            float rawY = motionEvent.getRawY() - ((MultiGuestTopLivePushCardFragment) target).downRawY;
                            if (rawY < 0.0f) {
                                ViewUtils5.setTranslationY(view, rawY);
                                ((MultiGuestTopLivePushCardFragment) target).dragging = true;
                                if (view.getHeight() > 0) {
                                    // Progress is the drag distance over the card height clamped
                                    // to 0 through 1; a 150 px drag on a 300 px card gives 0.5, a
                                    // scale of 0.75 and an alpha of 0.5.
                                    float abs3 = MathUtils4.clamp(Math.abs(rawY) / view.getHeight(), 0.0f, 1.0f);
                                    float scale = 1.0f - 0.5f * abs3;
                                    ViewUtils5.setScaleX(view, scale);
                                    ViewUtils5.setScaleY(view, scale);
                                    ViewUtils5.setAlpha(view, 1.0f - abs3);
                                } else {
                                    // With a zero height the translation is still applied, but
                                    // scale and alpha stay unchanged to avoid dividing by zero.
                                    return true;
                                }
                            }
                            return true;
                        }
                        // Cancel, action 3, takes the same settle path as ACTION_UP; any other
                        // action is left unconsumed.
                        if (action3 != 3) {
                            return false;
                        }
                    }
                    // The card is dismissed only after an upward drag past the dismiss distance;
                    // with a distance of 100, a translation of -120 dismisses and -80 springs
                    // back.
                    if (((MultiGuestTopLivePushCardFragment) target).dragging && view.getTranslationY() < (-((MultiGuestTopLivePushCardFragment) target).dismissDistance)) {
                        // The card slides up by its own height while fading and shrinking to half
                        // size over 200 ms, and the runnable built from the target runs when that
                        // animation ends.
                        view.animate().translationY(-view.getHeight()).alpha(0.0f).scaleX(0.5f).scaleY(0.5f).setDuration(200L).withEndAction(new ARunnableS91S0100000_6((MultiGuestTopLivePushCardFragment) target, 196)).start();
                    } else {
                        // Otherwise the translation, alpha and scale return to their resting
                        // values over the same 200 ms.
                        view.animate().translationY(0.0f).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                    }
                    ((MultiGuestTopLivePushCardFragment) target).dragging = false;
                }
                return true;
            case 10:
                // Only ACTION_DOWN is checked, but every event reaching this branch is consumed,
                // so the scene behind never receives these touches directly.
                if (motionEvent.getAction() == 0) {
                    View findViewById = ((CelebrationVideoTemplatePreviewScene) target).mView.findViewById(R.id.bdt);
                    if (findViewById != null) {
                        Rect rect = new Rect();
                        findViewById.getGlobalVisibleRect(rect);
                        int[] iArr = new int[2];
                        view.getLocationOnScreen(iArr);
                        // The view's screen position is added to the local touch point so it can
                        // be compared with the button's global visible rect.
                        float x = iArr[0] + motionEvent.getX();
                        float y3 = iArr[1] + motionEvent.getY();
                        // The hit area is widened by 20 dp on each side; with 60 px of padding and
                        // a rect left of 40, x values from -20 still count.
                        int padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20.0f));
                        boolean z5 = x >= ((float) (rect.left - padding)) && x <= ((float) (rect.right + padding));
                        boolean z6 = y3 >= ((float) (rect.top - padding)) && y3 <= ((float) (rect.bottom + padding));
                        if (z5 && z6) {
                            ToolsLog.info(LogTag4.DEFAULT, "OnThisDayVideoPreviewScene", "Back button area clicked, allowing click through");
                            // A hit is passed to the button as a click, since the touch itself is
                            // consumed above.
                            findViewById.performClick();
                        }
                    }
                }
                return true;
            case 11:
                // Every action, including each move, builds and shows a new toast, and all of them
                // are consumed.
                ToastBuilder6 toastBuilder6 = new ToastBuilder6((BaWelcomeMessageEditActivity) target);
                toastBuilder6.setMessage(R.string.yag);
                toastBuilder6.show();
                return true;
            case 12:
                // Only ACTION_UP shows the toast, but every action is consumed.
                if (motionEvent.getAction() == 1) {
                    ToastBuilder6 toastBuilder62 = new ToastBuilder6((BaAutoReplyEditActivity) target);
                    toastBuilder62.setMessage(R.string.yag);
                    toastBuilder62.show();
                    return true;
                }
                return true;
            case 13:
                // On ACTION_DOWN outside the search field the field's focus is cleared; a touch
                // inside it keeps focus.
                if (view != null && motionEvent != null && motionEvent.getAction() == 0) {
                    float rawX2 = motionEvent.getRawX();
                    float rawY2 = motionEvent.getRawY();
                    int[] iArr2 = new int[2];
                    ((GameTopicListAssem) target).getSearchEditText().getLocationOnScreen(iArr2);
                    // The bounds check is inclusive on all four edges and uses raw screen
                    // coordinates against the field's on-screen location.
                    if (rawX2 >= iArr2[0] && rawX2 <= iArr2[0] + ((GameTopicListAssem) target).getSearchEditText().getWidth() && rawY2 >= iArr2[1] && rawY2 <= iArr2[1] + ((GameTopicListAssem) target).getSearchEditText().getHeight()) {
                        return false;
                    }
                    if (((GameTopicListAssem) target).getSearchEditText().isFocusable()) {
                        ((GameTopicListAssem) target).getSearchEditText().clearFocus();
                        return false;
                    }
                    return false;
                }
                return false;
            case 14:
                // Any move or up clears focus with no bounds check, so dragging from inside the
                // search field also clears it.
                if (view != null && motionEvent != null && (motionEvent.getAction() == 2 || motionEvent.getAction() == 1)) {
                    if (((GameTopicListAssem) target).getSearchEditText().isFocusable()) {
                        ((GameTopicListAssem) target).getSearchEditText().clearFocus();
                        return false;
                    }
                    return false;
                }
                return false;
            case 15:
                // The touch listener is read on each event, so one assigned later takes effect
                // immediately; its result decides consumption, and without one the event is left
                // unconsumed.
                View.OnTouchListener onTouchListener = ((GuestApplyStateUpdater) target).touchListener;
                if (onTouchListener != null) {
                    return onTouchListener.onTouch(view, motionEvent);
                }
                return false;
            case 16:
                GuideAnimationView animationView = ((FadeOutView) target).animationView;
                // Any action, not only down, cancels the guide animation and fades the view out
                // over 200 ms with a listener built from the same view.
                if (animationView != null) {
                    animationView.cancelAnimation();
                }
                ((FadeOutView) target).animate().alpha(0.0f).setDuration(200L).setListener(new ALAdapterS4S0100000_6((View) target, 16));
                return false;
            case 17:
                Integer valueOf2 = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                // Preloading of the live tab feed starts only on ACTION_DOWN and only when every
                // check below passes.
                if (valueOf2 != null && valueOf2.intValue() == 0) {
                    LiveTabDelegate liveTabDelegate = (LiveTabDelegate) target;
                    liveTabDelegate.getClass();
                    if (BottomLiveTabOptConfigSetting.enableTouchPreload()) {
                        LiveTabDataManager liveTabDataManager = LiveTabDataManager.INSTANCE;
                        // The feed is fetched only when its cache is stale, no load is already in
                        // progress, a host activity exists, the current tab is not Live, and the
                        // guarantee setting is off.
                        if (!liveTabDataManager.isCacheFresh(true)) {
                            liveTabDataManager.getClass();
                            boolean isLoading = LiveTabDataManager.getFeedRepository().isLoading();
                            if (!isLoading) {
                                HostActivity activity = TuxDialogHelper.findHostActivity(view.getContext());
                                if (activity != null && !TextUtils.equals("Live", TabChangeManagerProvider.getTabChangeManager(activity).getCurrentTab())) {
                                    if (!BottomTabGuaranteeHolder.isGuaranteeEnabled()) {
                                        liveTabDataManager.fetchFeed(EnterScene.TOUCH, false);
                                        // When the setting asks to compete with the other feed, a
                                        // request is also made by source, but only if that data
                                        // source exists, is not already requesting, and has no
                                        // cache.
                                        if (BottomLiveTabDataCacheConfigSettingV2.INSTANCE.getValue().getCompeteWithSkyNet()) {
                                            SkylightDataSource dataSource = CacheControllerFactory.getSkylightDataSource();
                                            if (dataSource != null && !CommonSkylightDataManager.requestState.requesting) {
                                                CommonSkylightDataManager commonSkylightDataManager = (CommonSkylightDataManager) dataSource;
                                                if (!commonSkylightDataManager.hasCache()) {
                                                    commonSkylightDataManager.requestFeedBySource(SkylightEvent.ENTER_LIVE_TAB);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            // The last raw touch position is kept for the long-press handling, which still
            // receives the event since false is returned.
            case 18:
                ((LongPressWidget) target).touchRawX = motionEvent.getRawX();
                ((LongPressWidget) target).touchRawY = motionEvent.getRawY();
                return false;
            case 19:
                DelayedHideController delayedHideController = (DelayedHideController) target;
                delayedHideController.getClass();
                // ACTION_DOWN removes the pending hide; up or cancel posts it again with a 5000 ms
                // delay, so the view hides 5 s after the finger lifts, and moves change nothing.
                int action4 = motionEvent.getAction();
                if (action4 == 0) {
                    HandlerHook.viewRemoveCallbacks(delayedHideController.anchorView, delayedHideController.hideRunnable);
                } else if (action4 == 3 || action4 == 1) {
                    HandlerHook.viewPostDelay(delayedHideController.anchorView, delayedHideController.hideRunnable, 5000L);
                }
                return false;
            case 20:
                int action5 = motionEvent.getActionMasked();
                // The masked ACTION_DOWN marks pager scrolling as intercepted locally and posts
                // TRUE globally; up or cancel posts FALSE, and other actions, including extra
                // pointers going down, are ignored.
                if (action5 == 0) {
                    ((MultiTopLiveDistributeAssem) target).viewPagerScrollIntercepted = true;
                    DataChannelGlobal.INSTANCE.postValue(ViewPagerScrollInterceptionGlobalEvent.class, Boolean.TRUE);
                    return false;
                } else if (action5 != 1 && action5 != 3) {
                    return false;
                } else {
                    ((MultiTopLiveDistributeAssem) target).viewPagerScrollIntercepted = false;
                    DataChannelGlobal.INSTANCE.postValue(ViewPagerScrollInterceptionGlobalEvent.class, Boolean.FALSE);
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * The target's class is not checked here, so a mismatch with type surfaces only as a
     * ClassCastException when that branch first handles a touch.
     */
    public ATListenerS428S0100000_6(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
