/*
 * Handles the result of a live room feed load-more request for a feed list provider. A cache-first
 * result that arrives while the provider callback is missing or not in state 0 only registers its
 * room ids and restarts the load-more controller. Any other result takes the full path: it reports
 * request timing, fills and sends log parameters, updates backup data handling, appends the rooms,
 * and tells listeners whether new rooms arrived. Both paths clear the provider's loadMoreRunning
 * flag, and the values captured at construction describe one request.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.EnterRoomUpdateManager;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveLoadMoreOptSetting;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.setting.LiveDrawListBackupSetting;
import com.bytedance.android.livesdk.setting.LoadMoreRetrySetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.JobSupport;

/**
 * Consumer for one load-more response; every field is fixed at construction and describes the
 * request that produced it.
 */
public final class DrawRoomLoadMoreConsumer<T> implements Consumer2 {
    public final FeedListProvider provider;
    public final boolean isCacheFirst;
    /**
     * Wall-clock start time, passed unchanged to the stats report together with the current
     * wall-clock and uptime values.
     */
    public final long requestStartMs;
    public final HashMap<String, Object> logParams;
    /**
     * Elapsed-realtime start, used for request_time, so wall-clock changes do not alter the
     * measured duration.
     */
    public final long requestStartElapsed;
    public final String requestFrom;
    /**
     * Only checked for null: any non-null value makes the log line say expired instead of normal.
     */
    public final String expiredTag;
    /**
     * Optional callback, run only when the full path receives at least one room.
     */
    public final Function0<Unit> onNonEmpty;
    /**
     * Passed straight through to appendRooms as its append argument.
     */
    public final boolean append;

    public DrawRoomLoadMoreConsumer(
        FeedListProvider provider,
        boolean isCacheFirst,
        long requestStartMs,
        HashMap<String, Object> logParams,
        long requestStartElapsed,
        String requestFrom,
        String expiredTag,
        Function0<Unit> onNonEmpty,
        boolean append
    ) {
        this.provider = provider;
        this.isCacheFirst = isCacheFirst;
        this.requestStartMs = requestStartMs;
        this.logParams = logParams;
        this.requestStartElapsed = requestStartElapsed;
        this.requestFrom = requestFrom;
        this.expiredTag = expiredTag;
        this.onNonEmpty = onNonEmpty;
        this.append = append;
    }

    @Override
    public final void accept(Object value) {
        TraceSection.begin("DrawRoomListProvider@3742.loadMore$3$dispose$1");
        ResultWrapper2 resultWrapper = (ResultWrapper2) value;
        ProviderCallback callback = provider.providerCallback;
        // flag is true only when a callback exists and reports state 0. A null callback counts as
        // false, so a cache-first result then takes the short path.
        boolean flag = callback != null && callback.getState() == 0;

        if (isCacheFirst && !flag) {
            // Cache-first result while the list is not idle: only record its room ids.
            Collection cachedRooms = (Collection) ((Pair) resultWrapper.value).first;
            // A null or empty cached collection skips id recording and the controller restart, but
            // loadMoreRunning is still cleared below.
            if (cachedRooms != null && !cachedRooms.isEmpty()) {
                Iterable cachedItems = (Iterable) ((Pair) resultWrapper.value).first;
                ArrayList<Long> cachedRoomIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cachedItems, 10));
                for (FeedItem item : (Iterable<FeedItem>) cachedItems) {
                    cachedRoomIds.add(Long.valueOf(item.getRoom().getId()));
                }
                // Converting to a set drops duplicate room ids before they reach the provider.
                Set roomIdSet = ListUtils10.toSet(cachedRoomIds);
                provider.addLoadedRoomIds(roomIdSet);
                provider.getLoadMoreController().start();
            }
            provider.loadMoreRunning = false;
        } else {
            provider.uptimeStart = SystemClock.uptimeMillis();
            // pair.first holds the feed items and pair.second the extra data. Later code casts
            // pair.second both to Extra and to FeedExtra, so it must be null or an instance of
            // both.
            Pair pair = (Pair) resultWrapper.value;
            long nowMs = System.currentTimeMillis();
            long nowUptimeMs = SystemClock.uptimeMillis();
            EnterRoomRequestBuilder requestBuilder = new EnterRoomRequestBuilder();
            requestBuilder.traceId = resultWrapper.traceId;
            requestBuilder.enterFrom = provider.enterFrom;
            requestBuilder.enterMethod = provider.enterMethod;
            requestBuilder.logId = resultWrapper.logId;
            requestBuilder.path = "/webcast/feed/";
            requestBuilder.source = resultWrapper.source;
            EnterRoomRequest request = requestBuilder.build();
            RequestInfoBundle info = resultWrapper.requestInfo;
            ErrorReport2 errorReport = resultWrapper.errorReport;
            RoomStatsReporter.report(
                requestStartMs,
                nowMs,
                nowUptimeMs,
                request,
                errorReport,
                info
            );

            // The snapshot is taken from rawRoomIds before appendRooms runs further down.
            provider.cachedRoomIds = ListUtils9.copyOf(provider.rawRoomIds);
            provider.lastLogId = resultWrapper.logId;
            // An empty feed list sets the error code to -123 and a non-empty one to 0; the same
            // value goes into the log parameters.
            provider.errorCode = !((Collection) pair.first).isEmpty()
                ? "0"
                : "-123";

            // Example: requestStartElapsed 12000 and an elapsedRealtime of 12450 give a
            // request_time of 450 ms.
            logParams.put("request_time", SystemClock.elapsedRealtime() - requestStartElapsed);
            logParams.put("request_from", requestFrom);
            logParams.put("error_code", provider.errorCode);

            HashMap<String, Object> paramsMap = logParams;
            String fromMerge = provider.enterFrom;
            // Null enter-from and enter-method values are logged as empty strings, so both keys
            // are always present.
            if (fromMerge == null)
                fromMerge = "";
            paramsMap.put("enter_from_merge", fromMerge);

            String enterMethod = provider.enterMethod;
            paramsMap.put("enter_method", enterMethod != null ? enterMethod : "");

            Object extra = pair.second;
            // has_more is logged only when the extra is present. It records the value before the
            // draw-feed override further down can change it.
            if (extra != null) {
                logParams.put("has_more", ((Extra) extra).hasMore);
            }

            ListProvider.reportLoadMore(logParams);
            // feedType is counted up once per full-path response, empty results included.
            provider.feedType++;
            provider.feedExtra = (FeedExtra) pair.second;

            String cacheStatus = expiredTag != null ? "expired" : "normal";
            Iterable feedItems = (Iterable) pair.first;
            ArrayList<Long> feedRoomIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(feedItems, 10));
            for (FeedItem item : (Iterable<FeedItem>) feedItems) {
                feedRoomIds.add(Long.valueOf(item.getRoom().getId()));
            }

            // The line reads, for example, onLoadMore normal, logId=..., feedNotEmpty=true,
            // feedList=101｜102, with room ids joined by a full-width bar.
            StringBuilder logBuilder = StringBuilderUtils.newStringBuilder()
                .append("onLoadMore ")
                .append(cacheStatus)
                .append(", logId=");
            FeedExtra feedExtra = provider.feedExtra;
            LiveLog.i("DrawRoomListProvider",
                StringBuilderUtils.release(logBuilder
                    .append(feedExtra != null ? feedExtra.getLogPb() : null)
                    .append(", feedNotEmpty=")
                    .append(!((Collection) pair.first).isEmpty())
                    .append(", feedList=")
                    .append(ListUtils10.joinToString(feedRoomIds, "｜", null, null, null, 62))));

            // For an empty list, neither onNonEmpty nor the controller restart runs.
            if (!((Collection) pair.first).isEmpty()) {
                Function0<Unit> onNonTemp = onNonEmpty;
                if (onNonTemp != null)
                    onNonTemp.invoke();

                if (provider.isLoadMoreEnabled()) {
                    provider.getLoadMoreController().start();
                }
            }

            BackupDataManager backupManager = provider.getBackupDataManager();
            ProviderCallback cb2 = provider.providerCallback;

            // scrollState is null when no callback is set and is passed as-is to loadBackupData.
            Integer scrollState = cb2 != null ? cb2.getState() : null;
            RemoveDuplicateLoadMoreRoomsAction removeAction = new RemoveDuplicateLoadMoreRoomsAction(provider);

            StringBuilder backupLogBuilder = StringBuilderUtils.newStringBuilder()
                .append("onProviderLoadMoreFinish: isDisposed=");
            Disposable4 loadDisp = backupManager.loadDisposable;
            LiveLog.d("BackupDataManager",
                StringBuilderUtils.release(backupLogBuilder
                    .append(loadDisp != null ? Boolean.valueOf(loadDisp.isDisposed()) : null)
                    .append(" isBackupLoading=")
                    .append(backupManager.backupLoading)
                    .append(" scrollState=")
                    .append(scrollState)));

            // This runs before the backup list setting check, so it applies even when that setting
            // is off for this cache key.
            if (LoadMoreRetrySetting.INSTANCE.useBackupData()) {
                JobSupport job = backupManager.backupJob;
                if (job != null) {
                    job.LIZ(null);
                }
            }

            if (LiveDrawListBackupSetting.INSTANCE.enable(backupManager.cacheKey)) {
                Disposable4 currentDisp = backupManager.loadDisposable;
                // A pending backup load is disposed only while it is still active and no backup is
                // loading; a load already marked as backup loading is left running.
                if (currentDisp != null
                    && !currentDisp.isDisposed()
                    && !backupManager.backupLoading) {
                    Disposable4 disp = backupManager.loadDisposable;
                    if (disp != null) {
                        disp.dispose();
                    }
                }

                // A lastLoadTime above zero means a load time is waiting to be reported. It is
                // logged with the normal_req tag and the elapsed time, for example 5000 then now
                // 5800 gives 800. It is then reset to 0 so it is logged only once.
                if (backupManager.lastLoadTime > 0L) {
                    long now = System.currentTimeMillis();
                    backupManager.logBackupLoad(
                        -1,
                        "normal_req",
                        now - backupManager.lastLoadTime,
                        null
                    );
                    backupManager.lastLoadTime = 0L;
                }
            }

            // Runs for every full-path result, after any disposal above.
            backupManager.loadBackupData(scrollState, removeAction);

            FeedListProvider feedProvider = provider;
            List roomList = (List) pair.first;
            FeedExtra extra2 = (FeedExtra) pair.second;
            String logId = resultWrapper.logId;
            // A null log id is passed to appendRooms as an empty string.
            if (logId == null)
                logId = "";

            FeedListProvider.appendRooms(
                feedProvider,
                roomList,
                extra2,
                logId,
                0,
                append,
                false,
                false,
                72
            );

            EnterRoomUpdateManager.refreshCacheAt(provider.instanceHash);

            // Applies to request sources such as vertical_feed_draw. The first time such a
            // provider gets hasMore false, the flag is forced back to true and innerFeedSuggest is
            // set, so later responses keep their own hasMore.
            if (StringsKt.startsWith(provider.requestFrom, "vertical_", false) &&
                StringsKt.endsWith(provider.requestFrom, "_draw", false)) {

                FeedListProvider drawProvider = provider;
                if (!drawProvider.innerFeedSuggest) {
                    Extra tplExtra = (Extra) pair.second;
                    if (tplExtra != null && !tplExtra.hasMore) {
                        tplExtra.hasMore = true;
                        drawProvider.innerFeedSuggest = true;
                    }
                }
            }

            // Listeners are notified only after the rooms are appended and any hasMore override is
            // applied.
            provider.notifyDataChanged();

            // An empty list reports supply_fail with false; a non-empty list reports an empty
            // reason with true.
            if (((List) pair.first).isEmpty()) {
                provider.dispatchSwipeResult("supply_fail", false);
            } else {
                provider.dispatchSwipeResult("", true);
            }
            provider.loadMoreRunning = false;
            LiveLoadMoreOptSetting.INSTANCE.resetHasTry();
        }

        // Begin and end wrap both branches, so any new early return must still reach this end
        // call.
        TraceSection.end("DrawRoomListProvider@3742.loadMore$3$dispose$1");
    }
}
