/*
 * Static hub for gift-panel recommendation state and client-side realtime features. Recommendation
 * caches live in one of two RecommendGiftWrapper holders chosen through FeatureHolderProvider, so
 * each read and write first resolves isCurrentAnchor. getGiftPanelRealtimeFeature reports a
 * request start, then posts a timeout and issues the feature request; both receive the same
 * BooleanHolder, start time and callback. Celebration events are kept per name for two minutes.
 * Send responses collect in sendResponseList and are trimmed by saveSendResponseListToKV, which
 * arms a ten-second timer whose callback clears sendTimerScheduled and calls it again.
 */
package app.ui;

import app.lambda.RecommendRunnable;

import android.os.Looper;

import com.bytedance.android.live.ai.api.pitaya.ILiveClientAIService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.gift.model.GiftRecommendInfo;
import com.bytedance.android.livesdk.gift.model.PanelRefresh;
import com.bytedance.android.livesdk.gift.model.PanelRefreshData;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClientAiApiTimeoutSettings;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelRemoveClientAISetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftWrapperLeakFix;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class GiftClientAiHelper {
    public static final GiftClientAiHelper INSTANCE = new GiftClientAiHelper();
    /**
     * Main-looper handler used both for the request timeout and for the immediate callback when
     * client AI is removed from the panel.
     */
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
    /**
     * Set just before the send timer is armed and cleared by SendDataTimerCallback, so at most one
     * timer is started per pending cycle.
     */
    public static final AtomicBoolean sendTimerScheduled = new AtomicBoolean(false);
    /**
     * Held weakly. Once it is cleared or the channel has no room, saveSendResponseListToKV treats
     * the room as closed.
     */
    public static WeakReference<DataChannel> roomChannelRef;
    public static final List<PanelRefresh> sendResponseList = new ArrayList();
    // event name -> (room id, time recorded)
    public static final Map<String, Pair<Long, Long>> celebrationEvents = new LinkedHashMap();
    public static final Set<String> celebrationEventNames = ArrayUtils.asSet(new String[]{"livesdk_stream_goal_finished", "livesdk_gift_gallery_lit_up_success", "livesdk_custom_log_match_win"});
    /**
     * 120000 ms; events recorded longer ago than this are dropped by
     * cleanExpiredCelebrationEvents.
     */
    public static final long celebrationExpireMillis = TimeUnit.MINUTES.toMillis(2);

    /**
     * With no current user, id 0 is looked up instead. Only the CURRENT_ANCHOR role counts as the
     * anchor.
     */
    public static boolean isCurrentAnchor() {
        IInteractService interactService = LinkMicUtils.interactService;
        User user = GiftRecipientHolder.getCurrentUser();
        return LinkMicUtils.getUserLinkRoleById(user != null ? user.getId() : 0L) == GuestRole.CURRENT_ANCHOR;
    }

    /**
     * Caches only the first entry of the map: its key as a long, and the value's starling key and
     * built key. highlightEnabled carries over from the previous cache, or defaults to true when
     * there was none. A null or empty map clears the cache, and both outcomes are logged.
     */
    public static void cacheExclusiveRecommendInfo(Map recommendInfos) {
        RecommendGiftWrapper featureHolder = FeatureHolderProvider.getFeatureHolder(isCurrentAnchor());
        if (featureHolder != null) {
            boolean isEmpty = recommendInfos == null || recommendInfos.isEmpty();
            if (!isEmpty) {
                // Which entry counts as first depends on the map's iteration order; for a
                // LinkedHashMap it is the earliest inserted.
                Map.Entry entry = (Map.Entry) ListUtils.first(recommendInfos.entrySet());
                long longValue = ((Number) entry.getKey()).longValue();
                GiftRecommendInfo value = (GiftRecommendInfo) entry.getValue();
                String starlingKey = value.starlingKey;
                String buildKey = RecommendGiftWrapper.buildKey(value);
                ExclusiveGiftPanelRecommendData exclusiveGiftPanelRecommendData = featureHolder.recommendCache;
                featureHolder.recommendCache = new ExclusiveGiftPanelRecommendData(longValue, starlingKey, buildKey, exclusiveGiftPanelRecommendData != null ? exclusiveGiftPanelRecommendData.highlightEnabled : true);
            } else {
                featureHolder.recommendCache = null;
            }
            LiveLogger.logError("RecommendGiftWrapper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cacheExclusiveRecommendInfo giftPanelData ").append(featureHolder.recommendCache).append(", recommendInfos keys $").append(recommendInfos != null ? recommendInfos.keySet() : null)));
        }
    }

    /**
     * Removes through the iterator so the map can change mid-loop. An entry goes when currentTime
     * minus its recorded time exceeds 120000. Example: an event stored at 1000 is removed when
     * called with 121001 (difference 120001) but kept at 121000.
     */
    public static void cleanExpiredCelebrationEvents(long currentTime) {
        Iterator it = ((LinkedHashMap) celebrationEvents).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (currentTime - ((Number) ((Pair) entry.getValue()).getSecond()).longValue() > celebrationExpireMillis) {
                it.remove();
                LiveLogger.logDebug("GiftClientAiHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cleanExpiredCelebrationEvents: removed expired event ").append((String) entry.getKey())));
            }
        }
    }

    /**
     * Runs only when the leak-fix setting is on. For each existing holder it drops the pending
     * parameter, removes the queued runnable from that holder's handler so it cannot still fire,
     * then forgets it. It reads the static fields directly, so holders that were never created
     * stay uncreated.
     */
    public static void clearCallbacks() {
        if (LiveGiftWrapperLeakFix.INSTANCE.enabled()) {
            RecommendGiftWrapper wrapper = RecommendGiftWrapper.instance;
            if (wrapper != null) {
                wrapper.pendingParam = null;
                RecommendRunnable runnable = wrapper.pendingRunnable;
                if (runnable != null) {
                    wrapper.mainHandler.removeCallbacks(runnable);
                }
                wrapper.pendingRunnable = null;
            }
            RecommendGiftWrapper wrapper2 = RecommendGiftWrapper.fallbackInstance;
            if (wrapper2 != null) {
                wrapper2.pendingParam = null;
                RecommendRunnable runnable2 = wrapper2.pendingRunnable;
                if (runnable2 != null) {
                    wrapper2.mainHandler.removeCallbacks(runnable2);
                }
                wrapper2.pendingRunnable = null;
            }
        }
    }

    /**
     * Gives function2 its result by one of three paths. If client AI is removed from the panel, a
     * DelayedRunnable wrapping it is posted to the main handler. If appending realtime features is
     * off, the start is reported and function2 is called at once with (null, null). Otherwise the
     * start is reported, a timeout is posted and features are requested.
     */
    public static void getGiftPanelRealtimeFeature(int requestSource, long roomId, Function2 function2) {
        if (LiveGiftPanelRemoveClientAISetting.enable()) {
            ViewUtils.postRunnable(mainHandler, new DelayedRunnable(function2, 0));
            return;
        }
        // A fresh id per call, stored on GiftRealtimeReporter. It is generated and reported even
        // when the append setting then skips the request.
        GiftRealtimeReporter.requestId = UUID.randomUUID().toString();
        HashMap params = new HashMap<>();
        params.put("request_id", GiftRealtimeReporter.requestId);
        params.put("scene_type", String.valueOf(requestSource));
        params.put("trigger_from", "client_scenario");
        GiftRealtimeReporter.reportEvent("livesdk_gift_client_feature_request_start", params);
        // Start time shared by the timeout and the result callback.
        long callbackTime = System.currentTimeMillis();
        LiveGiftClientAiApiTimeoutSettings settings = LiveGiftClientAiApiTimeoutSettings.INSTANCE;
        if (settings.enableAppendRealTimeFeatures()) {
            // One flag object shared by the timeout and the feature callback. Any requestSource
            // other than 2 or 3, for example 1, uses the default timeout.
            BooleanHolder isCallbackInvoked = new BooleanHolder();
            // 2 uses the enter-room timeout, 3 the open-panel timeout
            ViewUtils.postDelayedRunnable(requestSource != 2 ? requestSource != 3 ? settings.defaultTimeout() : settings.openPanelTimeout()
                    : settings.enterRoomTimeout(), mainHandler, new TimeoutCallback(requestSource, callbackTime, function2, isCallbackInvoked));
            ServiceLocator.getService(ILiveClientAIService.class).prepare();
            RealtimeFeatureClient.requestFeatures(requestSource, roomId, new RealtimeFeatureCallback(requestSource, callbackTime, function2, isCallbackInvoked));
            return;
        }
        LiveLogger.logDebug("GiftClientAiHelper", "getGiftPanelRealtimeFeature callback directlly");
        function2.invoke(null, null);
    }

    /**
     * Returns the value of the first entry in the current holder's giftInfoMap, or null when the
     * holder, the map or any entry is missing.
     */
    public static GiftPanelRecommendData getFirstRecommendData() {
        RecommendGiftWrapper featureHolder = FeatureHolderProvider.getFeatureHolder(isCurrentAnchor());
        if (featureHolder != null) {
            Map<Long, GiftPanelRecommendData> map = featureHolder.giftInfoMap;
            if (map != null) {
                Set set = map.entrySet();
                if (set != null) {
                    Map.Entry entry = (Map.Entry) ListUtils.firstOrNull(set);
                    if (entry != null) {
                        return (GiftPanelRecommendData) entry.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Trims sendResponseList and, if anything is left, arms the ten-second timer that calls this
     * method again. If the room is gone, the list is emptied and no timer is armed.
     */
    public static void saveSendResponseListToKV() {
        Reference roomRef = roomChannelRef;
        DataChannel roomDataChannel;
        Object room;
        if (roomRef != null && (roomDataChannel = (DataChannel) roomRef.get()) != null) {
            room = roomDataChannel.get(RoomChannel.class);
        } else {
            room = null;
        }
        if (room == null) {
            LiveLogger.logDebug("GiftClientAiHelper", "saveSendResponseListToKV: room is closed");
            sendResponseList.clear();
            return;
        }
        // The room is read a second time for its owner id; 0 is used if it is gone by now.
        Reference ownerRef = roomChannelRef;
        DataChannel roomChannel;
        Room ownerRoom;
        long roomOwnerId;
        if (ownerRef != null && (roomChannel = (DataChannel) ownerRef.get()) != null
                && (ownerRoom = (Room) roomChannel.get(RoomChannel.class)) != null) {
            roomOwnerId = ownerRoom.getOwnerUserId();
        } else {
            roomOwnerId = 0L;
        }

        // The newest response decides whether the list survives: its toUserId must equal the room
        // owner, or every entry is dropped. With no last response or no toUserId, -1 is compared.
        // Example: owner 42 with last toUserId 42 keeps the list; last toUserId 7 clears it.
        List<PanelRefresh> responseList = sendResponseList;
        PanelRefresh lastResponse = ListUtils.lastOrNull(responseList);
        Long lastToUserId;
        long toUserId;
        if (lastResponse != null && (lastToUserId = lastResponse.toUserId) != null) {
            toUserId = lastToUserId;
        } else {
            toUserId = -1L;
        }
        LiveLogger.logDebug("GiftClientAiHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateSendResponseList: anchorId ").append(roomOwnerId).append(", toUserId ").append(toUserId)));
        if (roomOwnerId != toUserId) {
            responseList.clear();
        } else {
            // totalSize is fixed before any removal, and index counts every visited entry, so
            // positions refer to the original list. With three entries, the first two lose their
            // payload fields and the third keeps them.
            int totalSize = responseList.size();
            int index = 0;
            Iterator<PanelRefresh> iterator = responseList.iterator();

            while (iterator.hasNext()) {
                PanelRefresh response = iterator.next();
                // Entries without a positive timestamp are dropped wherever they sit, the newest
                // included; in that case no remaining entry keeps a full payload.
                if (response.timestamp <= 0L) {
                    iterator.remove();
                } else if (index < totalSize - 1) {
                    // only the newest entry keeps its full payload
                    response.galleryData = null;
                    response.userLevel = null;
                    response.fanClub = null;
                    response.roomId = null;
                    response.toUserId = null;
                }

                ++index;
            }
        }

        if (sendResponseList.size() > 0) {
            AtomicBoolean timerScheduled = sendTimerScheduled;
            // The flag is checked and set as separate steps; it only stops a second timer while
            // one is pending.
            if (!timerScheduled.get()) {
                timerScheduled.set(true);
                // SendDataTimerCallback clears the flag and calls this method again, so the cycle
                // repeats every ten seconds while the list stays non-empty.
                TimerStream.timer(10L, TimeUnit.SECONDS).subscribe(SendDataTimerCallback.instance);
            }
        }
    }

    /**
     * Every event is logged with the current room id. Only the three names in
     * celebrationEventNames are also recorded with their room and time. A repeated name overwrites
     * its earlier entry but keeps its original position in the LinkedHashMap.
     */
    public static void sendFeature(String event) {
        LiveLogger.logDebug("GiftClientAiHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sendFeature2: eventName ").append(event)));
        if (celebrationEventNames.contains(event)) {
            Room eventRoom = (Room) DataChannelGlobal.global.get(RoomSetting.class);
            long roomId = 0L;
            if (eventRoom != null) {
                roomId = eventRoom.getId();
            }

            long timestamp = System.currentTimeMillis();
            // Expired entries are pruned only here, just before the new event is stored.
            cleanExpiredCelebrationEvents(timestamp);
            celebrationEvents.put(event, new Pair<>(roomId, timestamp));
            LiveLogger.logDebug("GiftClientAiHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sendFeature2: recorded celebration event ").append(event).append(" for room ").append(roomId).append(" at ").append(timestamp)));
        }

        Map<String, Object> defaultParams = EventLogger.defaultParams;
        HashMap params = new LinkedHashMap<>();
        Room room = (Room) DataChannelGlobal.global.get(RoomSetting.class);
        // 0 when no room is set globally.
        params.put("room_id", room != null ? room.getId() : 0L);
        EventLogger.logEvent(params, event, null);
    }

    /**
     * Serialization errors are caught and logged rather than thrown to the caller.
     */
    public static void toJsonString(PanelRefreshData bean) {
        try {
            OutreachGsonHolder.gson.toJson(bean);
        } catch (Exception err) {
            LiveLogger.logError("GiftClientAiHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("toJsonString: ").append(err)));
        }
    }

    public static GiftStrategyHolder getPanelRealtimeInfo() {
        RecommendGiftWrapper featureHolder = FeatureHolderProvider.getFeatureHolder(isCurrentAnchor());
        if (featureHolder != null) {
            return featureHolder.tracker;
        }
        return null;
    }

    /**
     * Stamps lastShownTime on the recommendation for giftId in the current holder's map. Nothing
     * happens if the holder, the map or the entry is missing.
     */
    public static final void markRecommendTime(long giftId) {
        RecommendGiftWrapper featureHolder = FeatureHolderProvider.getFeatureHolder(isCurrentAnchor());
        if (featureHolder != null) {
            Map<Long, GiftPanelRecommendData> map = featureHolder.giftInfoMap;
            if (NullSafe.isTrue(map != null ? Boolean.valueOf(map.containsKey(Long.valueOf(giftId))) : null)) {
                Map<Long, GiftPanelRecommendData> map2 = featureHolder.giftInfoMap;
                if (map2 != null) {
                    GiftPanelRecommendData data = map2.get(giftId);
                    if (data != null) {
                        data.lastShownTime = TimeProvider.currentTimeMillis();
                    }
                }
            }
        }
    }
}
