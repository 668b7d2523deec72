/*
 * Builds and sends the live-room enter request, plus a few one-off room queries, through
 * RoomRetrofitApi, and reports enter outcomes to LivePlayFullLinkManager. handleEnterRoomResult
 * takes a (domain, room) pair and picks one of three paths: it delivers a ready room and refreshes
 * it (enter_by_full), or it goes to enterRoomByPatch, or it goes to enterRoom. enterRoomByPatch
 * itself falls back to enterRoom when no usable prefetch state exists. Each path builds the same
 * parameter map, obtains an unsubscribed request from requestEnterRoom, subscribes a success/error
 * consumer pair and keeps the Disposable in patchRequests under enterTag. Shared state lives on
 * the singleton: its concurrent request maps and the pluginsReady flag.
 */
package app.ui;

import Y.ActionConsumer4;
import callbacks.PrefetchRunnable;
import Y.RoomEnterConsumer;
import Y.SwitchingConsumer2;

import android.os.Handler;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.RoomRetrofitApi;
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.EnterRoomUpdateManager;
import com.bytedance.android.livesdk.chatroom.model.EnterRoomExtra;
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomBoostExp;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveKeyApiOpt;
import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveEnterRoomVersionSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.utils.LiveAppBundleUtils;
import com.bytedance.android.livesdkapi.depend.handler.WeakHandler;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostSignalService;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Sends the requests for entering a live room.
 */
public final class RoomManager {

    public final ConcurrentHashMap<String, Disposable> enterRequests = new ConcurrentHashMap<>();
    /**
     * Keyed by enterTag and filled by all three enter paths, so the tag finds the subscription of
     * the latest request; a second request with the same tag replaces the stored entry.
     */
    public final ConcurrentHashMap<String, Disposable> patchRequests = new ConcurrentHashMap<>();
    /**
     * Keys have the form "roomId-requestId", the same form cancelBoostRequest builds when it looks
     * up the subscription to dispose.
     */
    public final ConcurrentHashMap<String, Disposable> boostRequests = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Disposable> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Set to true only after all four plugin checks in ensurePluginsAvailable return, so later
     * calls skip them; if one check throws, the flag stays false and the next call repeats all
     * four.
     */
    public boolean pluginsReady;

    /**
     * Created eagerly when the class loads, so the request maps are shared by every caller that
     * goes through this instance.
     */
    public static final RoomManager instance = new RoomManager();

    /**
     * Returns the request without subscribing, so nothing is sent until the caller subscribes; a
     * null or empty array still yields a request, with an empty id string.
     */
    public static Observable4 fetchMultipleRoomInfo(long[] roomIds) {
        StringBuilder sb = new StringBuilder();
        if (roomIds != null) {
            for (int i = 0; i < roomIds.length; i++) {
                long roomId = roomIds[i];
                sb.append(roomId);
                // Appends the separator after every id except the last, so {11, 22, 33} becomes
                // "11,22,33" and a single id {7} becomes "7".
                if (roomIds.length - 1 != i) {
                    sb.append(",");
                }
            }
        }
        ServiceLocator12.getInstance().getClass();
        // Plain room queries use getService, while requestEnterRoom looks its API up through
        // getEnterRoomService instead.
        RoomRetrofitApi service = (RoomRetrofitApi) ServiceLocator12.getService(RoomRetrofitApi.class);
        return service.getMultipleRoomInfo(sb.toString()).compose(new IoMainSchedulerTransformer());
    }

    public static void fetchQuestionnaire(WeakHandler weakHandler) {
        ServiceLocator12.getInstance().getClass();
        RoomRetrofitApi service = (RoomRetrofitApi) ServiceLocator12.getService(RoomRetrofitApi.class);
        // Both outcomes go to the same weak handler through two ActionConsumer4 instances that
        // differ only in their integer argument (11 and 12), which is how the handler side tells
        // them apart.
        service.getQuestionnaireContent().compose(new IoMainSchedulerTransformer()).subscribe(new ActionConsumer4(weakHandler, 11), new ActionConsumer4(weakHandler, 12));
    }

    public static void checkRoomDebugPermission(BPEAHandler bpeaHandler) {
        ServiceLocator12.getInstance().getClass();
        RoomRetrofitApi service = (RoomRetrofitApi) ServiceLocator12.getService(RoomRetrofitApi.class);
        // The permission result reaches the BPEA handler through SwitchingConsumer2 with codes 4
        // and 5, mirroring the two-consumer pattern used for the other one-off queries.
        service.getRoomDebugInfoPermission().compose(new IoMainSchedulerTransformer()).subscribe(new SwitchingConsumer2(bpeaHandler, 4), new SwitchingConsumer2(bpeaHandler, 5));
    }

    /**
     * Static but works on the passed manager's flag; the trace section brackets the plugin checks,
     * which run in the fixed order CMAF, QUIC, RTMGLOBAL, P2P.
     */
    public static void ensurePluginsAvailable(RoomManager manager) {
        TraceLogger.begin("RoomManager@6c79.enterRoom$4L");
        if (!manager.pluginsReady) {
            LiveAppBundleUtils.ensurePluginAvailable(PluginName.CMAF);
            LiveAppBundleUtils.ensurePluginAvailable(PluginName.QUIC);
            LiveAppBundleUtils.ensurePluginAvailable(PluginName.RTMGLOBAL);
            LiveAppBundleUtils.ensurePluginAvailable(PluginName.P2P);
            manager.pluginsReady = true;
        }
        TraceLogger.end("RoomManager@6c79.enterRoom$4L");
    }

    /**
     * Looks up by the decimal string of the room id, so room 42 uses the key "42", the same key
     * form enterRoomByPatch uses with roomStates.
     */
    public static Pair takeEnterRoomResult(long roomId) {
        String key = String.valueOf(roomId);
        Pair pair;
        // reads the prefetched result of the room and updates its state under the manager's lock
        synchronized (EnterRoomUpdateManager.lock) {
            pair = EnterRoomUpdateManager.getEnterResult(key);
            // Removing the key from pendingRooms in the same locked block as the read means no
            // other holder of the lock sees the result taken while the room is still pending.
            EnterRoomUpdateManager.pendingRooms.remove(key);
            RoomFetchState state = EnterRoomUpdateManager.roomStates.findRoomForEnter(key);
            if (state != null) {
                // The status is changed only when a state exists for the key; a missing state is
                // skipped without error.
                state.status = 2;
            }
        }
        return pair;
    }

    /**
     * Types 1, 2 and 3 map to fixed reason strings; any other value still sends the request, with
     * an empty reason.
     */
    public static void finishAbnormal(Handler handler, int type) {
        String reason;
        if (type == 1) {
            reason = "continue_cancel";
        } else if (type == 2) {
            reason = "enter_other_room";
        } else if (type == 3) {
            reason = "other_device_go_live";
        } else {
            reason = "";
        }
        ServiceLocator12.getInstance().getClass();
        ((RoomRetrofitApi) ServiceLocator12.getService(RoomRetrofitApi.class)).finishRoomAbnormal(reason).compose(new IoMainSchedulerTransformer()).subscribe(new SwitchingConsumer2(handler, 2), new SwitchingConsumer2(handler, 6));
    }

    /**
     * The debug info result goes to the handler with code 13 on the first consumer and code 2 on
     * the second.
     */
    public static void fetchRoomDebugInfo(WeakHandler weakHandler, long roomId) {
        ServiceLocator12.getInstance().getClass();
        ((RoomRetrofitApi) ServiceLocator12.getService(RoomRetrofitApi.class)).getRoomDebugInfo(roomId).compose(new IoMainSchedulerTransformer()).subscribe(new ActionConsumer4(weakHandler, 13), new ActionConsumer4(weakHandler, 2));
    }

    /**
     * Ignores non-positive room ids and a null request id; for room 42 and request "abc" the key
     * is "42-abc".
     */
    public final void cancelBoostRequest(long roomId, String requestId) {
        if (roomId <= 0 || requestId == null) {
            return;
        }
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(roomId).append("-").append(requestId));
        // The same updateEntry(0L, key) call is made in enterRoom when a client cache entry is
        // found, and it runs here even when no subscription is stored.
        RoomEntryCache.updateEntry(0L, key);
        Disposable disposable = this.boostRequests.remove(key);
        // Disposes only when an entry was present; a repeated cancel finds nothing in the map and
        // does nothing more.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Two settings pick one of four endpoints: the high-priority flag selects the immediate
     * variants, and a non-empty version string selects the versioned variants, which take the
     * version as their first argument. All four pass the constant 1L after the room id and the
     * login flag from the caller.
     */
    public static SubscribeOnObservable requestEnterRoom(long roomId, long loginFlag, HashMap params) {
        Observable4<BaseResponse<Room, EnterRoomExtra>> observable;
        String version = LiveEnterRoomVersionSetting.getVersion();
        if (LiveKeyApiOpt.enableRoomEnterHighPriority()) {
            if (version.isEmpty()) {
                ServiceLocator12.getInstance().getClass();
                observable = ((RoomRetrofitApi) ServiceLocator12.getEnterRoomService(RoomRetrofitApi.class)).enterRoomImmediate(roomId, 1L, loginFlag, params);
            } else {
                ServiceLocator12.getInstance().getClass();
                observable = ((RoomRetrofitApi) ServiceLocator12.getEnterRoomService(RoomRetrofitApi.class)).newVersionEnterRoomImmediately(version, roomId, 1L, loginFlag, params);
            }
        } else if (version.isEmpty()) {
            ServiceLocator12.getInstance().getClass();
            observable = ((RoomRetrofitApi) ServiceLocator12.getEnterRoomService(RoomRetrofitApi.class)).enterRoom(roomId, 1L, loginFlag, params);
        } else {
            ServiceLocator12.getInstance().getClass();
            observable = ((RoomRetrofitApi) ServiceLocator12.getEnterRoomService(RoomRetrofitApi.class)).newVersionEnterRoom(version, roomId, 1L, loginFlag, params);
        }
        // Only the subscribe thread is set here: the boost executor is wrapped in an
        // ExecutorScheduler when thread boost is on, otherwise IoScheduler2 is used. Unlike the
        // one-off queries, no IoMainSchedulerTransformer is applied, and callers do the
        // subscribing.
        if (LiveKeyApiOpt.isEnableRoomEnterThreadBoost()) {
            return observable.subscribeOn(new ExecutorScheduler(ExecutorHolder.boostExecutor));
        }
        return observable.subscribeOn(IoScheduler2.get());
    }

    /**
     * Takes the code and message from an ApiServerException; any other Exception is reported as
     * 400 with its toString(); anything else, including null (instanceof is false for null),
     * becomes -1 with "unknown error". Result type and subtype are always sent as 0.
     */
    public static void reportEnterError(long roomId, Object error, long costTime, String enterTag) {
        int errorCode;
        String errorMsg;
        if (error instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) error;
            errorCode = apiServerException.getErrorCode();
            errorMsg = apiServerException.getErrorMsg();
        } else if (error instanceof Exception) {
            errorCode = 400;
            errorMsg = error.toString();
        } else {
            errorMsg = "unknown error";
            errorCode = -1;
        }
        LivePlayFullLinkManager.endEnterRoomLink(roomId, errorCode, enterTag, errorMsg, costTime, 0, 0);
    }

    public static void reportDetect2(WeakHandler weakHandler, long roomId, int detectType, int detectResult) {
        ServiceLocator12.getInstance().getClass();
        ((RoomRetrofitApi) ServiceLocator12.getService(RoomRetrofitApi.class)).reportDetect(roomId, detectType, detectResult).compose(new IoMainSchedulerTransformer()).subscribe(new ActionConsumer4(weakHandler, 9), new ActionConsumer4(weakHandler, 10));
    }

    /**
     * roomEnterInfo must be non-null, since its room is read at once; a null room gives 1002, a
     * room failing Room.isValid gives 1003, and a valid one gives 0 with an empty message.
     */
    public static void reportEnterResult(int resultType, int resultSubType, long roomId, long costTime, RoomEnterInfo roomEnterInfo, String enterTag) {
        String errorMsg;
        int errorCode;
        Room room = roomEnterInfo.room;
        if (room == null) {
            errorCode = 1002;
            errorMsg = "room is null";
        } else if (!Room.isValid(room)) {
            errorCode = 1003;
            errorMsg = "invalid room data";
        } else {
            errorMsg = "";
            errorCode = 0;
        }
        LivePlayFullLinkManager.endEnterRoomLink(roomId, errorCode, enterTag, errorMsg, costTime, resultType, resultSubType);
    }

    public final void enterRoom(
            final Handler handler, final long roomId, final String requestId, final String enterType, final String commonLabelList,
            final String enterSource, final String liveReason, final String enterFromUidByShared, final HashMap extraParams, final boolean needTrimPullStream,
            final String enterFromMerge, final String enterMethod, final HashMap immutableParams, final long portalId,
            final boolean isFresh, final String enterTag, final String actionType, final String sortWbcTag,
            final LiveMode liveMode, final boolean isExternalLink, final String tag, final HashMap extra
    ) {
        long loginFlag;
        // Sampled once at entry; the flush at the end runs only when this was true.
        boolean shouldRecord = MethodIDManager.shouldRecord(71983);
        // Boolean options are encoded as "1" or "0" and ecommerce_use_new_promotion is fixed at
        // "1".
        RoomParamsBuilder2 builder = new RoomParamsBuilder2();
        builder.put("common_label_list", commonLabelList);
        builder.put("enter_source", enterSource);
        builder.put("request_id", requestId);
        builder.put("enter_type", enterType);
        builder.put("live_reason", liveReason);
        builder.put("enter_from_uid_by_shared", enterFromUidByShared);
        builder.put("is_fresh", isFresh ? "1" : "0");
        builder.put("ecommerce_use_new_promotion", "1");
        builder.put("action_type", actionType);
        builder.put("sort_wbc_tag", sortWbcTag);
        builder.put("need_trim_pull_stream", needTrimPullStream ? "1" : "0");
        HashMap requestParams = builder.params;
        // Later puts win on equal keys: extraParams overrides builder values, immutableParams
        // overrides both, and extra, added last, overrides everything. For example, enter_type "a"
        // in extraParams and "b" in immutableParams sends "b". All three maps must be non-null, as
        // HashMap.putAll throws on null.
        requestParams.putAll(extraParams);
        requestParams.putAll(immutableParams);
        // A zero or negative portal id leaves portal_id out of the request.
        if (portalId > 0) {
            requestParams.put("portal_id", String.valueOf(portalId));
        }
        if (isExternalLink) {
            requestParams.put("share_source", "external_link");
        }
        if (!StringUtils7.isEmpty(tag)) {
            requestParams.put("enter_tag", tag);
        }
        // When the setting is on, liveMode must be non-null because its logStreamingType is read;
        // a null result from buildStrategyParams leaves epi_features out.
        if (LiveAdaptStrategyAddParamsSetting.INSTANCE.getValue()) {
            HashMap<String, String> features = new HashMap<>();
            features.put("user_type", "viewer");
            ServiceLocator26.getService(IHostSignalService.class).fillUploadFeatures(features, "enter_room");
            String strategyParams = RoomStatsCollector.buildStrategyParams(features, new EpiFeatureParams(enterFromMerge, enterMethod, actionType, liveMode.logStreamingType));
            if (strategyParams != null) {
                requestParams.put("epi_features", strategyParams);
            }
        }
        requestParams.putAll(extra);
        // Posted to the main handler with zero delay, so the PrefetchRunnable runs on a later
        // main-loop turn, not inside this call.
        HandlerPoster.postDelayed(MainHandler.get(), new PrefetchRunnable(this, 4), null, 0L);
        if (UserService.getInstance().user().isLogin()) {
            loginFlag = 1;
        } else {
            loginFlag = 0;
        }
        int boostType = LiveEnterRoomBoostExp.INSTANCE.boostType();
        // The client/server cache logic applies only when all three strings are non-null and equal
        // "homepage_hot", "live_cell" and "click", and the boost experiment is active (boostType
        // not 0).
        boolean isHotLiveCellClick = enterFromMerge != null && enterMethod != null && (actionType != null) && enterFromMerge.equals("homepage_hot") && enterMethod.equals("live_cell") && actionType.equals("click") && boostType != 0;
        Observable4<BaseResponse<Room, EnterRoomExtra>> cachedObservable = null;
        BaseResponse<Room, EnterRoomExtra> cachedResponse = null;

        int hitLiveVersion = 0;
        int eventType = 0;
        if (isHotLiveCellClick) {
            // boostType 1 uses the client cache below; any other non-zero type only tags the
            // request with cache_scene "server" and always goes to the network.
            if (boostType == 1) {
                requestParams.put("cache_scene", "client");
                String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(roomId).append("-").append(requestId));
                // The cache is read under a key with "-1" appended (room 42, request "abc" gives
                // "42-abc-1"), while updateEntry receives the shorter "42-abc".
                String key2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(key).append('-').append(1));
                RoomEnterResult cache = RoomEntryCache.entriesByKey.get(key2);
                if (cache != null) {
                    cachedResponse = cache.response;
                    RoomEntryCache.updateEntry(0L, key);
                    long expireAt = cache.expireAt;
                    long currentTimeMillis = System.currentTimeMillis();
                    if (cachedResponse != null) {
                        // A strict comparison: with expireAt 1000, a clock of 999 is a hit that
                        // replays the cached response with no network call, while 1000 is expired.
                        // An expired entry sends its cacheVersion, and its response is still
                        // passed to the consumer.
                        if (expireAt > currentTimeMillis) {
                            eventType = 1;
                            hitLiveVersion = 1;
                            cachedObservable = Observable4.just(cachedResponse);
                        } else {
                            requestParams.put("cache_scene", "client");
                            requestParams.put("cache_version", String.valueOf(cache.cacheVersion));
                        }
                    }
                } else {
                    // With no cache entry, eventType is taken from the enter config: without a
                    // triggered boost API it is 6 if boost was decided, else 0; with one it is 4
                    // if the boost cache is invalid, else 5. A null config keeps 0.
                    RoomConfigHolder2 roomConfigHolder2 = RoomConfigHolder2.INSTANCE;
                    EnterRoomConfig configResult = roomConfigHolder2.get().mEnterRoomConfig;
                    if (configResult != null) {
                        EnterRoomConfig.RoomsData data = configResult.mRoomsData;
                        if (data == null || !data.getHasTriggerBoostApi()) {
                            EnterRoomConfig.RoomsData data2 = configResult.mRoomsData;
                            if (data2 == null || !data2.getHasEnterRoomBoostDecided()) {
                                eventType = 0;
                            } else {
                                eventType = 6;
                            }
                        } else if (configResult.mRoomsData.getHasEnterRoomBoostCacheInvalid()) {
                            eventType = 4;
                        } else {
                            eventType = 5;
                        }
                    }
                }
            } else {
                requestParams.put("cache_scene", "server");
            }
        }
        // Reached unless a fresh cache hit built the observable, so expired entries, misses and
        // non-hot entries all send a network request.
        if (cachedObservable == null) {
            cachedObservable = requestEnterRoom(roomId, loginFlag, requestParams);
        }

        LivePlayFullLinkManager.beginEnterRoomLink(roomId, enterTag, enterFromMerge, enterMethod, enterType);
        EventTracker8.track(roomId, "live_room_enter_begin");
        // Taken after the cache decision and just before subscribing, so the consumers measure
        // cost from the start of the request.
        long startTime = System.currentTimeMillis();
        // EnterRoomConsumer gets the cache outcome (eventType, boostType, hit flag, possibly stale
        // cachedResponse) with the request context; RoomEnterConsumer gets 1 here, 0 on the patch
        // path and 2 on the full path.
        Disposable disposable = cachedObservable.subscribe(new EnterRoomConsumer(this, eventType, boostType, hitLiveVersion != 0, cachedResponse, handler, roomId, startTime, enterType, enterFromMerge, enterMethod, extra, enterTag, requestId, loginFlag, requestParams), new RoomEnterConsumer(this, roomId, startTime, enterType, handler, enterTag, 1));
        // Only tagged requests are tracked; with an empty enterTag the Disposable is not stored
        // anywhere.
        if (!StringUtils7.isEmpty(enterTag)) {
            this.patchRequests.put(enterTag, disposable);
        }
        if (shouldRecord) {
            MethodIDManager.flush();
        }
    }

    public final void enterRoomByPatch(
            Handler handler,
            long roomId,
            String requestId,
            String enterType,
            String commonLabelList,
            String enterSource,
            String liveReason,
            String enterFromUidByShared,
            HashMap extraParams,
            boolean needTrimPullStream,
            String enterFromMerge,
            String enterMethod,
            HashMap immutableParams,
            long portalId,
            boolean isFresh,
            String enterTag,
            String actionType,
            String sortWbcTag,
            LiveMode liveMode,
            boolean isExternalLink,
            String tag,
            HashMap extra
    ) {
        // Holds 1 when the user is logged in and 0 otherwise; it is passed on as the login flag.
        int uid;
        boolean useFallback = true;
        String key = String.valueOf(roomId);
        // Uses the decimal room id as key, the same form takeEnterRoomResult uses.
        RoomFetchState preFetchState = EnterRoomUpdateManager.roomStates.findRoomForEnter(key);

        if (preFetchState != null) {
            Room room = preFetchState.room;
            EnterRoomExtra boostConfig;
            // The patch path is taken when the prefetched room has boost extra with
            // useEnterBoostCache 1 and non-null shortTouchItems, or failing that when the state
            // has a non-empty requestId. A state with a null room and requestId "r1" takes the
            // patch path; the same state with requestId "" falls back to enterRoom.
            if (room == null || (boostConfig = room.enterRoomBoostExtra) == null || boostConfig.useEnterBoostCache != 1 || room.shortTouchItems == null) {
                if (preFetchState.requestId != null && preFetchState.requestId.length() != 0) {
                    useFallback = false;
                }
            } else {
                useFallback = false;
            }
            if (!useFallback) {
                // Builds the same map as enterRoom but skips the hot-cell cache logic.
                RoomParamsBuilder2 builder = new RoomParamsBuilder2();
                builder.put("common_label_list", commonLabelList);
                builder.put("enter_source", enterSource);
                builder.put("request_id", requestId);
                builder.put("enter_type", enterType);
                builder.put("live_reason", liveReason);
                builder.put("enter_from_uid_by_shared", enterFromUidByShared);
                builder.put("is_fresh", isFresh ? "1" : "0");
                builder.put("ecommerce_use_new_promotion", "1");
                builder.put("action_type", actionType);
                builder.put("sort_wbc_tag", sortWbcTag);
                builder.put("need_trim_pull_stream", needTrimPullStream ? "1" : "0");
                HashMap requestParams = builder.params;
                requestParams.putAll(extraParams);
                requestParams.putAll(immutableParams);
                if (portalId > 0L) {
                    requestParams.put("portal_id", String.valueOf(portalId));
                }
                if (isExternalLink) {
                    requestParams.put("share_source", "external_link");
                }
                if (!StringUtils7.isEmpty(tag)) {
                    requestParams.put("enter_tag", tag);
                }
                if (LiveAdaptStrategyAddParamsSetting.INSTANCE.getValue()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_type", "viewer");
                    ServiceLocator26.getService(IHostSignalService.class).fillUploadFeatures(map, "enter_room");
                    String params = RoomStatsCollector.buildStrategyParams(map, new EpiFeatureParams(enterFromMerge, enterMethod, actionType, liveMode.logStreamingType));
                    if (params != null) {
                        requestParams.put("epi_features", params);
                    }
                }
                // Scene and prefetched version are added before extra, so a caller's extra map can
                // still override them.
                requestParams.put("enter_room_scene", "enter_by_patch");
                requestParams.put("enter_room_version", String.valueOf(preFetchState.version));
                requestParams.putAll(extra);
                HandlerPoster.postDelayed(MainHandler.get(), new PrefetchRunnable(this, 4), null, 0L);
                if (UserService.getInstance().user().isLogin()) {
                    uid = 1;
                } else {
                    uid = 0;
                }
                Observable4 resultObservable = requestEnterRoom(roomId, (long) uid, requestParams);
                LivePlayFullLinkManager.beginEnterRoomLink(roomId, enterTag, enterFromMerge, enterMethod, enterType);
                EventTracker8.track(roomId, "live_room_enter_begin");
                long startTime = System.currentTimeMillis();
                // EnterRoomWithPatchConsumer receives the prefetch state along with the request
                // context, and the error consumer is tagged 0.
                Disposable disposable = resultObservable.subscribe(new EnterRoomWithPatchConsumer(this, roomId, preFetchState, handler, startTime, enterType, enterFromMerge, enterMethod, extra, enterTag), new RoomEnterConsumer(this, roomId, startTime, enterType, handler, enterTag, 0));
                if (!StringUtils7.isEmpty(enterTag)) {
                    this.patchRequests.put(enterTag, disposable);
                    // Both returns skip the fallback below, so exactly one enter request is sent
                    // per call.
                    return;
                }
                return;
            }
        }
        // Reached when no prefetch state exists or the state meets neither patch condition.
        enterRoom(handler, roomId, requestId, enterType, commonLabelList, enterSource, liveReason, enterFromUidByShared, extraParams, needTrimPullStream, enterFromMerge, enterMethod, immutableParams, portalId, isFresh, enterTag, actionType, sortWbcTag, liveMode, isExternalLink, tag, extra);
    }

    public final void handleEnterRoomResult(
            Handler handler,
            long roomId,
            String requestId,
            String enterType,
            String commonLabelList,
            String enterSource,
            String liveReason,
            String enterFromUidByShared,
            HashMap extraParams,
            boolean needTrimPullStream,
            String enterFromMerge,
            String enterMethod,
            HashMap immutableParams,
            long portalId,
            boolean isFresh,
            String enterTag,
            String actionType,
            String sortWbcTag,
            LiveMode liveMode,
            boolean isExternalLink,
            String tag,
            HashMap extra,
            Pair pair,
            RoomEnterCallback roomEnterCallback
    ) {
        // The pair must be non-null with a non-null Integer first, since unboxing a null throws;
        // the second element is cast to Room and may be null.
        int domain = (Integer) pair.getFirst();
        Room room = (Room) pair.getSecond();
        // Domain 0 with a room delivers it at once and then refreshes it; domain 1 with a room
        // goes to the patch path, which may itself fall back; every other case, including domain 0
        // with a null room, reaches the plain enterRoom at the end.
        if (domain == 0) {
            if (room != null) {
                long startTime = System.currentTimeMillis();
                LivePlayFullLinkManager.beginEnterRoomLink(roomId, enterTag, enterFromMerge, enterMethod, enterType);
                EventTracker8.track(roomId, "live_room_enter_begin");

                RoomEnterInfo result = new RoomEnterInfo();
                result.room = room;
                result.boostExtra = room.enterRoomBoostExtra;
                result.source = 1;
                // Measured right after startTime, so the cost covers only building the
                // RoomEnterInfo and is close to zero.
                long costTime = System.currentTimeMillis() - startTime;

                // The callback must be a RoomPreFetcher, or the cast throws ClassCastException;
                // the result is stored before the listener is notified, so the listener can read
                // it back.
                RoomPreFetcher preFetcher = (RoomPreFetcher) roomEnterCallback;
                preFetcher.roomResult = result;
                preFetcher.resultListener.onRoomResult(result);

                // Reports success or 1003 depending on Room.isValid, and ends the tracking for
                // this delivery before the refresh request is tracked again below.
                reportEnterResult(0, 0, roomId, costTime, result, enterTag);
                EventTracker8.end(roomId);
                RoomParamsBuilder2 builder = new RoomParamsBuilder2();
                builder.put("common_label_list", commonLabelList);
                builder.put("enter_source", enterSource);
                builder.put("request_id", requestId);
                builder.put("enter_type", enterType);
                builder.put("live_reason", liveReason);
                builder.put("enter_from_uid_by_shared", enterFromUidByShared);
                builder.put("is_fresh", isFresh ? "1" : "0");
                builder.put("ecommerce_use_new_promotion", "1");
                builder.put("action_type", actionType);
                builder.put("sort_wbc_tag", sortWbcTag);
                builder.put("need_trim_pull_stream", needTrimPullStream ? "1" : "0");
                HashMap requestParams = builder.params;
                requestParams.putAll(extraParams);
                requestParams.putAll(immutableParams);
                if (portalId > 0L) {
                    requestParams.put("portal_id", String.valueOf(portalId));
                }
                if (isExternalLink) {
                    requestParams.put("share_source", "external_link");
                }
                if (!StringUtils7.isEmpty(tag)) {
                    requestParams.put("enter_tag", tag);
                }
                // enter_by_full is set before epi_features and extra, so extra may override it.
                requestParams.put("enter_room_scene", "enter_by_full");
                if (LiveAdaptStrategyAddParamsSetting.INSTANCE.getValue()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_type", "viewer");
                    ServiceLocator26.getService(IHostSignalService.class).fillUploadFeatures(map, "enter_room");
                    String params = RoomStatsCollector.buildStrategyParams(map, new EpiFeatureParams(enterFromMerge, enterMethod, actionType, liveMode.logStreamingType));
                    if (params != null) {
                        requestParams.put("epi_features", params);
                    }
                }
                requestParams.putAll(extra);
                HandlerPoster.postDelayed(MainHandler.get(), new PrefetchRunnable(this, 4), null, 0L);
                long uid = UserService.getInstance().user().isLogin() ? 1 : 0;
                Observable4<BaseResponse<Room, EnterRoomExtra>> enterObservable = requestEnterRoom(roomId, uid, requestParams);
                EventTracker8.track(roomId, "live_room_enter_begin");
                long requestStartTime = System.currentTimeMillis();
                // EnterRoomFullConsumer gets the room already delivered, and the error consumer is
                // tagged 2.
                Disposable disposable = enterObservable.subscribe(new EnterRoomFullConsumer(handler, roomId, requestStartTime, enterType, enterFromMerge, enterMethod, extra, room), new RoomEnterConsumer(this, roomId, requestStartTime, enterType, handler, enterTag, 2));
                if (!StringUtils7.isEmpty(enterTag)) {
                    this.patchRequests.put(enterTag, disposable);
                    return;
                }
                return;
            }
        } else if (domain == 1 && room != null) {
            enterRoomByPatch(handler, roomId, requestId, enterType, commonLabelList, enterSource, liveReason, enterFromUidByShared, extraParams, needTrimPullStream, enterFromMerge, enterMethod, immutableParams, portalId, isFresh, enterTag, actionType, sortWbcTag, liveMode, isExternalLink, tag, extra);
            return;
        }
        // Fallback for every pair that does not reach the full or patch branch above.
        enterRoom(handler, roomId, requestId, enterType, commonLabelList, enterSource, liveReason, enterFromUidByShared, extraParams, needTrimPullStream, enterFromMerge, enterMethod, immutableParams, portalId, isFresh, enterTag, actionType, sortWbcTag, liveMode, isExternalLink, tag, extra);
    }
}
