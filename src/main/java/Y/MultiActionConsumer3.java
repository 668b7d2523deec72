/*
 * Passes a callback value to one of eight handlers, chosen by a fixed type code. Each handler
 * works on the target, payload and enabled values captured at construction. Handlers 0 to 2 set a
 * manager-cue switch to the opposite of enabled and store the matching reminder status in
 * AiBeautyCache. Handler 3 resets a moderator permission switch after an error, 4 and 5 finish a
 * feed refresh on a FeedItemFetcher for success and failure, 6 applies subscription info to a
 * preview player, and 7 sends a mute click event. Target and payload are cast without checks, so
 * their runtime types must match the type code.
 */
package Y;

import app.ui.AiBeautyCache;
import app.ui.ApiException4;
import app.ui.BroadcastUtils;
import app.ui.Consumer2;
import app.ui.EnterScene;
import app.ui.EventBus10;
import app.ui.EventLogBuilder;
import app.ui.ExecutorHolder11;
import app.ui.FeedInitSuccessEvent;
import app.ui.FeedLoadCallback2;
import app.ui.FeedSuccessInfo;
import app.ui.HighlightHistoryManager;
import app.ui.HighlightPreloadHelper;
import app.ui.LiveEventFactory;
import app.ui.LiveFeedTracker;
import app.ui.LiveTabDataFetcher;
import app.ui.LiveUtilsKt;
import app.ui.ListUtils17;
import app.ui.Logger26;
import app.ui.MaskLayerState;
import app.ui.MuteDuration;
import app.ui.MuteItemParams;
import app.ui.OutTimeState;
import app.ui.PlayerTagRegistry;
import app.ui.ReqSuccessState;
import app.ui.ReqSuccessTimedState;
import app.ui.RequestType3;
import app.ui.ServiceLocator26;
import app.ui.SubscribeUserInfoHolder;
import app.ui.SwitchCheckedListener;
import app.ui.SwitchView2;
import app.ui.ToastUtils;
import app.ui.TraceLogger;
import app.ui.CacheStatus;
import app.ui.LivePlayerHost;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils5;

import android.os.SystemClock;
import android.widget.CompoundButton;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabHighlightConfigSetting;
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabHighlightOptSetting;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragmentSheet;
import com.bytedance.android.livesdk.subscribe.model.SubOnlyLiveInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.bottomtab.repo.FeedItemFetcher;
import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import webcast.data.AnchorReminderWordStatus;

public class MultiActionConsumer3 implements Consumer2 {
    // Selects the handler that accept() runs.
    public final int type;
    /**
     * Object the handler acts on: a fragment, switch, CompoundButton, FeedItemFetcher,
     * LivePreviewPlayerVM or MuteItemParams, depending on type.
     */
    public Object target;
    /**
     * Second handler input: an AnchorReminderWordStatus, permission sheet, EnterScene, Function0
     * callback or Room, depending on type.
     */
    public Object payload;
    /**
     * Meaning depends on type: for handlers 0 to 3 its opposite is applied to the switch, for 4
     * and 5 it is passed to prefetchLiveTab, for 6 it gates posting the mask state, and for 7 it
     * picks set or cancel.
     */
    public boolean enabled;

    /**
     * Argument order is target, payload, enabled, then the type code, which differs from the field
     * order.
     */
    public MultiActionConsumer3(Object obj, Object obj2, boolean z, int i) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
        this.enabled = z;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        // Any code other than 0 to 7 returns without action.
        switch (this.type) {
            case 0:
                setCueFromPreviewSettings(this, obj);
                return;
            case 1:
                setCueFromAdminGuide(this, obj);
                return;
            case 2:
                setCueFromSheetInitializer(this, obj);
                return;
            case 3:
                handleModeratorPermissionError(this, obj);
                return;
            case 4:
                handleRefreshSuccess(this, obj);
                return;
            case 5:
                handleRefreshFailure(this, obj);
                return;
            case 6:
                handleSubscribeInfo(this, obj);
                return;
            case 7:
                reportMuteClick(this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Sets the fragment's manager cue switch to !enabled and writes status 1 when that is true, 0
     * otherwise; for example, enabled true gives an unchecked switch and status 0. The changed
     * payload object is then stored as the shared AiBeautyCache.reminderStatus, so other readers
     * of that field see this same instance.
     */
    public static final void setCueFromPreviewSettings(MultiActionConsumer3 consumer, Object obj) {
        TraceLogger.begin("BasePreviewSettingMainFragment@5a3c.initManagerCue$1$observable$2");
        ((BasePreviewSettingMainFragment) consumer.target).getManagerCueSwitch().setChecked(!consumer.enabled);
        AnchorReminderWordStatus anchorReminderWordStatus = (AnchorReminderWordStatus) consumer.payload;
        anchorReminderWordStatus.status = LiveUtilsKt.isTrue(!consumer.enabled) ? 1 : 0;
        AiBeautyCache.reminderStatus = anchorReminderWordStatus;
        TraceLogger.end("BasePreviewSettingMainFragment@5a3c.initManagerCue$1$observable$2");
    }

    /**
     * Same steps as setCueFromPreviewSettings, but the target is the SwitchView2 itself rather
     * than a fragment holding it.
     */
    public static final void setCueFromAdminGuide(MultiActionConsumer3 consumer, Object obj) {
        TraceLogger.begin("LiveAdminSettingGuideAdapter@ff9f.initManagerCueSwitch$1$1$1");
        ((SwitchView2) consumer.target).setChecked(!consumer.enabled);
        AnchorReminderWordStatus anchorReminderWordStatus = (AnchorReminderWordStatus) consumer.payload;
        anchorReminderWordStatus.status = LiveUtilsKt.isTrue(!consumer.enabled) ? 1 : 0;
        AiBeautyCache.reminderStatus = anchorReminderWordStatus;
        TraceLogger.end("LiveAdminSettingGuideAdapter@ff9f.initManagerCueSwitch$1$1$1");
    }

    /**
     * Same as setCueFromAdminGuide apart from the trace label, which must match between begin and
     * end.
     */
    public static final void setCueFromSheetInitializer(MultiActionConsumer3 consumer, Object obj) {
        TraceLogger.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.initManagerCue$1$2");
        ((SwitchView2) consumer.target).setChecked(!consumer.enabled);
        AnchorReminderWordStatus anchorReminderWordStatus = (AnchorReminderWordStatus) consumer.payload;
        anchorReminderWordStatus.status = LiveUtilsKt.isTrue(!consumer.enabled) ? 1 : 0;
        AiBeautyCache.reminderStatus = anchorReminderWordStatus;
        TraceLogger.end("BasePreviewSettingMainFragmentSheetInitializer@5293.initManagerCue$1$2");
    }

    /**
     * Resets the permission switch after a failed update. The listener is removed before
     * setChecked and a new SwitchCheckedListener is attached afterwards, so the switch changes
     * state while no listener is attached. An ApiException4 with code 4002167 forces the switch
     * off and uses listener code 23 and one toast; any other error sets it to !enabled and uses
     * code 24 and a different toast.
     */
    public static final void handleModeratorPermissionError(MultiActionConsumer3 consumer, Object obj) {
        TraceLogger.begin("ModeratorPermissionEditFragmentSheet@bb7d.updatePermission$2");
        Throwable th = (Throwable) obj;
        if ((th instanceof ApiException4) && ((ApiException4) th).getErrorCode() == 4002167) {
            ViewUtils5.setCheckedListener((CompoundButton) consumer.target, null);
            ((CompoundButton) consumer.target).setChecked(false);
            ViewUtils5.setCheckedListener((CompoundButton) consumer.target, new SwitchCheckedListener((ModeratorPermissionEditFragmentSheet) consumer.payload, 23));
            ToastUtils.showToast(R.string.oxk);
        } else {
            ViewUtils5.setCheckedListener((CompoundButton) consumer.target, null);
            ((CompoundButton) consumer.target).setChecked(!consumer.enabled);
            ViewUtils5.setCheckedListener((CompoundButton) consumer.target, new SwitchCheckedListener((ModeratorPermissionEditFragmentSheet) consumer.payload, 24));
            ToastUtils.showToast(R.string.omh);
        }
        TraceLogger.end("ModeratorPermissionEditFragmentSheet@bb7d.updatePermission$2");
    }

    /**
     * Applies a successful feed refresh to the fetcher: replaces its items, records extra and
     * cache status, and notifies either the event bus or the callback. For prefetches it also
     * pushes the rooms to registered players and updates the tab data strategy. A null or empty
     * list instead triggers prefetchLiveTab with success true.
     */
    public static final void handleRefreshSuccess(MultiActionConsumer3 consumer, Object obj) {
        TraceLogger.begin("FeedItemFetcher@682d.refresh$1");
        BaseListResponse baseListResponse = (BaseListResponse) obj;
        FeedItemFetcher feedItemFetcher = (FeedItemFetcher) consumer.target;
        EnterScene enterScene = (EnterScene) consumer.payload;
        // Marks the request finished before any notification runs.
        feedItemFetcher.isRequesting = false;
        // Items are replaced, not merged; a null data list leaves the fetcher empty.
        feedItemFetcher.feedItems().clear();
        if (baseListResponse.data != null) {
            feedItemFetcher.feedItems().addAll(baseListResponse.data);
        }
        // Both extra and pendingExtra receive the same extra object from the response.
        feedItemFetcher.pendingExtra = feedItemFetcher.extra = (FeedExtra) baseListResponse.extra;
        CacheStatus cacheStatus = feedItemFetcher.cacheStatus();
        LiveTabDataFetcher liveTabDataFetcher = feedItemFetcher;
        // cacheUsed is false only for a PREFETCH scene without forceRefresh; for example, PREFETCH
        // with forceRefresh false gives false, while any other scene gives true.
        cacheStatus.cacheUsed = liveTabDataFetcher.forceRefresh || enterScene != EnterScene.PREFETCH;
        cacheStatus.enterScene = enterScene;
        // elapsedRealtime is a monotonic clock since boot, so loadTime compares with other
        // elapsedRealtime readings but not with wall-clock times.
        cacheStatus.loadTime = SystemClock.elapsedRealtime();
        LiveFeedTracker.INSTANCE.getClass();
        List list = (List) baseListResponse.data;
        // The second argument is true when the data list is null or empty.
        LiveFeedTracker.reportLoadResult(false, list == null || list.isEmpty());
        FeedSuccessInfo feedSuccessInfo = new FeedSuccessInfo((List) baseListResponse.data, (FeedExtra) baseListResponse.extra);
        feedSuccessInfo.requestType = RequestType3.REQ_NORMAL;
        // A pending refresh with no callback to receive the result puts the fetcher into
        // refreshing state; isPendingRefresh is then cleared in every case.
        if (feedItemFetcher.isPendingRefresh && feedItemFetcher.callback == null) {
            feedItemFetcher.setRefreshing(true);
        }
        feedItemFetcher.isPendingRefresh = false;
        if (enterScene != EnterScene.PREFETCH) {
            PlayerTagRegistry.getPlayerTag(false);
        }
        // A dirty fetcher clears isDirty and announces the result through the event bus instead of
        // the callback; otherwise the stored callback, if any, gets onSuccess. Either way the
        // callback is dropped afterwards, so this method fires it at most once.
        if (feedItemFetcher.isDirty) {
            feedItemFetcher.isDirty = false;
            EventBus10.getInstance().post(new FeedInitSuccessEvent(feedSuccessInfo));
        } else {
            FeedLoadCallback2 feedLoadCallback = feedItemFetcher.callback;
            if (feedLoadCallback != null) {
                feedLoadCallback.onSuccess(enterScene, feedSuccessInfo, null, false);
            }
        }
        feedItemFetcher.callback = null;
        // For a prefetch, each registered LivePlayerHost receives the current items and the boxed
        // room id from findMatchingRoomId.
        if (enterScene == EnterScene.PREFETCH) {
            List<FeedItem> items = feedItemFetcher.feedItems();
            Long lastConsumedRoomId = feedItemFetcher.findMatchingRoomId();
            Iterator it = PlayerTagRegistry.players.iterator();
            while (it.hasNext()) {
                ((LivePlayerHost) it.next()).onRoomsUpdated(lastConsumedRoomId, items);
            }
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFeedDataReady size = ").append(items != null ? Integer.valueOf(items.size()) : null).append(" lastConsumedRoom = ").append(lastConsumedRoomId));
        }
        List list2 = (List) baseListResponse.data;
        // A non-empty list on prefetch records a ReqSuccessState as fetchReason and a
        // ReqSuccessTimedState as fetchStrategy on the shared LiveTabDataManager; fetchStrategy is
        // assigned on both branches here, because subStrategy is always a ReqSuccessState.
        if (list2 != null && !list2.isEmpty()) {
            liveTabDataFetcher.getClass();
            if (enterScene == EnterScene.PREFETCH) {
                LiveTabDataManager liveTabDataManager = LiveTabDataManager.INSTANCE;
                ReqSuccessState subStrategy = new ReqSuccessState();
                ReqSuccessTimedState fetchStrategy = new ReqSuccessTimedState();
                liveTabDataManager.getClass();
                LiveTabDataManager.fetchReason = subStrategy;
                if ((Object) fetchStrategy instanceof OutTimeState) {
                    if (subStrategy instanceof ReqSuccessState) {
                        LiveTabDataManager.fetchStrategy = fetchStrategy;
                    }
                } else {
                    LiveTabDataManager.fetchStrategy = fetchStrategy;
                }
                // Without forceRefresh, and when both highlight settings allow outer preload, the
                // first feed item's room is preloaded on a background executor, but only if it is
                // a highlight room.
                if (!liveTabDataFetcher.forceRefresh) {
                    HighlightPreloadHelper highlightPreloadHelper = HighlightPreloadHelper.INSTANCE;
                    List feedList = (List) baseListResponse.data;
                    highlightPreloadHelper.getClass();
                    if (LiveBottomTabHighlightConfigSetting.enable() && LiveBottomTabHighlightOptSetting.enablePreloadOuter() && feedList != null) {
                        FeedItem feedItemFirst = (FeedItem) ListUtils17.first(feedList);
                        if (feedItemFirst != null) {
                            Room room = feedItemFirst.getRoom();
                            if (room != null && HighlightHistoryManager.isHighlightRoom(room)) {
                                ExecutorHolder11.getExecutor().execute(new RoomPreloadRunnable(room, 235));
                            }
                        }
                    }
                }
            }
        } else {
            // A null or empty list falls through to prefetchLiveTab with success true, passing
            // enabled as its last argument.
            boolean enabled = consumer.enabled;
            feedItemFetcher.getClass();
            FeedItemFetcher.prefetchLiveTab(enterScene, true, enabled);
        }
        TraceLogger.end("FeedItemFetcher@682d.refresh$1");
    }

    /**
     * Failure counterpart of handleRefreshSuccess: clears all three request flags, gives the error
     * to the callback if one is set, drops the callback, reports the error, and calls
     * prefetchLiveTab with success false before logging the message.
     */
    public static final void handleRefreshFailure(MultiActionConsumer3 consumer, Object obj) {
        TraceLogger.begin("FeedItemFetcher@682d.refresh$2");
        Throwable th = (Throwable) obj;
        FeedItemFetcher feedItemFetcher = (FeedItemFetcher) consumer.target;
        EnterScene enterScene = (EnterScene) consumer.payload;
        feedItemFetcher.isRequesting = false;
        feedItemFetcher.isDirty = false;
        feedItemFetcher.isPendingRefresh = false;
        FeedLoadCallback2 feedLoadCallback = feedItemFetcher.callback;
        if (feedLoadCallback != null) {
            feedLoadCallback.onError(enterScene, th);
        }
        feedItemFetcher.callback = null;
        LiveFeedTracker.INSTANCE.getClass();
        LiveFeedTracker.reportError(th);
        boolean enabled = consumer.enabled;
        feedItemFetcher.getClass();
        FeedItemFetcher.prefetchLiveTab(enterScene, false, enabled);
        Logger26.logInfo("FeedItemFetcher", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("refreshData failed, ").append(th.getMessage())));
        TraceLogger.end("FeedItemFetcher@682d.refresh$2");
    }

    /**
     * Does nothing unless both the response and its data are non-null. Otherwise it publishes the
     * subscription info on the player's DataChannel, posts a mask state when allowed, and then
     * runs the optional Function0 payload.
     */
    public static final void handleSubscribeInfo(MultiActionConsumer3 consumer, Object obj) {
        TraceLogger.begin("LivePreviewPlayerVM@d8f0.checkSubscribeInfo$1$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        SubscribeUserInfoResponse subscribeUserInfoResponse;
        if (baseResponse != null && (subscribeUserInfoResponse = (SubscribeUserInfoResponse) baseResponse.data) != null) {
            LivePreviewPlayerVM livePreviewPlayerVM = (LivePreviewPlayerVM) consumer.target;
            boolean enabled = consumer.enabled;
            Function0 function0 = (Function0) consumer.payload;
            Boolean isSubscribing = subscribeUserInfoResponse.subscribing.subInfo.isSubscribing;
            SubOnlyLiveInfo subOnlyLiveInfo = subscribeUserInfoResponse.subOnlyLiveInfo;
            boolean hasPermission = subOnlyLiveInfo.hasPermission;
            // Watching needs both subscription-only eligibility and an active subscription, while
            // hasPermission grants access on its own; for example, eligible but not subscribing
            // with hasPermission false gives no access.
            boolean canWatch = subOnlyLiveInfo.isSolEligible && isSubscribing.booleanValue();
            DataChannel dataChannel = livePreviewPlayerVM.getDataChannel();
            if (dataChannel != null) {
                dataChannel.put(SubscribeUserInfoHolder.class, subscribeUserInfoResponse);
            }
            // Without access the mask state is only posted when the flag is off.
            if (canWatch || hasPermission || !enabled) {
                // The first MaskLayerState argument is true when either access route holds, so it
                // is false only in the case where enabled is off.
                livePreviewPlayerVM.maskState.setValue(new MaskLayerState(canWatch || hasPermission, true));
            }
            // The callback runs after the mask update and is skipped together with everything else
            // when the response carries no data.
            if (function0 != null) {
                function0.invoke();
            }
        }
        TraceLogger.end("LivePreviewPlayerVM@d8f0.checkSubscribeInfo$1$1");
    }

    /**
     * Builds and sends a livesdk_mute_click event from the mute item parameters, the Room payload
     * and the chosen duration; putValue takes the value first and the key second.
     */
    public static final void reportMuteClick(MultiActionConsumer3 consumer, Object obj) {
        TraceLogger.begin("MuteBehavior@97a4.reportClickMute$1$1");
        MuteDuration muteDuration = (MuteDuration) obj;
        String adminType = BroadcastUtils.getAdminType(((MuteItemParams) consumer.target).dataChannel);
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_mute_click");
        event.setDataChannelLogs(((MuteItemParams) consumer.target).dataChannel);
        event.putValue(muteDuration.duration, "default_mute_set");
        User user = ((MuteItemParams) consumer.target).user;
        // A missing user produces the text null through String.valueOf, while missing room fields
        // below pass a null Long instead.
        event.putValue(String.valueOf(user != null ? Long.valueOf(user.getId()) : null), "to_user_id");
        event.putValue("profile_card", "entry_point");
        Room room = (Room) consumer.payload;
        event.putValue(room != null ? Long.valueOf(room.getOwnerUserId()) : null, "anchor_id");
        Room room2 = (Room) consumer.payload;
        event.putValue(room2 != null ? Long.valueOf(room2.getId()) : null, "room_id");
        event.putValue(adminType, "admin_type");
        event.putValue(((MuteItemParams) consumer.target).enterFrom, "enter_from");
        // enabled true records set, false records cancel.
        event.putValue(consumer.enabled ? "set" : "cancel", "action_type");
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
        // mute_duration comes from the user manage service's current item, separate from
        // default_mute_set, which is the duration passed in.
        event.putValue(ServiceLocator26.get(IUserManageService.class).getCurrentManageItem().duration, "mute_duration");
        event.send();
        TraceLogger.end("MuteBehavior@97a4.reportClickMute$1$1");
    }
}
