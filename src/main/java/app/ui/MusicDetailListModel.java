/*
 * Loads the video list of a music detail page and merges its pages into the list held in mData.
 * fetchList, fetchCombinedResult and preFetchList each start at most one request at a time,
 * guarded by fetchInProgress. fetchList may answer a first page from cache instead. Every response
 * lands in handleData, which refreshes items, drops duplicate aids through seenAids, then replaces
 * mData (query type 1) or merges into it (types 2 and 4), keeping normal items ahead of square
 * items. checkSquareFetch starts a separate square fetch when the list is short or foldable, and
 * loadMoreList pages that square list once mData holds square items.
 */
package app.ui;

import Y.AObjectS136S0000000_24;
import Y.AObjectS350S0100000_22;
import Y.ARunnableS109S0100000_24;
import Y.ARunnableS85S0200000_19;
import Y.AfS113S0000000_16;
import Y.AfS177S0100000_24;
import Y.AkS156S0000000_24;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.ab.MdpShowSquareABSwitchConfig;
import com.ss.android.ugc.aweme.music.api.MusicAwemeApi;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;
import com.ss.android.ugc.aweme.music.model.MusicAwemeListRequestModel;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService;
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService;
import com.ss.android.ugc.aweme.story.api.IStoryFollowUpPublishService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MusicDetailListModel extends BaseListModel {
    /**
     * Event category shared by reportLoadFailed and the lazy-load failure event, so both failure
     * kinds are reported under one tracker.
     */
    private static final String TRACKER_CATEGORY = "tool_performance_music_detail_tracker";

    public final String TAG = "MusicDetailPage";

    public MusicAwemeListRequestModel requestModel;
    /**
     * musicId, cursor, pageSize and pageIndex describe the request most recently started by
     * fetchList or fetchCombinedResult. handleData reads them to build the cache key and
     * request-id keys, so they must still match the response being handled.
     */
    public String musicId;
    public long cursor;
    public boolean squareLoadingNow = false;
    /**
     * Used only by loadMoreList, to show the footer and reset load-more state once the square list
     * has no more pages.
     */
    public AdapterHolder adapterHolder;
    public int pageSize;
    public int pageIndex;
    public MusicDetail musicDetail;
    /**
     * Defaults to empty so it adds nothing to cache keys; preFetchList also turns a null song key
     * into an empty one.
     */
    public String songKey = "";
    /**
     * useCache enables both reading a first page in fetchList and writing one in handleData.
     * firstPageRequest is set true by a network first-page request and false after a cache hit, so
     * a page read from cache is not written back.
     */
    public boolean useCache;
    public boolean firstPageRequest;

    /**
     * Aids accepted so far across pages; handleData drops any incoming item whose aid is null or
     * already in this set. refreshList clears it so a refreshed list is not filtered against the
     * old one.
     */
    public final HashSet<String> seenAids = new HashSet<>();
    /**
     * Aids whose video had no play-address uri when buildAidString ran; removeFetchedAids takes an
     * aid out once lazy loading returns it. Cleared by refreshList.
     */
    public final HashSet<String> removedAids = new HashSet<>();
    /**
     * Only lists flagged skipFiltering, which lazyLoadAwemeList produces, are emitted here by
     * handleData.
     */
    public final EventLiveData<MusicAwemeList> resultLiveData = new EventLiveData<>();

    public final MusicCallbacks requestLimiter = new MusicCallbacks(new AObjectS350S0100000_22(this, 0), new AObjectS136S0000000_24(2));
    public boolean pendingRefresh = false;
    public boolean canPinVideo;
    /**
     * Set when a lazy load throws, returns no list or items, or returns an empty page; refreshList
     * resets it to false.
     */
    public boolean lazyLoadFailed = false;
    /**
     * lazyLoadAwemeList sets this to false before it returns, whether the load succeeded or not.
     */
    public boolean isLazyLoading = false;
    public boolean isFirstRequest = true;
    public final DisposableBag disposables = new DisposableBag();
    /**
     * While true, fetchList and fetchCombinedResult return at once, so a second request is dropped
     * rather than queued. The cache-hit path clears it before returning, and preFetchList clears
     * it so a prefetch always starts.
     */
    public boolean fetchInProgress = false;

    /**
     * Matched song id passed to the combined fetch; refreshList and preFetchList fall back to
     * musicId when it is null or empty.
     */
    public String pendingMatchedSongId;
    public List<Aweme> pendingItems;

    /**
     * Set once checkSquareFetch starts a square attempt, which blocks further attempts from
     * checkSquareFetch.
     */
    public boolean loadingSquare = false;

    /**
     * Sends a status-1 "aweme_load_failed" event carrying the given reason.
     */
    public static void reportLoadFailed(String failReason) {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.appendStatus(1, "aweme_load_failed");
        builder.appendParam("fail_reason", failReason);
        PerfMonitor.monitorEvent(TRACKER_CATEGORY, builder.params);
    }

    /**
     * Records where a music id ending in a space came from, by capturing the current call stack
     * through a new Throwable.
     */
    public static void reportMusicIdWithSpace(String musicId) {
        JSONObject jsonObject = new JSONObject();
        try {
            String cause = Log.getStackTraceString(new Throwable());
            // Caps the trace at 1024 characters; a 3000-character trace keeps only its first 1024.
            if (cause.length() > 1024) {
                cause = cause.substring(0, 1024);
            }
            jsonObject.put("error_stack", cause);
            jsonObject.put("music_id", musicId);
        } catch (Exception error) {
            // A JSON failure is only logged, and the event is still sent with whatever fields were
            // set before it.
            ViewUtils2.logException(error);
        }
        EventLogger24.logEvent("music_id_has_space", jsonObject);
    }

    @Override
    public final MusicAwemeList getData() {
        return (MusicAwemeList) super.getData();
    }

    @Override
    public final void handleData(Object data) {
        // data is null when no list arrived; dataSize is built only for the log line.
        MusicAwemeList listData = (MusicAwemeList) data;
        String dataSize = listData != null && listData.items != null ?
                listData.items.size() + "" : "null";
        // Becomes true when an incoming item is pinned by its artist, or when a type-1 response
        // allows pinning. At the end both caches are then trimmed with a limit of -1.
        boolean isPinnedVideoChanged = false;

        ToolsLog.info(TAG, "handleData begin-->mListQueryType:" + mListQueryType + " data:" + dataSize);

        // 缓存首屏数据
        if (this.useCache && this.firstPageRequest && this.cursor == 0L &&
                (!ServiceManager.get().getService(INetworkStandardUIService.class).isStandardUIEnable() ||
                (Boolean) StandardUiFlags.enableCache.getValue())) {
            // The key joins musicId, cursor, pageSize and pageIndex with '&', then appends songKey
            // and the data source with no separator. For music "m1", page size 20, page index 0,
            // an empty songKey and a null response, it is "m1&0&20&0normal".
            String dataFrom = listData != null ? listData.lastDataFrom : "normal";
            ((LruCacheStore) MusicCache2.persistentCache.getValue()).put(
                    this.musicId + '&' + this.cursor + '&' + this.pageSize + '&' + this.pageIndex + this.songKey + dataFrom,
                    new CacheEntry(listData, System.currentTimeMillis()));
        }

        if (listData != null) {
            // The request id is bound to the response's log data before any item is filtered out.
            ServiceHolder2.INSTANCE.bindingFeedToRequestId(listData.getRequestId(), listData.logPb);
        }

        // A null response, or one with no items and no more pages, counts as the end of the list.
        // Existing items are kept and only paging state is updated; a null response forces hasMore
        // to 0.
        if (listData == null || (ListUtils6.isEmpty(listData.items) && !listData.isHasMore())) {
            if (this.mData == null) {
                this.mData = new MusicAwemeList();
            }
            if (listData == null) {
                ((MusicAwemeList) this.mData).setHasMore(0);
            } else {
                ((MusicAwemeList) this.mData).setCursor(listData.cursor);
                ((MusicAwemeList) this.mData).setHasMore(listData.hasMore);
                ((MusicAwemeList) this.mData).canPinVideo = listData.canPinVideo;
            }

            // With folding enabled, even an empty final page can start a square fetch.
            if (MdpFoldHelper.isFoldEnabled()) {
                checkSquareFetch((MusicAwemeList) this.mData, this.musicId);
            }
        } else {
            if (listData.items != null) {
                int dataSize2 = listData.items.size();
                for (int i = 0; i < dataSize2; ++i) {
                    Aweme item = ListProtector.get(listData.items, i);

                    // The detail item type is read before the shared service update and written
                    // back after it, so the value from this response survives.
                    int detailPageItemType = item.getDetailPageItemType();
                    item = ServiceManager.get().getService(IAwemeService.class).updateAweme(item);
                    item.setDetailPageItemType(detailPageItemType);

                    // The key is the aid string followed by pageIndex + 4000. Aid "123" on page 1
                    // gives "1234001", alongside the item's position i.
                    ServiceManager.get().getService(IRequestIdService.class)
                            .setRequestId(i, item.getAid() + (this.pageIndex + 4000), listData.getRequestId());
                    // Writes the updated instance back, so later steps and the caller's list all
                    // see it.
                    ListProtector.set(listData.items, i, item);

                    if (item.isPinnedByArtist()) {
                        isPinnedVideoChanged = true;
                    }
                }

                UpvoteServiceProxy.instance.processAwemes(listData.items, ImEntrySource.MUSIC_FEED, null);

                // Lazily loaded lists skip deduplication and keep every item they carry.
                if (!listData.skipFiltering) {
                    // The setting defaults to true. When it is on, a first page of query type 1
                    // clears seenAids first, so the new first page is not filtered against earlier
                    // pages.
                    boolean fixFrequentRequest = SettingsManager2.getPrimaryProvider().getBoolean(31744, "mdp_fix_request_frequent2", true, false);
                    if (fixFrequentRequest && this.cursor == 0L && this.mListQueryType == 1) {
                        this.seenAids.clear();
                    }

                    if (!listData.items.isEmpty()) {
                        // Removal edits listData.items in place. A repeated aid within the same
                        // page is also dropped, because the first copy is added to seenAids.
                        Iterator<Aweme> it = listData.items.iterator();
                        while (it.hasNext()) {
                            Aweme item = it.next();
                            if (item.getAid() == null || this.seenAids.contains(item.getAid())) {
                                it.remove();
                            } else {
                                this.seenAids.add(item.getAid());
                            }
                        }
                    }
                }
            }

            ToolsLog.info(TAG, "handleData when-->mListQueryType:" + this.mListQueryType + " data:" + (listData.items != null ? listData.items.size() + "" : "null"));
            // Type 1 replaces mData; types 2 and 4 merge into it. Any other type leaves mData
            // unchanged, but the cache trim, handler post and emit below still run.
            switch (this.mListQueryType) {
                case 1:
                    if (this.mData != null) {
                        // The show-more count is carried over from the list being replaced.
                        listData.showMoreTimes = ((MusicAwemeList) this.mData).showMoreTimes;
                    }

                    if (PluggableExtentionKt.pluggableSpi(IStoryFollowUpPublishService.class) != null) {
                        IStoryFollowUpPublishService service = PluggableExtentionKt.pluggableSpi(IStoryFollowUpPublishService.class);
                        List<Aweme> items = listData.items;
                        service.bindRequestItems(listData.getRequestId(), items);
                    }

                    this.mData = listData;
                    // The pin flag from this response is stored on the model as well.
                    if ((this.canPinVideo = listData.canPinVideo)) {
                        isPinnedVideoChanged = true;
                    }
                    this.checkSquareFetch(listData, this.musicId);
                    break;
                case 2:
                case 4:
                    if (listData.items != null) {
                        // Types 2 and 4 read mData without a null check, so an earlier page must
                        // have set it. hasMore is the bitwise AND of the new and old flags, so
                        // once it reaches 0 it stays 0.
                        if (ListUtils6.isEmpty(((MusicAwemeList) this.mData).items)) {
                            ((MusicAwemeList) this.mData).items = listData.items;
                            ((MusicAwemeList) this.mData).setCursor(listData.cursor);
                            ((MusicAwemeList) this.mData).setHasMore(listData.hasMore & ((MusicAwemeList) this.mData).hasMore);
                        } else {
                            // By default new items are appended. When mData holds square items and
                            // the incoming page does not, insertIndex becomes the position of the
                            // first square item. For example, [n1, n2, s1] with new [n3] becomes
                            // [n1, n2, n3, s1].
                            int insertIndex = ((MusicAwemeList) this.mData).items.size();
                            // 新数据插入到广场数据之前
                            if (!listData.containSquareData) {
                                if (((MusicAwemeList) this.mData).containSquareData) {
                                    int index = 0;
                                    do {
                                        if (index >= ((MusicAwemeList) this.mData).items.size()) {
                                            break;
                                        }
                                        Aweme item = ListProtector.get(((MusicAwemeList) this.mData).items, index);
                                        insertIndex = index;
                                        if (AwemeExtKt.isMDPSquareType(item)) {
                                            break;
                                        }
                                        insertIndex = index;
                                        ++index;
                                    } while (true);
                                }
                            }

                            ToolsLog.debug(TAG, "insertIndex:" + insertIndex + " data.containMDPSquareData:" + listData.containSquareData + " mData.containMDPSquareData:" + ((MusicAwemeList) this.mData).containSquareData + " hasMore:" + listData.hasMore);
                            List<Aweme> items = ((MusicAwemeList) this.mData).items;
                            List<Aweme> items1 = listData.items;
                            if (!ListUtils6.isEmpty(items1)) {
                                // Each new item is checked by aid against every current item, and
                                // null items are skipped. insertIndex grows after each insert, so
                                // new items keep their order.
                                for (Aweme newItem : items1) {
                                    if (newItem == null) {
                                        continue;
                                    }
                                    boolean exists = false;
                                    for (Aweme item : items) {
                                        if (Boolean.valueOf(TextUtils.equals(item.getAid(), newItem.getAid()))) {
                                            exists = true;
                                            break;
                                        }
                                    }
                                    if (!exists) {
                                        ListProtector.add(items, insertIndex, newItem);
                                        ++insertIndex;
                                    }
                                }
                            }

                            // Only normal pages move the main cursor and hasMore; square paging is
                            // read through getCursor("square") and getHasMore("square") in
                            // loadMoreList.
                            if (!listData.containSquareData) {
                                ((MusicAwemeList) this.mData).setCursor(listData.cursor);
                                ((MusicAwemeList) this.mData).setHasMore(listData.hasMore & ((MusicAwemeList) this.mData).hasMore);
                            }
                        }

                        // Bound against the whole merged list, not only the new page.
                        if (PluggableExtentionKt.pluggableSpi(IStoryFollowUpPublishService.class) != null && this.mData != null) {
                            IStoryFollowUpPublishService service = PluggableExtentionKt.pluggableSpi(IStoryFollowUpPublishService.class);
                            List<Aweme> items = ((MusicAwemeList) this.mData).items;
                            service.bindRequestItems(listData.getRequestId(), items);
                        }
                    } else {
                        ((MusicAwemeList) this.mData).setCursor(listData.cursor);
                        ((MusicAwemeList) this.mData).setHasMore(listData.hasMore & ((MusicAwemeList) this.mData).hasMore);
                    }
            }

            if (isPinnedVideoChanged) {
                MusicCache2.memoryCache.trimToSize(-1);
                ((LruCacheStore) MusicCache2.persistentCache.getValue()).trimToSize(-1);
            }
        }

        // Posted to the main looper on every call, whether or not data arrived.
        ViewUtils2.postToHandler(new BPEAHandler(Looper.getMainLooper()), new ARunnableS109S0100000_24(this, 92));
        // Lazily loaded lists are also pushed to resultLiveData observers after the post is
        // queued.
        if (listData != null && listData.skipFiltering) {
            this.resultLiveData.emit(listData);
        }
    }

    @Override
    public final boolean deleteItem(Object data) {
        return AwemeFilter5.deleteAweme(this.getItems(), (Aweme) data, this.mNotifyListeners);
    }

    @Override
    public boolean checkParams(Object... params) {
        // loadMoreList and refreshList read param[1] and param[2], so at least three parameters
        // are required.
        return params != null && params.length >= 3;
    }

    @Override
    public List<Aweme> getItems() {
        // Stamps the list's log data onto every item on each call, and returns the live list
        // rather than a copy; null when there is no data.
        if (this.mData != null && ((MusicAwemeList) this.mData).items != null) {
            for (Aweme item : ((MusicAwemeList) this.mData).items) {
                item.setLogPbBean(((MusicAwemeList) this.mData).logPb);
            }

            return ((MusicAwemeList) this.mData).items;
        }

        return null;
    }

    @Override
    public boolean isHasMore() {
        return this.mData != null && ((MusicAwemeList) this.mData).isHasMore();
    }

    @Override
    public final boolean isDataEmpty() {
        // A list that still has more pages is never empty here, even with zero items; empty needs
        // no more pages and no items.
        return (this.mData == null || !((MusicAwemeList) this.mData).isHasMore()) && ListUtils6.isEmpty(this.getItems());
    }

    public final void notifySuccessListeners() {
        List<FeedsNotifyListener> listeners = this.mNotifyListeners;
        if (listeners != null) {
            for (FeedsNotifyListener listener : listeners) {
                listener.onSuccess();
            }
        }
    }

    /**
     * Joins aids with commas, so aids a1, a2, a3 give "a1,a2,a3". As a side effect, any aid whose
     * video lacks a play-address uri is added to removedAids.
     */
    public final String buildAidString(MusicAwemeList list) {
        StringBuilder aidBuilder = new StringBuilder();
        for (int i = 0; i < list.items.size(); i++) {
            Aweme aweme = ListProtector.get(list.items, i);
            String aid = aweme.getAid();

            Video video = aweme.getVideo();
            UrlModel urlModel = video != null ? video.getPlayAddr() : null;
            String uri = urlModel == null ? null : urlModel.getUri();
            if (uri == null || TextUtils.isEmpty(uri)) {
                removedAids.add(aid);
            }

            if (i > 0) {
                aidBuilder.append(",").append(aid);
            } else {
                aidBuilder.append(aid);
            }
        }
        return aidBuilder.toString();
    }

    /**
     * Removes every entry with the given aid, not just the first.
     */
    public static void removeAwemeById(String aid, ArrayList items) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            if (((Aweme) iterator.next()).getAid().equals(aid)) {
                iterator.remove();
            }
        }
    }

    /**
     * The cursor, hasMore and canPinVideo passed in replace the response's own values.
     * skipFiltering makes handleData bypass deduplication and emit to resultLiveData. If the call
     * throws, the empty list created first is returned; if the API returns null, null is returned.
     */
    public final MusicAwemeList lazyLoadAwemeList(long cursor, long nextCursor, int count, boolean canPinVideo, int type,
            String itemIds, int hasMore, String extra) {
        MusicAwemeList list = new MusicAwemeList();
        try {
            list = MusicAwemeApi.fetchMusicAwemeList(cursor, count, type, this.musicId, this.songKey, itemIds, extra);
            if (list != null && list.items != null) {
                list.setHasMore(hasMore);
                list.setCursor(nextCursor);
                list.canPinVideo = canPinVideo;
                removeFetchedAids(list);
                list.skipFiltering = true;
                MusicDetailTracker.onItemsLoaded(list.items);
            } else {
                // A missing list or missing items counts as a failed lazy load, but sends no
                // event.
                this.lazyLoadFailed = true;
            }
        } catch (Exception e) {
            this.lazyLoadFailed = true;
            // A thrown failure sends two events: a "lazy_load_failed" status and an
            // "aweme_load_failed" event with the error reason.
            EventParamsBuilder builder = new EventParamsBuilder();
            builder.appendStatus(1, "lazy_load_failed");
            PerfMonitor.monitorEvent(TRACKER_CATEGORY, builder.params);
            reportLoadFailed(ErrorMessageUtils.getErrorReason(e));
        }
        this.isLazyLoading = false;
        return list;
    }

    /**
     * Aids that lazy loading returned leave removedAids. An empty page is flagged as a failure
     * even though the call succeeded.
     */
    public final void removeFetchedAids(MusicAwemeList list) {
        if (list.items.isEmpty()) {
            this.lazyLoadFailed = true;
        } else {
            int i = 0;
            while (i < list.items.size()) {
                String aid = ListProtector.get(list.items, i).getAid();
                if (aid != null) {
                    this.removedAids.remove(aid);
                }

                ++i;
            }
        }
    }

    @Override
    public final void resetLoadingStatus(Message msg) {
        super.resetLoadingStatus(msg);
    }

    @Override
    public final void setItems(List items) {
        if (this.mData == null) {
            this.mData = new MusicAwemeList();
        }

        ((MusicAwemeList) this.mData).setHasMore(1);
        ((MusicAwemeList) this.mData).items = items;
    }

    @Override
    public void loadMoreList(Object... param) {
        long cursor = 0L;
        if (this.mData != null && ((MusicAwemeList) this.mData).containSquareData &&
                ExperimentUtils5.isSquareEnabled()) {
            String musicId = (String) param[1];
            if (!this.isDataEmpty()) {
                // An empty list pages the square list from cursor 0.
                cursor = ((MusicAwemeList) this.mData).getCursor("square");
            }

            int selected = this.pageSize;
            boolean hasMore = this.mData != null &&
                    ((MusicAwemeList) this.mData).getHasMore("square") == 1;

            ToolsLog.info(TAG, "loadMoreMusicSquareList-->hasMore:" + hasMore + " isHasMore:" + ((MusicAwemeList) this.mData).isHasMore());
            // With square pages left, the next square page is fetched and the normal list is not
            // touched.
            if (hasMore) {
                this.fetchMusicSquareList(selected, cursor, musicId);
                return;
            }
            AdapterHolder adapterHolder = this.adapterHolder;
            if (adapterHolder != null) {
                if (adapterHolder.owner.footerAdapter != null) {
                    adapterHolder.owner.footerAdapter.setShowFooter(true);
                }

                RecyclerView.Adapter recyclerAdapter;
                if (adapterHolder.owner.recyclerView != null) {
                    recyclerAdapter = adapterHolder.owner.recyclerView.getAdapter();
                } else {
                    recyclerAdapter = null;
                }

                // The reset runs only when the adapter implements that interface.
                if (recyclerAdapter instanceof AwemeIndexProvider) {
                    LoadMoreController2 controller = (LoadMoreController2) recyclerAdapter;
                    if (controller != null) {
                        controller.resetLoadMoreState();
                    }
                }
            }

            // With no square pages left, no request is made. The load is reported to listeners as
            // a type-2 load with no new data, which lets the UI end its load-more state.
            this.mListQueryType = 2;
            this.mIsNewDataEmpty = true;
            this.notifySuccessListeners();
            return;
        }

        Music music = this.musicDetail != null ? this.musicDetail.music : null;
        // When the list is folded and fold items already exist, load-more does nothing.
        if (music != null && this.mData != null && MdpFoldHelper.isFolded(music, ((MusicAwemeList) this.mData).items, music.getUserCount(), true)) {
            List<Aweme> foldAidItems = ((MusicAwemeList) this.mData).foldAidItems;
            if (foldAidItems != null && !foldAidItems.isEmpty()) {
                return;
            }
        }

        String musicId = (String) param[1];
        // Uses the normal cursor, not the square one, or 0 when the data is empty; param[2] is the
        // page index.
        long nextCursor = !this.isDataEmpty() ? ((MusicAwemeList) this.mData).cursor : cursor;
        this.fetchList(musicId, this.pageSize, (Integer) param[2], nextCursor, false);
    }

    @Override
    public void refreshList(Object... param) {
        MusicPerfTracker.refreshStartTimes.put("normal_refresh", System.currentTimeMillis());
        this.seenAids.clear();
        this.removedAids.clear();
        this.lazyLoadFailed = false;

        if (MdpDraftEntrance.isMdpDraftEntranceEnabled() && MdpDraftEntranceStyle.isMdpDraftEntranceStyleOne()) {
            // param[7], when given, replaces the pending matched song id; otherwise the earlier
            // value, or musicId, is used.
            if (param.length > 7) {
                this.pendingMatchedSongId = (String) param[7];
            }

            String matchedSongId = this.pendingMatchedSongId;
            if (matchedSongId == null || matchedSongId.isEmpty()) {
                this.pendingMatchedSongId = this.musicId;
            }
            // A sixth parameter, when present, is the pull-to-refresh flag; refreshes always use
            // page size 20 and cursor 0.
            if (param.length >= 6) {
                String musicId = (String) param[1];
                this.fetchCombinedResult(0L, 20, (Integer) param[2], musicId, (Boolean) param[5], this.pendingMatchedSongId);
            } else {
                String musicId = (String) param[1];
                this.fetchCombinedResult(0L, 20, (Integer) param[2], musicId, false, this.pendingMatchedSongId);
            }
        } else if (param.length >= 6) {
            this.fetchList((String) param[1], 20, 
                          (Integer) param[2], 0, (Boolean) param[5]);
        } else {
            this.fetchList((String) param[1], 20, 
                          (Integer) param[2], 0, false);
        }
    }

    public final void fetchMusicSquareList(int pageSize, long cursor, String musicId) {
        // Marks the square request as running before the job is launched on the IO dispatcher.
        if (this.mData != null) {
            ((MusicAwemeList) this.mData).requestingSquareData = true;
        }

        ToolsLog.info(TAG, "fetchMusicSquareList-->begin");
        Long startTime = System.currentTimeMillis();
        MusicIdParams params = new MusicIdParams();
        params.params.put("music_id", musicId);
        // The callback receives the music-id params, start time and cursor of this request.
        CoroutineLauncher.launch(CoroutineScopes.create(AppDispatchers.IO), null, null,
                new FetchSquareListJob(musicId, cursor, pageSize, new SquareCallback(this, params, startTime, cursor), null), 3);
    }

    public final void checkSquareFetch(MusicAwemeList data, String musicId) {
        boolean needLoadSquareData = false;
        // True only when there are no more pages and the item count is at or below the configured
        // threshold. With a threshold of 5, three items and hasMore false give true.
        boolean hasFewerItems = data != null && !data.isHasMore() && data.items != null &&
                data.items.size() <= ((MdpShowSquareABSwitchConfig) ExperimentUtils5.squareConfig.getValue()).requestThreshold;

        boolean enableFold = false;
        if (musicDetail != null && musicDetail.music != null && data != null) {
            enableFold = MdpFoldHelper.canShowOnFold(data.items, MusicKeyUtils.getKey(musicDetail.music),
                    false, musicDetail.music.getUserCount());
        }

        ToolsLog.info(TAG, "fetchMusicSquareList-->check. canShowOnFold:" + enableFold + 
                " lessThanThreshold:" + hasFewerItems + " musicDetail:" + musicDetail);

        // A square fetch needs: none started yet, a short or foldable list, a user whose account
        // type is not 3 unless the bridge service allows it, music detail present, and a logged-in
        // user.
        if (!this.loadingSquare && (hasFewerItems || enableFold) &&
                (((AccountUserServiceImpl) ServiceLocator31.userService()).getCurUser().getAccountType() != 3 ||
                ServiceManager.get().getService(IMusicPublishBridgeService.class).enableBAUserMusicExperienceOpt()) &&
                this.musicDetail != null && this.musicDetail.music != null &&
                ((AccountUserServiceImpl) ServiceLocator31.userService()).isLogin()) {

            // loadingSquare is set before the experiment check, so with the experiment off
            // checkSquareFetch still never tries again for this model.
            this.loadingSquare = true;
            ((MusicAwemeList) this.mData).wouldContainSquareData = true;
            if (ExperimentUtils5.isSquareEnabled()) {
                String music_id = MusicKeyUtils.getKey(this.musicDetail.music);
                // A second fold check with its flag set to true decides whether the square fetch,
                // from cursor 0, actually starts.
                needLoadSquareData = MdpFoldHelper.canShowOnFold(data.items, music_id, true, this.musicDetail.music.getUserCount());
                if (needLoadSquareData) {
                    MusicPerfTracker.refreshStartTimes.put("square_refresh", System.currentTimeMillis());
                    this.fetchMusicSquareList(this.pageSize, 0L, musicId);
                }
            }
        } else {
            boolean hasMore = data != null && data.isHasMore();
            if (StudioMdpSquareTryRequest.isEnabled()) {
                // When a square fetch has not started yet and music detail is still missing, the
                // list is marked as requesting square data.
                this.squareLoadingNow = !this.loadingSquare && this.musicDetail == null;
                if (this.squareLoadingNow) {
                    ((MusicAwemeList) this.mData).requestingSquareData = true;
                }
            }
            ToolsLog.info(TAG, "fetchMusicSquareList-->dont. isHasMore:" + hasMore + 
                    " musicId:" + musicId + " loadingSquare:" + this.loadingSquare + " musicDetail:" + this.musicDetail);
        }
    }

    public final void preFetchList(String musicId, String songKey, String matchedSongId) {
        // In draft-entrance style one a prefetch needs a matched song id; without one it returns
        // before any state changes.
        if (MdpDraftEntrance.isMdpDraftEntranceEnabled() && MdpDraftEntranceStyle.isMdpDraftEntranceStyleOne()) {
            if (matchedSongId == null || matchedSongId.isEmpty()) {
                ToolsLog.debug("dev_test", "preFetchList, matchedSongId is null, so return");
                return;
            }
        }

        MusicPerfTracker.refreshStartTimes.put("normal_refresh", System.currentTimeMillis());
        this.musicId = musicId;
        this.cursor = 0L;
        this.pageSize = 20;
        this.pageIndex = 0;
        this.songKey = songKey != null ? songKey : "";
        // Cleared so an earlier unfinished request cannot block this prefetch.
        this.fetchInProgress = false;

        String matchedId;
        if (MdpDraftEntrance.isMdpDraftEntranceEnabled() && MdpDraftEntranceStyle.isMdpDraftEntranceStyleOne()) {
            if (matchedSongId == null || matchedSongId.isEmpty()) {
                this.pendingMatchedSongId = musicId;
                matchedId = musicId;
            } else {
                matchedId = matchedSongId;
            }
            
            ToolsLog.debug("dev_test", "preFetchList, matchedSongId = " + matchedId);
            this.fetchCombinedResult(this.cursor, this.pageSize, this.pageIndex, musicId, false, matchedId);
        } else {
            this.fetchList(musicId, this.pageSize, this.pageIndex, this.cursor, false);
        }
    }

    public final void fetchCombinedResult(long cursor, int pageSize, int pageIndex, String musicId,
                                      boolean isPullToRefresh, String matchedSongId) {
        // Same single-request guard as fetchList, shared through fetchInProgress.
        if (this.fetchInProgress) {
            ToolsLog.debug("dev_test", "fetchCombinedResult return , matchedSongId = " + matchedSongId);
            return;
        }
        this.fetchInProgress = true;

        ToolsLog.debug("dev_test", "do fetchCombinedResult matchedSongId = " + matchedSongId);
        this.musicId = musicId;
        this.cursor = cursor;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;

        // Music ids ending in a space are still fetched, but reported first.
        if (!TextUtils.isEmpty(musicId) && musicId.endsWith(" ")) {
            reportMusicIdWithSpace(musicId);
        }

        // 组合两个接口请求
        AsyncStream awemeListStream = AsyncStream
            .fromCallable(new CombinedFetchSource(this, cursor, isPullToRefresh, musicId, pageSize, pageIndex))
            .subscribeOn(IoScheduler2.get());

        // The second request times out after a setting value in milliseconds, and errors are
        // replaced by a fallback value. This way a slow or failing second request does not fail
        // the combined result.
        AsyncStream playlistStream = AsyncStream
            .create(new SquareFetchSource(this, matchedSongId, musicId))
            .subscribeOn(IoScheduler2.get())
            .timeout(((Number) IconSizeConfig2.setting.getValue()).longValue(), TimeUnit.MILLISECONDS)
            .onErrorReturn(new AkS156S0000000_24(0))
            .retry(-1);

        // zip emits once both streams have a value, pairing the list result with the second
        // result.
        AsyncStream combined = AsyncStream.zip(
            awemeListStream,
            playlistStream,
            Pair::new);

        // The subscription is kept in the bag, and results are delivered on the main scheduler.
        this.disposables.add(combined
            .observeOn(MainScheduler.get())
            .subscribe(
                new AfS177S0100000_24(this, 6),
                new AfS113S0000000_16(7)));
    }

    public final void fetchList(String musicId, int pageSize, int pageIndex, long cursor, boolean isPullToRefresh) {
        if (this.fetchInProgress) {
            return;
        }
        this.fetchInProgress = true;

        this.musicId = musicId;
        this.cursor = cursor;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;

        if (!TextUtils.isEmpty(musicId) && musicId.endsWith(" ")) {
            reportMusicIdWithSpace(musicId);
        }

        // The cache is read only for a first page that is not a pull-to-refresh.
        if (this.useCache && cursor == 0L && !isPullToRefresh) {
            MusicAwemeList cachedList = MusicCache2.requestMusicAwemeList(pageSize, musicId, cursor, pageIndex, this.songKey);
            if (cachedList != null) {
                // Marks the cached page's age: the current time minus when the entry was cached. A
                // miss marks -1.
                PerfMarker.mark(System.currentTimeMillis() - MusicCache2.getCacheTime(pageSize, pageIndex, musicId, this.songKey, cursor), "md_hit_cache");

                String itemsInfo = cachedList != null && cachedList.items != null ?
                        "fetchList-->fetch cache, awemeList.item:" + cachedList.items.size() + ' ' + "awemeList:" + cachedList :
                        "fetchList-->fetch cache, awemeList.item is empty:" + cachedList;

                ToolsLog.info(TAG, itemsInfo);

                // With this false, handleData will not write the cached page back, and
                // fetchInProgress is cleared because no network call follows.
                this.firstPageRequest = false;
                Message message = new Message();
                message.obj = cachedList;
                this.fetchInProgress = false;
                
                if (this.mData != null) {
                    ((MusicAwemeList) this.mData).lastDataFrom = "normal";
                }

                // The cached list goes out as the message object on a handler post, not through a
                // direct call to handleData.
                ViewUtils2.postToHandler(new BPEAHandler(),
                        new ARunnableS85S0200000_19(message, this, 9));
                return;
            }
            PerfMarker.mark(-1L, "md_hit_cache");
        }

        ToolsLog.debug(TAG, "cursor:" + cursor + ' ' + "isFirstRequest:" + this.isFirstRequest + ' ' + "isPullToRefresh:" + isPullToRefresh);
        // Set for first pages only; later pages leave the previous value, and handleData also
        // checks that cursor is 0.
        if (cursor == 0L) {
            this.firstPageRequest = true;
        }

        if (this.mData != null) {
            ((MusicAwemeList) this.mData).requestingNormalData = true;
        }

        // The network request runs as a job on the IO dispatcher, carrying this request's cursor,
        // music id, page size and page index.
        CoroutineLauncher.launch(CoroutineScopes.create(AppDispatchers.IO), null, null,
                new FetchListJob(new FetchListRunnable(this, cursor, musicId, pageSize, pageIndex), null), 3);
    }
}
