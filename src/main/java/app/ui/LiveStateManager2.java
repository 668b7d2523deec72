/*
 * Tracks which users are currently live as a map from user id to room id, and fetches fresh states
 * from the live-state endpoint once cached data is older than a settings-driven interval. Feed
 * loads (preloadMpdForAwemes, onFollowFeedsLoaded) fill the caches from room ids already present
 * in the feed data and may also preload pull-stream data. getLiveStates and getLiveStateForUser
 * answer from the caches while they are fresh and otherwise query the API. enqueueRefresh pushes
 * single-user refreshes through requestQueue, and a RefreshRequest3 that finishes calls
 * runNextRequest to start the next one. The HashMaps and LRU caches here are read and written both
 * by this class and by RefreshRequest3.
 */
package app.ui;

import Y.LiveCallbackDispatcher;
import Y.LiveCallbackDispatcher2;
import Y.LiveCardUpdateConsumer;
import app.lambda.PreloadAwemesTask;
import app.lambda.LiveStatesConsumer;
import Y.SwitchingConsumer;
import Y.WalletRechargeCallback;

import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.feed.experiment.LiveStatusBatchUpdateExp;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveCoreSDKData;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.RoomFeedCellStruct;
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.live.feedpage.LiveStateApi;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveStateManager2 implements LiveStateProvider {
    public static final Long ZERO = Long.valueOf(0);
    public static final LiveStateManagerProvider SENTINEL = new LiveStateManagerProvider();

    /**
     * User id to room id, holding only users seen live (a nonzero room id); the whole map is
     * handed to refresh and getLiveStates callbacks.
     */
    public final Map<Long, Long> roomCache = new HashMap<Long, Long>(20);
    /**
     * Returned by isCacheReady; clearPendingIfOverLimit resets it to false when the pending aweme
     * set is dropped.
     */
    public volatile boolean ready = false;
    /**
     * Aweme ids that shouldRefreshAweme must skip; entries leave through removePendingAweme or are
     * all cleared once the set grows past the batch limit.
     */
    public final ConcurrentKeySet pendingAwemeIds = new ConcurrentKeySet<String>();
    /**
     * Uids added as fetchLiveStatesByUsers sends its request and removed by clearExpiredEntries,
     * so shouldRefreshAweme does not ask for them twice.
     */
    public final ConcurrentKeySet pendingUserIds = new ConcurrentKeySet<String>();
    /**
     * User id to the time that user was last seen live; RefreshRequest3.fetch compares it with the
     * refresh interval to skip the network.
     */
    public final Map<Long, Long> refreshTimes = new HashMap<Long, Long>(20);
    /**
     * Uid string to fetch time; checked against cacheExpiredIntervalMs by shouldRefreshAweme and
     * pruned by clearExpiredEntries.
     */
    public final Map<String, Long> uidTimestamps = new ConcurrentHashMap<String, Long>();
    /**
     * Bounded to 19 users; its keys plus the requesting user make up the id list of each
     * RefreshRequest3 batch, so one batch names at most 20 ids.
     */
    public final LruCache<Long, Long> roomIdCache = new LruCache<Long, Long>(19);
    /**
     * User id to the time its state was last written; getLiveStates and getLiveStateForUser use it
     * to decide whether cached data is still fresh.
     */
    public final Map<Long, Long> fetchTimes = new HashMap<Long, Long>(40);
    /**
     * Up to 40 users mapped to their last known room id, including 0 for users found not live;
     * this is the answer getLiveStateForUser gives from cache.
     */
    public final LruCache<Long, Long> roomIdByUid = new LruCache<Long, Long>(40);
    /**
     * Request last taken from requestQueue, or null once the queue ran empty; enqueueRefresh joins
     * it when it already covers the uid.
     */
    public RefreshRequest3 currentRequest = null;
    public final ArrayDeque<RefreshRequest3> requestQueue = new ArrayDeque<RefreshRequest3>(10);
    public final LiveStateApi liveStateApi = ((IRetrofitService) ServiceManager.get().getService(IRetrofitService.class)).createNewRetrofit(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(Live.getLiveDomain()))).create(LiveStateApi.class);

    /**
     * With the remote refresh flag on, the interval comes from its own setting (default 60000 ms);
     * otherwise the experiment settings supply it, and any exception along the way falls back to
     * 60000 ms.
     */
    public static long getRefreshIntervalMs() {
        try {
            if (((Boolean) ((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).getSettingService().getValue(Boolean.FALSE, "enable_refresh_foru_avatar_live_status")).booleanValue()) {
                return ((Integer) ((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).getSettingService().getValue(60000, "mt_refresh_foru_avatar_live_state_interval")).intValue();
            }
            return SettingsProvider.INSTANCE.settings.getAutoLiveStateIntervalMills();
        } catch (Exception ex) {
            return 60000L;
        }
    }

    /**
     * The config value defaults to false, so MPD preloading stays off unless the flag is set to
     * true.
     */
    public static boolean isPreviewCardMpdDisabled() {
        return !((Boolean) ((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).getLiveService().getLiveConfigService().getValue(Boolean.FALSE, "live_preview_card_mpd_enable")).booleanValue();
    }

    /**
     * Collects the pull data of every live room cell as JSON and hands the whole list to
     * preloadPullStreams in one call, skipping that call when nothing was found.
     */
    public static void preloadMpdForFollowRooms(List<FollowFeed> feeds) {
        if (isPreviewCardMpdDisabled()) {
            return;
        }
        List<String> pullData = new ArrayList<String>();
        for (FollowFeed feed : feeds) {
            // live room cell
            if (feed.getFeedType() == 65298) {
                RoomFeedCellStruct roomFeedCellStruct = feed.getRoomStruct();
                if (roomFeedCellStruct != null) {
                    LiveRoomStruct liveRoomStruct = roomFeedCellStruct.getNewLiveRoomData();
                    if (liveRoomStruct != null) {
                        StreamUrlStruct streamUrlStruct = liveRoomStruct.stream_url;
                        LiveCoreSDKData liveCoreSDKData = null;
                        String par = null;
                        // Each link of stream_url to liveCoreSDKData to pull data may be null;
                        // when any is, par stays null and the isEmpty check below drops the cell.
                        if (streamUrlStruct != null && (liveCoreSDKData = streamUrlStruct.liveCoreSDKData) != null && liveCoreSDKData.getPullData() != null) {
                            par = JsonUtils12.toJson(liveRoomStruct.stream_url.liveCoreSDKData.getPullData());
                        }
                        if (!TextUtils.isEmpty(par)) {
                            pullData.add(par);
                        }
                    }
                }
            }
        }
        if (!pullData.isEmpty()) {
            ((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).getLiveService().getLiveConfigService().preloadPullStreams(pullData);
        }
    }

    /**
     * Trace: remote flag on returns false (enabled) at once; otherwise a spring-limit state
     * returns true; otherwise the experiment flag decides, and if reading it throws, enable stays
     * false, so the feature counts as disabled.
     */
    public static boolean isAutoLiveStateDisabled() {
        boolean enable = ((Boolean) ((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).getLiveService().getLiveConfigService().getValue(Boolean.FALSE, "enable_refresh_foru_avatar_live_status")).booleanValue();
        if (enable) {
            return false;
        } else {
            boolean limit = ApiSpringLimitHelper.isLimited(ApiSpringLimitHelper.INSTANCE);

            if (!limit) {
                try {
                    ExpToggleGroup settings = SettingsProvider.INSTANCE.settings;
                    Boolean value = settings.getEnableAutoLiveState();
                    enable = value.booleanValue();
                } catch (SettingsException ignored) {
                    // ignored
                }
                // For example, not limited and the experiment reports true gives limit = !true =
                // false, meaning auto live state is enabled.
                limit = !enable;
            }
            return limit;
        }
    }

    @Override
    public final boolean removePendingAweme(String awemeId) {
        // Empty ids are rejected before touching the set, so the result is false as for an absent
        // id.
        if (TextUtils.isEmpty(awemeId)) {
            return false;
        }
        return this.pendingAwemeIds.remove(awemeId);
    }

    /**
     * fetchTimes and roomIdByUid keep their entries, so within the interval getLiveStateForUser
     * can still answer for this user from roomIdByUid.
     */
    @Override
    public final void evictUserCaches(long userId) {
        ((HashMap<Long, Long>) this.roomCache).remove(userId);
        ((HashMap<Long, Long>) this.refreshTimes).remove(userId);
        this.roomIdCache.remove(userId);
    }

    @Override
    public final boolean isCacheReady() {
        return this.ready;
    }

    @Override
    public final void enqueueRefresh(User user, Consumer2<Map<Long, Long>> callback, String source) {
        // Every refresh is ignored while auto live state is disabled, so callbacks passed here are
        // never called in that case.
        if (isAutoLiveStateDisabled()) {
            return;
        }
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            Long uid;
            try {
                // A uid that fails to parse as a number ends the call silently without queuing
                // anything.
                uid = Long.valueOf(CastLongProtector.valueOf(user.getUid()));
            } catch (Exception ignored) {
                return;
            }
            RefreshRequest3 active = this.currentRequest;
            // If the running request already asks for this uid, the callback rides along with that
            // request instead of triggering a second network call.
            if (active != null && active.requestedUids != null && active.requestedUids.contains(uid)) {
                ((ArrayList<Consumer2<Map<Long, Long>>>) active.callbacks).add(callback);
                return;
            }
            RefreshRequest3 request = new RefreshRequest3(this, uid, user.roomId, callback, source);
            // addFirst paired with pollLast in runNextRequest gives FIFO order: queue A then B,
            // the deque becomes [B, A], and A is polled first.
            this.requestQueue.addFirst(request);
            runNextRequest();
        }
    }

    @Override
    public final void runWhenTabReady(Runnable task, String tab) {
        if (TextUtils.equals(tab, "homepage_hot")) {
            // A nonzero tab state defers the task to that tab's pending list; a zero state runs it
            // right away on the calling thread.
            if (ScrollStateHolder.hotTabState != 0) {
                ((LinkedList<Runnable>) ScrollStateHolder.hotPending.getValue()).addLast(task);
            } else {
                task.run();
            }
        } else if (TextUtils.equals(tab, "homepage_follow")) {
            if (ScrollStateHolder.followTabState != 0) {
                ((LinkedList<Runnable>) ScrollStateHolder.followPending.getValue()).addLast(task);
            } else {
                task.run();
            }
        }
    }

    @Override
    public final void fetchLiveStatesByUsers(List<User> users,
            Map<Long, Long> existingCache, LiveStatesConsumer callback,
            String source) {
        if (users.isEmpty()) {
            return;
        }
        // The call does its work only off the main thread; on the main thread it returns without
        // requesting anything.
        if (ThreadUtils6.isMainThread()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (User user : users) {
            String uid = user.getUid();
            // Uids are marked pending before the request goes out, so shouldRefreshAweme rejects
            // them while the response is outstanding.
            this.pendingUserIds.add(uid);
            ids.append(uid).append(",");
        }
        String idsStr = ids.toString();
        // Drops the trailing comma, e.g. uids 1 and 2 build "1,2," and become "1,2".
        if (idsStr.endsWith(",")) {
            idsStr = idsStr.substring(0, idsStr.length() - 1);
        }
        LiveStateApi api = this.liveStateApi;
        api.liveStates(idsStr, "tiktok_video_head_timer")
                .LJJLJ(
                        new LiveStateManagerProvider2(this, users, existingCache, callback, source),
                        new LiveCardUpdateConsumer(this, users, 1));
    }

    @Override
    public final void getLiveStates(List<User> users, LiveCallbackDispatcher2 callback, String source) {
        if (isAutoLiveStateDisabled() || ListUtils6.isEmpty(users)) {
            return;
        }
        // Freshness for the whole list is judged only by the first user's fetch time; a uid that
        // fails to parse leaves uid at 0 and is logged.
        User firstUser = (User) ListProtector.get(users, 0);
        long uid = 0;
        try {
            uid = CastLongProtector.parseLong(firstUser.getUid());
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }

        long now = System.currentTimeMillis();
        Long lastFetch = this.fetchTimes.get(uid);
        // With a 60000 ms interval and a last fetch 30000 ms ago, 30000 < 60000, so the callback
        // gets the whole roomCache and no request is made; a missing entry counts as time 0, which
        // always forces a fetch.
        if (now - ((lastFetch != null) ? lastFetch : 0) < getRefreshIntervalMs()) {
            try {
                callback.accept(this.roomCache);
            } catch (Exception e) {
                ErrorReporter5.logError("LiveStateManager",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("onResult:")
                                .append(Log.getStackTraceString(e))));
            }
        } else {
            StringBuilder sb = new StringBuilder();
            // All users in the list, not only the first, go into the request.
            if (!ListUtils6.isEmpty(users)) {
                for (User user : users) {
                    sb.append(user.getUid()).append(",");
                }
            }

            String ids = sb.toString();
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length() - 1);
            }

            LiveStateApi api = this.liveStateApi;
            api.liveStates(ids, source)
                    .LJJZZI(IoScheduler2.getScheduler())
                    .LJJJLIIL(MainScheduler.getScheduler())
                    .LJJLJ(
                            new LiveCallbackDispatcher(this, callback, users, 2),
                            new SwitchingConsumer(28));
        }
    }

    @Override
    public final void preloadMpdForAwemes(List<Aweme> awemes) {
        if (!isAutoLiveStateDisabled() && !ListUtils6.isEmpty(awemes)) {
            long now = System.currentTimeMillis();

            // For each author, cacheUserRoom records the user only when its room id is nonzero,
            // while cacheRoomInfo always stores the room id (0 included) and stamps the fetch
            // time, which marks the author fresh either way.
            for (Aweme aweme : awemes) {
                if ("homepage_follow".equals(aweme.getAwemeType())) {
                    aweme.getAwemeType();
                }

                if (aweme.getAuthor() != null) {
                    cacheUserRoom(now, aweme.getAuthor());
                }

                cacheRoomInfo(aweme.getAuthor(), now);
            }
        }

        // The MPD preload is submitted whether or not auto live state is enabled, and throwables
        // are reported rather than rethrown so feed loading goes on.
        try {
            if (!isPreviewCardMpdDisabled()) {
                ExecutorHolder11.getExecutor().submit(
                        new PreloadAwemesTask(awemes, 216));
            }
        } catch (Throwable e) {
            ErrorReporter22.reportError(e, "preloadMPDForLive");
        }
    }

    @Override
    public final void onFollowFeedsLoaded(List<FollowFeed> feeds) {
        // Preload failures are reported and swallowed so the cache seeding below still runs.
        try {
            preloadMpdForFollowRooms(feeds);
        } catch (Throwable e) {
            ErrorReporter22.reportError(e, "preloadMPDForLiveInFollow");
        }

        if (!isAutoLiveStateDisabled() && !ListUtils6.isEmpty(feeds)) {
            long now = System.currentTimeMillis();

            for (FollowFeed feed : feeds) {
                // live room cell
                if (feed.getFeedType() == 65298) {
                    RoomFeedCellStruct roomFeedCellStruct = feed.getRoomStruct();

                    if (roomFeedCellStruct != null) {
                        LiveRoomStruct liveRoom = roomFeedCellStruct.getNewLiveRoomData();

                        if (liveRoom != null) {
                            User owner = liveRoom.owner;
                            // The cell's room id is written onto the owner before caching, so the
                            // owner's cache entries carry the room shown in the feed.
                            owner.roomId = liveRoom.id;
                            cacheUserRoom(now, owner);
                            cacheRoomInfo(liveRoom.owner, now);
                        }
                    }
                } else {
                    // Non-room cells contribute their aweme author, whose room id is taken as it
                    // stands.
                    Aweme aweme = feed.getAweme();

                    if (aweme != null) {
                        cacheUserRoom(now, aweme.getAuthor());
                        cacheRoomInfo(aweme.getAuthor(), now);
                    }
                }
            }
        }
    }

    @Override
    public final void getLiveStateForUser(User user, List<User> users,
            LiveStateCallback callback, String source) {
        // A uid that fails to parse stays 0 and is logged, so freshness is then judged by the
        // entry for user 0.
        long uid = 0L;
        try {
            uid = CastLongProtector.parseLong(user.getUid());
        } catch (Exception ex) {
            ViewUtils5.logException(ex);
        }

        long currentTimeMs = System.currentTimeMillis();
        Long lastFetchTime = this.fetchTimes.get(uid);
        if (currentTimeMs - (lastFetchTime != null ? lastFetchTime : 0L) < getRefreshIntervalMs()) {
            try {
                // Within the interval the answer is the cached room id, which can be 0 for a user
                // known not to be live or null if the LRU has evicted the user.
                callback.accept(this.roomIdByUid.get(uid));
            } catch (Exception ex) {
                ErrorReporter5.logError("LiveStateManager",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("onResult:")
                                .append(Log.getStackTraceString(ex))));
            }
        } else {
            StringBuilder ids = new StringBuilder();
            // The target user's id comes first, followed by every id in users.
            ids.append(user.getUid()).append(",");
            if (!ListUtils6.isEmpty(users)) {
                for (User u : users) {
                    ids.append(u.getUid()).append(",");
                }
            }

            String idsString = ids.toString();
            if (idsString.endsWith(",")) {
                idsString = idsString.substring(0, idsString.length() - 1);
            }

            this.liveStateApi.liveStates(idsString, source)
                    .LJJZZI(IoScheduler2.getScheduler())
                    .LJJJLIIL(MainScheduler.getScheduler())
                    .LJJLJ(
                            new WalletRechargeCallback(uid, this, callback, users, 0),
                            new SwitchingConsumer(27));
        }
    }

    @Override
    public final boolean shouldRefreshAweme(Aweme aweme, User user) {
        // Returns false for an empty uid or aid, for ids whose request is still pending, and for a
        // uid fetched within cacheExpiredIntervalMs; only in the remaining cases does the caller
        // need a refresh.
        String uid = user.getUid();
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        String aid = aweme.getAid();
        if (TextUtils.isEmpty(aid)) {
            return false;
        }
        if (this.pendingAwemeIds != null && this.pendingAwemeIds.contains(aid)) {
            return false;
        }
        if (this.pendingUserIds.contains(uid)) {
            return false;
        }
        if (!TextUtils.isEmpty(uid)) {
            Long fetchTime = this.uidTimestamps.get(uid);
            // For example, with a 300000 ms expiry and a fetch 100000 ms ago, 100000 < 300000, so
            // no refresh is needed yet.
            if (fetchTime != null
                    && System.currentTimeMillis() - fetchTime < LiveStatusBatchUpdateExp.getConfig().cacheExpiredIntervalMs) {
                return false;
            }
        }
        return true;
    }

    /**
     * Records the room id even when it is 0, so a user found not live also counts as fresh until
     * the interval passes.
     */
    public final void cacheRoomInfo(User user, long fetchTime) {
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return;
        }
        long uid = CastLongProtector.valueOf(user.getUid());
        this.roomIdByUid.put(uid, user.roomId);
        ((HashMap<Long, Long>) this.fetchTimes).put(uid, Long.valueOf(fetchTime));
    }

    public final void cacheFetchedStates(List<User> users, Map<Long, Long> states) {
        if (ListUtils6.isEmpty(users)) {
            return;
        }

        // A room id missing from states is read as 0, so the user is stored as not live rather
        // than left unknown.
        for (User user : users) {
            if (user != null) {
                long uid;
                try {
                    uid = CastLongProtector.parseLong(user.getUid());
                } catch (Exception ex) {
                    ViewUtils5.logException(ex);
                    // An unparsable uid falls back to 0, and its result is stored under key 0.
                    uid = 0L;
                }
                Long roomId = states.get(uid);
                if (roomId == null) {
                    roomId = 0L;
                }
                long roomIdVal = roomId.longValue();
                // Only live users enter roomCache and refreshTimes; every user, live or not, gets
                // roomIdByUid and fetchTimes updated.
                if (roomIdVal != 0) {
                    ((HashMap<Long, Long>) this.roomCache).put(uid, roomId);
                    ((HashMap<Long, Long>) this.refreshTimes).put(uid, System.currentTimeMillis());
                }
                this.roomIdByUid.put(uid, roomId);
                ((HashMap<Long, Long>) this.fetchTimes).put(uid, System.currentTimeMillis());
            }
        }
    }

    /**
     * Optionally drops the pending aweme set first, then prunes uidTimestamps of entries older
     * than cacheExpiredIntervalMs or with an empty key or null value, and finally un-marks the
     * given users as pending.
     */
    public final void clearExpiredEntries(List<User> users, boolean clearPending) {
        if (clearPending) {
            clearPendingIfOverLimit();
        }

        if (this.uidTimestamps != null && !this.uidTimestamps.isEmpty()) {
            long now = System.currentTimeMillis();
            List<String> toRemove = new ArrayList<>();

            // Keys to drop are gathered first and removed only after the loop ends.
            for (Map.Entry<String, Long> entry : this.uidTimestamps.entrySet()) {
                if (entry != null) {
                    String uid = entry.getKey();
                    Long timestamp = entry.getValue();
                    if (!TextUtils.isEmpty(uid) && timestamp != null) {
                        if (now - timestamp >= LiveStatusBatchUpdateExp.getConfig().cacheExpiredIntervalMs) {
                            // The uid is listed for removal before parsing, so an unparsable uid
                            // still leaves uidTimestamps even though the continue skips the cache
                            // cleanup.
                            toRemove.add(uid);
                            long uidLong;
                            try {
                                uidLong = CastLongProtector.parseLong(uid);
                            } catch (Exception e) {
                                continue;
                            }
                            // Each cache entry is removed only when its stored value equals this
                            // expired timestamp; other values stay.
                            if (timestamp.equals(this.roomCache.get(uidLong))) {
                                ((HashMap<Long, Long>) this.roomCache).remove(uidLong);
                            }
                            if (timestamp.equals(this.refreshTimes.get(uidLong))) {
                                ((HashMap<Long, Long>) this.refreshTimes).remove(uidLong);
                            }
                            if (timestamp.equals(this.roomIdByUid.get(uidLong))) {
                                this.roomIdByUid.remove(uidLong);
                            }
                            if (timestamp.equals(this.fetchTimes.get(uidLong))) {
                                ((HashMap<Long, Long>) this.fetchTimes).remove(uidLong);
                            }
                        }
                    } else {
                        toRemove.add(uid);
                    }
                }
            }

            for (String uid : toRemove) {
                this.uidTimestamps.remove(uid);
            }
        }

        if (!ListUtils6.isEmpty(users)) {
            for (User user : users) {
                this.pendingUserIds.remove(user.getUid());
            }
        }
    }

    public final void clearPendingIfOverLimit() {
        if (this.pendingAwemeIds != null && !this.pendingAwemeIds.isEmpty()) {
            // For example, a limit of 20 and 21 pending ids gives 20 < 21, so the whole set is
            // cleared and ready drops to false; at exactly 20 nothing changes.
            int limit = LiveStatusBatchUpdateExp.getConfig().batchUpdateUserNum;
            if (limit < this.pendingAwemeIds.size()) {
                this.pendingAwemeIds.clear();
                this.ready = false;
            }
        }
    }

    public final void cacheUserRoom(long now, User userBase) {
        if (isAutoLiveStateDisabled() || userBase == null || TextUtils.isEmpty(userBase.getUid())) {
            return;
        }
        long uid = CastLongProtector.valueOf(userBase.getUid());
        // Only users with a nonzero room id are recorded, and the same time is written to all
        // three caches.
        if (userBase.roomId != 0) {
            this.roomCache.put(uid, userBase.roomId);
            this.refreshTimes.put(uid, now);
            this.roomIdCache.put(uid, Long.valueOf(userBase.roomId));
        }
    }

    public final void runNextRequest() {
        // Every return path below pairs this enter with onMethodExit when tracing is on.
        boolean traced = MethodIDManager.onMethodEnter(202158);

        RefreshRequest3 active = this.currentRequest;
        // Returns while a request is in flight; RefreshRequest3.deliverCallbacks clears inFlight
        // and calls back here to continue the queue.
        if (active != null && active.inFlight) {
            if (traced) {
                MethodIDManager.onMethodExit();
            }
            return;
        }

        RefreshRequest3 request = this.requestQueue.pollLast();
        // Stored even when null, so an empty queue leaves no current request for enqueueRefresh to
        // join.
        this.currentRequest = request;

        if (request == null) {
            if (traced) {
                MethodIDManager.onMethodExit();
            }
            return;
        }

        // Runs on the calling thread; when fetch answers from cache, deliverCallbacks calls
        // runNextRequest again before this call returns.
        request.run();

        if (traced) {
            MethodIDManager.onMethodExit();
        }
    }
}
