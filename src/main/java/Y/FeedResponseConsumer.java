/*
 * Handles the result of a room-feed request in one of two ways, chosen by caseIndex: it either
 * appends a load-more page to a room-list provider held in owner, or delivers a page from a cached
 * data source to a page callback held in sink. Both paths first report request timing to
 * RoomStatsReporter, using the startMillis and startElapsedMillis captured at construction. The
 * load-more path fills a caller-supplied Map with report fields, skips duplicate rooms, builds an
 * EnterRoomConfig for each new room and notifies the provider. The cache path posts READY state,
 * checks the data generation and then applies the page either as a refresh or as a normal page.
 */
package Y;

import app.ui.CacheState3;
import app.ui.CollectionUtils3;
import app.ui.CommonParams6;
import app.ui.Consumer2;
import app.ui.EnterRoomConfigFiller;
import app.ui.EnterRoomRequest;
import app.ui.EnterRoomRequestBuilder;
import app.ui.ErrorReporter18;
import app.ui.EventLogBuilder;
import app.ui.LiveEventFactory;
import app.ui.LiveRoomListBase;
import app.ui.LiveUtilsKt;
import app.ui.LogIdStore;
import app.ui.Logger26;
import app.ui.PageResultCallback;
import app.ui.RequestInfoBundle;
import app.ui.ResultWrapper2;
import app.ui.RoomCardData;
import app.ui.RoomStatsReporter;
import app.ui.RxCacheDataSource;
import app.ui.ServiceLocator26;
import app.ui.StringBuilderUtils;
import app.ui.StringUtils7;
import app.ui.TraceLogger;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.list.MultiPlusFeedRoomListProviderV2;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveLoadMoreOptSetting;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.model.FlareInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves one request. owner and sink are untyped and are cast in the chosen body, so
 * caseIndex must match what was passed in: case 0 expects a MultiPlusFeedRoomListProviderV2 and a
 * Map, and case 1 expects an RxCacheDataSource and a PageResultCallback.
 */
public class FeedResponseConsumer implements Consumer2 {
    // Selects which callback body runs in accept().
    public final int caseIndex;
    public Object owner;
    /**
     * Wall-clock start time in ms, passed to RoomStatsReporter together with the current
     * wall-clock and uptime readings.
     */
    public long startMillis;
    /**
     * Start time taken from SystemClock.elapsedRealtime(); durations subtract it from that same
     * clock, so a value from any other clock would give wrong durations.
     */
    public long startElapsedMillis;
    public Object sink;

    /**
     * Takes a ResultWrapper2 whose value is a Pair of (room list, extra). It reports stats, stores
     * the log id, advances the page index, turns each unseen Room into an EnterRoomConfig appended
     * to the provider, and then clears the loading flag. The begin and end trace calls wrap the
     * whole body.
     */
    public static final void acceptLoadMore(FeedResponseConsumer consumer, Object value) {
        TraceLogger.begin("MultiPlusFeedRoomListProviderV2@2def.loadMore$disposable$1");
        ResultWrapper2 result = (ResultWrapper2) value;
        Pair pair = (Pair) result.value;
        MultiPlusFeedRoomListProviderV2 provider = (MultiPlusFeedRoomListProviderV2) consumer.owner;
        long startTime = consumer.startMillis;
        long startTimeElapsed = consumer.startElapsedMillis;
        Map sink = (Map) consumer.sink;
        // response and pair both read result.value; response drives the report map and pair drives
        // the list update.
        Pair response = (Pair) result.value;
        long currentTimeMillis = System.currentTimeMillis();
        long uptimeMillis = SystemClock.uptimeMillis();
        String logId = result.logId;
        EnterRoomRequestBuilder builder = new EnterRoomRequestBuilder();
        builder.tag = "draw";
        builder.logId = logId;
        builder.apiPath = "/webcast/feed/";
        builder.source = result.source;
        EnterRoomRequest request = builder.build();
        RequestInfoBundle requestInfo = result.requestInfo;
        RoomStatsReporter.report(startTime, currentTimeMillis, uptimeMillis, request, result.extraInfo, requestInfo);

        // An empty room list records "-123" as the error code, otherwise "0". The same string is
        // stored on the provider and in the report.
        provider.pageTag = !((Collection) response.first).isEmpty() ? "0" : "-123";
        // Request duration is the elapsed-realtime difference from the value captured at
        // construction.
        sink.put("request_time", SystemClock.elapsedRealtime() - startTimeElapsed);
        sink.put("error_code", provider.pageTag);
        // enter_from_merge and enter_method are put as null when the provider has no enter config
        // or no rooms data.
        EnterRoomConfig config = provider.params.enterConfig;
        EnterRoomConfig.RoomsData roomsData;
        String enterFromMerge;
        if (config != null && (roomsData = config.mRoomsData) != null) {
            enterFromMerge = roomsData.enterFromMerge;
        } else {
            enterFromMerge = null;
        }
        sink.put("enter_from_merge", enterFromMerge);
        EnterRoomConfig config1 = provider.params.enterConfig;
        EnterRoomConfig.RoomsData roomsData1;
        String enterMethod;
        if (config1 != null && (roomsData1 = config1.mRoomsData) != null) {
            enterMethod = roomsData1.enterMethod;
        } else {
            enterMethod = null;
        }
        sink.put("enter_method", enterMethod);
        Extra hasMore = (Extra) response.second;
        // has_more is null when the response carries no extra.
        sink.put("has_more", hasMore != null ? Boolean.valueOf(hasMore.hasMore) : null);
        // The report goes out before the page is applied, so it is sent even when the page is
        // dropped below.
        LiveRoomListBase.reportLoadMore(sink);
        MultiPlusFeedRoomListProviderV2 target = (MultiPlusFeedRoomListProviderV2) consumer.owner;
        String mLogId = result.logId;
        target.logId = mLogId;
        // pageIndex advances on every response, including one with no extra.
        target.pageIndex++;
        Object second = pair.second;
        // Without an extra the page is dropped. Only the loading flag is cleared:
        // notifyDataChanged and resetHasTry are not called.
        if (second == null) {
            target.loading.set(false);
        } else {
            FeedExtra feedExtra = (FeedExtra) second;
            target.feedExtra = feedExtra;
            List items = (List) pair.first;
            if (items != null && !items.isEmpty()) {
                long apiEndTimestamp = System.currentTimeMillis();
                boolean emptyStream = false;
                for (FeedItem feedItem : (List<FeedItem>) items) {
                    // An item with no resolved card gets one from getRoom(). For types 1 and 2,
                    // the room also receives the item's log_pb on both room and owner, plus the
                    // request id and the recommend-card flag. An exception is logged and the loop
                    // continues with the next step for that item.
                    if (feedItem.item == null) {
                        try {
                            Room room = feedItem.getRoom();
                            feedItem.item = room;
                            int type = feedItem.type;
                            if ((type == 1 || type == 2) && room instanceof Room) {
                                room.setLog_pb(feedItem.logPb);
                                room.getOwner().setLogPb(feedItem.logPb);
                                room.setRequestId(feedItem.resId);
                                room.isFromRecommendCard = feedItem.isRecommendCard;
                                feedItem.item = room;
                            }
                        } catch (Exception e) {
                            Map<String, Object> commonParams = CommonParams6.params;
                            Logger26.error("MultiPlusFeedRoomListProvider", e);
                        }
                    }

                    RoomCardData card = feedItem.item;
                    if (card instanceof Room) {
                        Room room6 = (Room) card;
                        // A room whose owner's live room id equals initialRoomId is skipped, so
                        // the starting room is not listed twice.
                        if (target.initialRoomId == room6.getOwner().getLiveRoomId()) {
                            Logger26.info("MultiPlusFeedRoomListProvider",
                                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Remove duplicate room ").append(target.initialRoomId)));
                            continue;
                        }
                        // roomIds removes duplicates across pages: an id added on an earlier page
                        // is ignored. The id is recorded only after its config has been built and
                        // added.
                        if (!target.roomIds.contains(room6.getId())) {
                            EnterRoomConfig roomConfig = EnterRoomConfigFiller.buildConfig(false, room6);
                            // emptyStream is set when any new room has neither pull-stream data
                            // nor a pull URL. It leads to a single error report after the loop,
                            // not one per room.
                            if (StringUtils7.isEmpty(roomConfig.mStreamData.pullStreamData)
                                    && StringUtils7.isEmpty(roomConfig.mStreamData.pullStreamUrl)) {
                                emptyStream = true;
                            }

                            FlareInfo flareInfo = feedItem.flareInfo;
                            if (flareInfo != null) {
                                EnterRoomConfig.RoomsData flareRoomsData = roomConfig.mRoomsData;
                                flareRoomsData.isShowFlare = flareInfo.isFlare;
                                flareRoomsData.flareTaskId = flareInfo.taskId;
                            }

                            EnterRoomConfig.RoomsData newRoomsData = roomConfig.mRoomsData;
                            newRoomsData.isFresh = feedItem.isFresh;
                            // A null log id is stored as an empty string.
                            newRoomsData.serverLogId = (mLogId == null) ? "" : mLogId;
                            // Every room of one page shares the single timestamp taken before the
                            // loop.
                            newRoomsData.recommendApiEndTimestamp = apiEndTimestamp;
                            boolean firstLoad = target.firstLoad;
                            // When firstLoad is true, the source enter method moves into
                            // enterFromMerge and enterMethod becomes "draw_loadmore". Otherwise
                            // both fields copy the source config. For example, a source
                            // enterMethod of "x" gives enterFromMerge "x" and enterMethod
                            // "draw_loadmore" when firstLoad is set.
                            if (firstLoad) {
                                EnterRoomConfig sourceConfig = target.params.enterConfig;
                                EnterRoomConfig.RoomsData sourceRoomsData;
                                String sourceEnterMethod;
                                if (sourceConfig != null && (sourceRoomsData = sourceConfig.mRoomsData) != null) {
                                    sourceEnterMethod = sourceRoomsData.enterMethod;
                                } else {
                                    sourceEnterMethod = null;
                                }
                                newRoomsData.enterFromMerge = sourceEnterMethod;
                                newRoomsData.enterMethod = "draw_loadmore";
                            } else {
                                EnterRoomConfig sourceConfig = target.params.enterConfig;
                                EnterRoomConfig.RoomsData sourceRoomsData;
                                String sourceEnterFromMerge;
                                if (sourceConfig != null && (sourceRoomsData = sourceConfig.mRoomsData) != null) {
                                    sourceEnterFromMerge = sourceRoomsData.enterFromMerge;
                                } else {
                                    sourceEnterFromMerge = null;
                                }
                                newRoomsData.enterFromMerge = sourceEnterFromMerge;
                                EnterRoomConfig.RoomsData sourceRoomsData1;
                                String sourceEnterMethod;
                                if (sourceConfig != null && (sourceRoomsData1 = sourceConfig.mRoomsData) != null) {
                                    sourceEnterMethod = sourceRoomsData1.enterMethod;
                                } else {
                                    sourceEnterMethod = null;
                                }
                                newRoomsData.enterMethod = sourceEnterMethod;
                            }

                            newRoomsData.isSubOnlyLive = room6.liveSubOnly;
                            EnterRoomConfig currentConfig = target.params.enterConfig;
                            EnterRoomConfig.RoomsData currentRoomsData;
                            String windowMode;
                            // The window mode falls back to "full_screen" when the config, its
                            // rooms data or its window mode is null.
                            if (currentConfig == null || (currentRoomsData = currentConfig.mRoomsData) == null
                                    || (windowMode = currentRoomsData.windowMode) == null) {
                                windowMode = "full_screen";
                            }
                            newRoomsData.windowMode = windowMode;
                            target.roomAdder.addRoom(roomConfig, firstLoad);
                            target.roomIds.add(room6.getId());
                            boolean fromNewStyle = target.fromNewStyle;
                            // In new style, the window mode is overwritten with "full_screen"
                            // whatever was chosen above, and the style flags and feed URL are
                            // copied from the provider.
                            if (fromNewStyle) {
                                EnterRoomConfig.RoomsData styleRoomsData = roomConfig.mRoomsData;
                                styleRoomsData.fromNewStyle = fromNewStyle;
                                styleRoomsData.fromDrawerStyle = target.fromDrawerStyle;
                                styleRoomsData.enterFromLiveSource = target.enterLiveSource;
                                styleRoomsData.feedUrl = target.params.feedUrl;
                                styleRoomsData.windowMode = "full_screen";
                            }

                            // rooms and enterConfigs are appended together here, one entry per
                            // accepted room, so their entries added by this loop stay in step.
                            target.rooms.add(room6);
                            target.enterConfigs.add(roomConfig);
                            // unreadExtra is copied only when it is non-empty, so an empty value
                            // leaves the config's field untouched.
                            if (!TextUtils.isEmpty(feedExtra.unreadExtra)) {
                                roomConfig.mRoomsData.unreadExtra = feedExtra.unreadExtra;
                            }
                        }
                    }
                }

                // The report uses the log id stored for the feed path in LogIdStore, not mLogId
                // from this result.
                if (emptyStream) {
                    HashMap logIds = new HashMap<>();
                    logIds.put("logid", LogIdStore.instance.logIds.get("/webcast/feed/"));
                    ErrorReporter18.report(0, "ttlive_webcast_feed_empty_stream", logIds);
                }

                // Per-room debug info and ocean request info are kept only when the host reports
                // isOffline() or isLiveInhouse(). This loop covers every item with a room,
                // including rooms skipped above as duplicates.
                if (ServiceLocator26.getService(IHostAppContext.class).isOffline()
                        || ServiceLocator26.getService(IHostAppContext.class).isLiveInhouse()) {
                    for (FeedItem feedItem : (List<FeedItem>) items) {
                        if (feedItem.getRoom() != null) {
                            target.debugInfos.put(feedItem.getRoom().getId(), feedItem.debugInfo);
                            target.oceanReqInfos.put(feedItem.getRoom().getId(), feedExtra.oceanReqInfo);
                        }
                    }
                }
            }

            MultiPlusFeedRoomListProviderV2 current = (MultiPlusFeedRoomListProviderV2) consumer.owner;
            // When firstLoad is false and the extra says there is no more data, firstLoad is
            // switched on and currentIndex points at the last room across both lists. For example,
            // 3 cached rooms and 5 loaded rooms give 3 + 5 - 1 = 7.
            if (!current.firstLoad) {
                Extra feedExtra1 = current.feedExtra;
                if (LiveUtilsKt.isFalse(feedExtra1 != null ? Boolean.valueOf(feedExtra1.hasMore) : null)) {
                    MultiPlusFeedRoomListProviderV2 updated = (MultiPlusFeedRoomListProviderV2) consumer.owner;
                    updated.firstLoad = true;
                    updated.currentIndex = updated.cachedRooms.size()
                            + ((MultiPlusFeedRoomListProviderV2) consumer.owner).rooms.size() - 1;
                }
            }

            ((MultiPlusFeedRoomListProviderV2) consumer.owner).notifyDataChanged();
            ((MultiPlusFeedRoomListProviderV2) consumer.owner).loading.set(false);
            // The load-more retry state is reset only after a page with an extra has been applied.
            LiveLoadMoreOptSetting.INSTANCE.resetHasTry();
        }

        TraceLogger.end("MultiPlusFeedRoomListProviderV2@2def.loadMore$disposable$1");
    }

    /**
     * Takes a ResultWrapper2 whose value is a Pair of (room list, FeedExtra). It reports timing,
     * sends a sampled response event with the room count and marks the source READY. It then drops
     * the page if its generation is stale, or applies it either as a refresh or as a normal page
     * passed to the callback.
     */
    public static final void acceptObservable(FeedResponseConsumer consumer, Object value) {
        RxCacheDataSource dataSource = (RxCacheDataSource) consumer.owner;
        long startTime = consumer.startMillis;
        long startTimeElapsed = consumer.startElapsedMillis;
        PageResultCallback cb = (PageResultCallback) consumer.sink;
        ResultWrapper2 it = (ResultWrapper2) value;
        TraceLogger.begin("RxCacheDataSource@388c.handleObservable$1L");
        long currentTimeMillis = System.currentTimeMillis();
        long uptimeMillis = SystemClock.uptimeMillis();

        // Stats are reported only when the wrapper is non-null.
        if (it != null) {
            EnterRoomRequestBuilder builder = new EnterRoomRequestBuilder();
            builder.tag = it.traceId;
            builder.logId = it.logId;
            builder.apiPath = "/webcast/feed/";
            builder.source = it.source;
            EnterRoomRequest request = builder.build();
            RequestInfoBundle requestInfo = it.requestInfo;
            RoomStatsReporter.report(startTime, currentTimeMillis, uptimeMillis, request, it.extraInfo, requestInfo);
        }

        Pair pair = (Pair) it.value;
        // The event is sampled by the configured sample setting. Its duration uses the
        // elapsed-realtime clock, and room_num is the size of the returned list.
        EventLogBuilder event = LiveEventFactory.createSampledEvent("livesdk_live_request_response", LiveLogSampleConfigSetting.getSAMPLE_100());
        event.setEventType("click");
        event.putValue("live_merge", "enter_from_merge");
        event.putValue("live_cover", "enter_method");
        event.putValue(SystemClock.elapsedRealtime() - startTimeElapsed, "duration");
        event.putValue("webcast/feed", "request_api");
        event.putValue(((List) pair.first).size(), "room_num");
        event.send();

        // Both state LiveData values receive READY before the generation check, so a stale
        // response still moves the state to READY.
        MutableLiveData stateData = dataSource.stateData;
        CacheState3 state = CacheState3.READY;
        stateData.postValue(state);
        dataSource.cacheStateData.postValue(state);
        // A response from another generation is not applied. Only the pending refresh flag is
        // cleared, so a later response is not treated as the refresh.
        if (!dataSource.isCurrentGeneration()) {
            Logger26.info("RxCacheDataSource", "on data not my generation ");
            if (dataSource.refreshState.pending) {
                dataSource.refreshState.pending = false;
            }
            TraceLogger.end("RxCacheDataSource@388c.handleObservable$1L");
        } else {
            // hasMoreData is true exactly when getCursor yields a non-null cursor for the extra.
            Long cursor = RxCacheDataSource.getCursor((FeedExtra) pair.second);
            dataSource.hasMoreData.postValue(cursor != null);
            // empty is true only when both the cached page for the current generation and the new
            // list are empty.
            boolean empty = CollectionUtils3.isEmpty(dataSource.pageCache.get(dataSource.generation))
                    && CollectionUtils3.isEmpty((List) pair.first);
            // A pending refresh that has data drops the cached page, records the generation and
            // finishes the refresh. The page callback is not called on this path.
            if (dataSource.refreshState.pending && !empty) {
                if (dataSource.refreshState.pending) {
                    dataSource.pageCache.remove(dataSource.generation);
                    dataSource.generations.add(dataSource.generation);
                    dataSource.refreshState.pending = false;
                }
                dataSource.updateRooms((List) pair.first, (FeedExtra) pair.second);
                dataSource.finishRefresh();
                dataSource.loadingData.postValue(Boolean.FALSE);
            } else {
                // On the normal path, the cached page is dropped only when the new list has rooms,
                // so an empty response keeps what is cached. loadingData becomes true when the
                // updated list is empty, and the callback receives the cursor and that list.
                if (!CollectionUtils3.isEmpty((List) pair.first)) {
                    dataSource.pageCache.remove(dataSource.generation);
                    dataSource.generations.add(dataSource.generation);
                }
                List rooms = dataSource.updateRooms((List) pair.first, (FeedExtra) pair.second);
                dataSource.loadingData.postValue(CollectionUtils3.isEmpty(rooms));
                cb.onResult(cursor, rooms);
                // The pending flag is cleared after the callback, so a refresh that arrives empty
                // ends here instead of through finishRefresh.
                dataSource.refreshState.pending = false;
            }
            TraceLogger.end("RxCacheDataSource@388c.handleObservable$1L");
        }
    }

    @Override
    public final void accept(Object p0) {
        // Only cases 0 and 1 run a body; any other index does nothing.
        switch (caseIndex) {
            case 0:
                acceptLoadMore((FeedResponseConsumer) this, p0);
                return;
            case 1:
                acceptObservable((FeedResponseConsumer) this, p0);
                return;
        }
    }

    /**
     * The two timestamps are used as the request start, so they should be read when the request is
     * issued, not when the result arrives.
     */
    public FeedResponseConsumer(Object owner, long startMillis,
                                long startElapsedMillis, Object sink, int caseIndex) {
        this.caseIndex = caseIndex;

        this.owner = owner;
        this.startMillis = startMillis;
        this.startElapsedMillis = startElapsedMillis;
        this.sink = sink;
    }
}
