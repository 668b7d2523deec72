/*
 * Keeps one profile tab's video list in mData as a FeedItemList, issues page requests for it and
 * merges each response back into it. sendRequest reads the query type from its arguments: refresh,
 * load latest and load more go through loadNewestList, which starts a handler task, a chunked
 * public-post request or an observable that zips posts with stories. Load-to-target commits a
 * handler task directly instead. fetchFeedData does the blocking request for the current
 * fetchScene. Results come back through handleMsg, which drops stale search results and results
 * for another user, then hands the list to handleData to filter, update the has-more flags, merge
 * by query type and notify listeners. Cursors, has-more state, the pre-jump snapshot in
 * cachedFeedItemList and the on-disk cache written by saveCache are shared by these paths, so the
 * order in which requests finish changes the merged result.
 */
package app.ui;

import Y.ACallableS225S0200000_22;
import Y.ACallableS396S0100000_1;
import Y.ARunnableS0S2011000_12;
import Y.ARunnableS101S0100000_16;
import Y.MiscActionConsumer;
import Y.DispatchingConsumer5;
import Y.ProfileSettingsConsumer;
import Y.StoryFetchMapper;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.l;
import com.google.gson.s;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService;
import com.ss.android.ugc.aweme.commercialize.profile.talent.ITalentAdRevenueShareService;
import com.ss.android.ugc.aweme.commercialize.profile.talent.TalentAdRevenueShareServiceImpl;
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.theater.model.CameoDraftInfo;
import com.ss.android.ugc.aweme.upvote.model.RepostListResponse;
import com.ss.android.ugc.profile.business.profile.search.result.data.ProfileSearchData;
import com.ss.android.ugc.profile.business.profile.tab.api.ProfileTabApi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the list holder and data source for a profile tab; mData, mListQueryType, mIsLoading,
 * mHandler and mNotifyListeners come from BaseAwemeListModel.
 */
public final class ProfileAwemeModel extends BaseAwemeListModel implements AwemeListHolder, ProfileAwemeDataSource {
    /**
     * Static and shared by every instance: -1 means not yet computed, and initColumnCount sets it
     * once.
     */
    public static int columnCount = -1;
    public String awemeId;
    public String awemeUserId;
    /**
     * Snapshot of mData taken when a load-to-target page still has items above it. loadLatestList
     * reads its maxCursor, and a load-latest page with nothing above it puts its items back in
     * front before it is cleared. resetForAweme drops it.
     */
    public FeedItemList cachedFeedItemList;
    public volatile Map<Integer, String> fetchTypeNames;
    /**
     * Created lazily by loadNewestList; each zipped post-and-story subscription is added to it.
     */
    public DisposableBag fetchDisposables;
    public int fetchScene;
    /**
     * The three hotSoon fields are copied from every response in fetchFeedData, and the first two
     * are passed back on the next load-latest or load-more request.
     */
    public int hotSoonFilteredCount;
    public int hotSoonHasMore;
    public String hotSoonTextCache;
    /**
     * The two atomic flags answer isHasMore and hasMoreUp only while FlagHolder36 is on. Otherwise
     * those answers come from mData, so both sources are kept up to date.
     */
    public final AtomicBoolean hasMoreFlag;
    public final AtomicBoolean hasMoreUpFlag;

    /**
     * Collects invalidItemIdList entries from fetchScene 1 responses; insertion order is kept and
     * repeated ids are stored once.
     */
    public final LinkedHashSet<String> invalidItemIdSet;
    /**
     * Monitor used by saveCache; the constructor picks it once and it never changes.
     */
    public final Object lock;

    /**
     * Set to searchSeqId when a search request goes out. handleMsg treats a mismatch as a result
     * for an older query.
     */
    public volatile int lastRequestSeqId;
    /**
     * Last user id seen by fetchAsync, used only to work out its userChanged flag.
     */
    public String lastSceneUserId;
    /**
     * Last user id seen by loadNewestList, used to decide whether the chunked public-post request
     * or the decoupled post observable applies.
     */
    public String lastAwemeUserId;
    /**
     * Set by setDataList; when it is non-empty, a fetchType 4 request goes to the favorites
     * service instead of the feed API.
     */
    public String extraParam;
    public String emptyText;
    /**
     * Counts search requests since the last reset. The first is sent as a manual refresh and later
     * ones as load more; handleMsg resets it to 0 before re-requesting.
     */
    public int searchRequestCount;
    public ProfileSearchParams searchParams;
    public volatile int searchSeqId;
    public int refreshCount;
    /**
     * Tag of the caller's load scene, "unknow" when not given. isLoadLatestScene checks it, and
     * the user-mismatch event reports it.
     */
    public String loadSceneTag;
    /**
     * Scene parameter from argument index 4. fetchFeedData compares it with 1000, and
     * fillRequestIds adds it to fetchScene when building request-id keys.
     */
    public int sceneParam;
    public String userId;
    public User profileUser;
    public CameoDraftInfo aiTheaterDraftInfo;

    public ProfileAwemeModel() {
        emptyText = "";
        this.fetchTypeNames = new HashMap<>();
        this.hotSoonFilteredCount = 0;
        this.hotSoonHasMore = 0;
        this.hotSoonTextCache = "";
        this.extraParam = "";
        this.searchRequestCount = 0;
        this.searchParams = null;
        this.searchSeqId = 0;
        this.lastRequestSeqId = 0;
        this.awemeId = "";
        this.awemeUserId = "";
        this.loadSceneTag = "unknow";
        this.cachedFeedItemList = null;
        invalidItemIdSet = new LinkedHashSet<>();
        this.fetchDisposables = null;
        this.hasMoreFlag = new AtomicBoolean(false);
        this.hasMoreUpFlag = new AtomicBoolean(false);
        this.refreshCount = 0;
        this.aiTheaterDraftInfo = null;

        // When the flag is on, each model locks on itself, so cache writes from different models
        // can run at the same time. Otherwise all models share ProfileAwemeCache.lock and their
        // saveCache calls are serialized.
        if (QuinaryFeatureFlags.isEnabled()) {
            this.lock = this;
        } else {
            this.lock = ProfileAwemeCache.lock;
        }
    }

    /**
     * True only when the profile user's commerce info lists the PROFILE_RIT type. A null user,
     * commerce info, list or entry at any level gives false. loadTalentAdRevenue uses this as its
     * gate.
     */
    public final boolean hasAdRevenueRit() {
        if (profileUser != null) {
            if (profileUser.getCommerceUserInfo() != null) {
                if (profileUser.getCommerceUserInfo().getAdRevenueRits() != null) {
                    for (Integer num : profileUser.getCommerceUserInfo().getAdRevenueRits()) {
                        if (num != null) {
                            if (num == AdRitType.PROFILE_RIT.getTYPE()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Removes entries whose aid is empty, which is how the load-latest padding marks its
     * placeholders, and records how many were removed. Null entries stay in the list. The count is
     * overwritten on every call, so it is 0 when nothing was removed, and the padding math in
     * handleData subtracts it.
     */
    public final void removeEmptyItems() {
        if (!(this.mData == null || ((FeedItemList) this.mData).getItems() == null)) {
            int size = 0;
            Iterator<Aweme> it = ((FeedItemList) this.mData).getItems().iterator();
            while (it.hasNext()) {
                Aweme aweme = it.next();
                if (aweme != null && TextUtils.isEmpty(aweme.getAid())) {
                    it.remove();
                    size++;
                }
            }
            ((FeedItemList) this.mData).placeHolderRemovedCount = size;
        }
    }

    @Override
    public final List<Aweme> getAwemeList() {
        // Returns mData's live item list, the same one getItems returns, for every fetchScene.
        return this.fetchScene == 1 ? getItems() : getItems();
    }

    @Override
    public final List<Aweme> getItems() {
        // Null until the first response or setItems call creates mData.
        if (this.mData == null) {
            return null;
        }
        return ((FeedItemList) this.mData).getItems();
    }

    @Override
    public final boolean hasLocateItem() {
        return this.mData != null && ((FeedItemList) this.mData).hasLocateItem;
    }

    @Override
    public final boolean hasMoreUp() {
        // FlagHolder36 picks the source: off reads hasMoreUp from mData, on reads the atomic flag
        // that setHasMoreFlags maintains.
        if (!((Boolean) FlagHolder36.value.getValue()).booleanValue()) {
            return this.mData != null && ((FeedItemList) this.mData).hasMoreUp();
        }
        return hasMoreUpFlag.get();
    }

    @Override
    public final boolean isHasMore() {
        if (!((Boolean) FlagHolder36.value.getValue()).booleanValue()) {
            return this.mData != null && ((FeedItemList) this.mData).isHasMore();
        }
        return hasMoreFlag.get();
    }

    /**
     * Builds the cache path from the storage directory, a subfolder and a hashed file name. The
     * subfolder is aweme_publish for publish list type 0 and aweme_popular otherwise. The file
     * name is the hash of ProfileFeedFetcher.prefix followed by str. Returns null when the storage
     * directory is missing or the subfolder cannot be created.
     */
    public static SafeFile getCacheFile(String str) {
        File dir = ViewUtils5.getStorageDir(AppContextHolder20.getContext());
        if (dir == null || !dir.exists()) {
            return null;
        }
        File file = new SafeFile(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(dir.getPath()).append(File.separator).append("aweme_publish")));
        File file2 = new SafeFile(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(dir.getPath()).append(File.separator).append("aweme_popular")));
        if (EnterFromProvider2.getPublishListType() != 0) {
            file = file2;
        }
        try {
            // A SecurityException here is only logged, and the path is still returned even though
            // the folder may not exist.
            if (!file.exists() && !file.mkdirs()) {
                return null;
            }
        } catch (SecurityException e) {
            ViewUtils5.logException(e);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(file.getPath());
        sb.append(File.separator);
        Object obj = ProfileAwemeCache.lock;
        sb.append(FileNameHasher.hash(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(ProfileFeedFetcher.prefix).append(str))));
        return new SafeFile(sb.toString());
    }

    /**
     * Runs the computation only while columnCount is still -1. A null activity leaves it at -1, so
     * a later call can try again.
     */
    public static void initColumnCount(HostActivity activity) {
        if (columnCount == -1) {
            if (activity == null) {
                return;
            }
            // Scales with the screen's aspect ratio in steps of three, never below 12.
            columnCount = (int) ((((float) ViewVisibility4.getScreenHeight(activity)) / ViewVisibility4.getScreenWidth(activity) - 0.3f) / 0.44444445f + 0.5f) * 3;
            // The row count is a multiple of three, with a floor of 12. For example, a 2640 by
            // 1080 screen has ratio 2.444, and (2.444 - 0.3) / 0.444 + 0.5 = 5.33, which truncates
            // to 5 and gives 15. A 1920 by 1080 screen gives 3 and then 9, which is raised to 12
            // here.
            if (columnCount < 12) {
                columnCount = 12;
            }
        }
    }

    /**
     * Points the model at a new target aweme. Clearing awemeUserId turns off the id check in
     * handleMsg until awemeUserId is set again. Dropping the snapshot stops loadLatestList from
     * reusing an old maxCursor.
     */
    @Override
    public final void resetForAweme(Aweme aweme) {
        this.awemeId = aweme.getAid();
        this.awemeUserId = "";
        this.cachedFeedItemList = null;
    }

    /**
     * Needs a non-null mData. When the current list is empty, it takes the incoming list as is.
     * Otherwise it first removes incoming items whose aid is already present, which changes
     * feedItemList's own list, and then appends the rest.
     */
    public final void mergeItems(FeedItemList feedItemList) {
        if (ListUtils6.isEmpty(((FeedItemList) this.mData).getItems())) {
            ((FeedItemList) this.mData).setItems(feedItemList.getItems());
            return;
        }
        markPlaceHolderRemoval(feedItemList.getItems(), ((FeedItemList) this.mData).getItems());
        ((FeedItemList) this.mData).getItems().addAll(feedItemList.getItems());
    }

    /**
     * Picks the cache file by the same flag as saveCache, so reads and writes use the same path.
     * Returns null when the file is missing, the text is empty or parsing fails.
     */
    public final FeedItemList readCache(String str) {
        SafeFile file;
        if (QuinaryFeatureFlags.isEnabled()) {
            Object obj = ProfileAwemeCache.lock;
            file = ProfileAwemeCacheManager.cacheFileFor(str);
        } else {
            file = getCacheFile(str);
        }
        if (file == null || !file.exists()) {
            return null;
        }
        String json = "";
        // Reads while holding this model's monitor. A failed read leaves json empty, so the method
        // returns null below.
        synchronized (this) {
            try {
                json = AutoCutSettings.readText(file, "UTF-8");
            } catch (IOException e) {
                ViewUtils5.logException(e);
            }
        }
        FeedItemList feedItemList = null;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // For each caught exception type the variable is still null at that point, so every
        // failure path returns null after logging or reporting.
        try {
            feedItemList = GsonProtectorUtils.fromJson(GsonProviderHolder.getInstance().getGson(), json, FeedItemList.class);
            return feedItemList;
        } catch (s e) {
            ViewUtils5.logException(e);
            return feedItemList;
        } catch (l e) {
            ViewUtils5.logException(e);
            return feedItemList;
        } catch (UnsupportedOperationException e) {
            ErrorReporter5.report(e);
            return feedItemList;
        }
    }

    /**
     * Sends one search-result event only while searchParams is set. A null feedItemList, as on
     * failure, sends an empty group_id_list.
     */
    public final void reportSearchResult(FeedItemList feedItemList) {
        ProfileSearchParams params = this.searchParams;
        if (params == null) {
            return;
        }
        List<Aweme> list = (feedItemList == null || this.mData == null) ? null : ((FeedItemList) this.mData).getItems();
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("profile_tab_search_id", params.searchId);
        builder.putSanitized("query", params.query);
        builder.putSanitized("query_source", params.querySource);
        String groupIds;
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            // Only items from startIndex onward count as this page's results. coerceIn keeps the
            // start inside the list, so with startIndex 25 and 20 items the sublist is empty and
            // the ids are "".
            List<Aweme> newItems = list.subList(MathUtils4.coerceIn(params.startIndex, 0, size), size);
            ArrayList<String> aids = new ArrayList<>();
            for (Aweme aweme : newItems) {
                if (aweme != null) {
                    String aid = aweme.getAid();
                    if (aid != null) {
                        aids.add(aid);
                    }
                }
            }
            groupIds = ListUtils17.joinToString(aids, ",", null, null, null, 62);
        } else {
            groupIds = "";
        }
        builder.putSanitized("group_id_list", groupIds);
        builder.putSanitized("tab_name", params.tabName);
        builder.putSanitized("enter_from", params.enterFrom);
        EventTracker43.trackEvent("profile_tab_search_result", builder.params);
    }

    /**
     * Applies one response to the model in a fixed order: scene-specific filtering, has-more
     * flags, request ids, the merge chosen by mListQueryType, then reporting and a post to the
     * main thread. A null list is ignored entirely.
     */
    public final void handleData(FeedItemList feedItemList) {
        if (feedItemList != null) {
            LogPbParser.INSTANCE.putLogPb(feedItemList.getRequestId(), feedItemList.logPb);
            // fetchType is set in fetchFeedData, and 0 marks a first-page refresh here.
            // fillRequestIds only restores the pinned state on refresh.
            boolean isRefresh = feedItemList.fetchType == 0;
            boolean isEmpty = ListUtils6.isEmpty(feedItemList.getItems());
            // Scenes 0, 1 and 14 pass their items through the story cache filter and refresh story
            // cards. Scene 1 also copies the invalid-item counters onto the current mData before
            // any merge and collects the invalid ids.
            switch (this.fetchScene) {
                case 0:
                    if (!isEmpty) {
                        feedItemList.setItems(AppServices.instance.getStoryCache().filterItems(feedItemList.getItems()));
                        StoryFeedHelper.refreshStoryCards(feedItemList.getRequestId(), feedItemList.getItems());
                        break;
                    }
                    break;
                case 1:
                    if (!isEmpty) {
                        feedItemList.setItems(AppServices.instance.getStoryCache().filterItems(feedItemList.getItems()));
                        StoryFeedHelper.refreshStoryCards(feedItemList.getRequestId(), feedItemList.getItems());
                    }
                    if (this.mData != null) {
                        ((FeedItemList) this.mData).invalidItemCount = feedItemList.invalidItemCount;
                        ((FeedItemList) this.mData).invalidItemText = feedItemList.invalidItemText;
                        ((FeedItemList) this.mData).hidingInvalidItem = feedItemList.hidingInvalidItem;
                        ((FeedItemList) this.mData).isClearInvalidItem = feedItemList.isClearInvalidItem;
                    }
                    if (!ListUtils6.isEmpty(feedItemList.invalidItemIdList)) {
                        this.invalidItemIdSet.addAll(feedItemList.invalidItemIdList);
                        break;
                    }
                    break;
                case 14:
                    if (!isEmpty) {
                        feedItemList.setItems(AppServices.instance.getStoryCache().filterItems(feedItemList.getItems()));
                        StoryFeedHelper.refreshStoryCards(feedItemList.getRequestId(), feedItemList.getItems());
                        break;
                    }
                    break;
            }
            // Refresh and load-to-target set both flags, load latest sets only the upward flag and
            // load more only the downward one. Any other query type leaves the flags alone. A
            // value of 1 from the server means true.
            int queryType = this.mListQueryType;
            if (queryType != 6) {
                switch (queryType) {
                    case 1:
                        setHasMoreFlags(Boolean.valueOf(feedItemList.hasMore == 1), Boolean.valueOf(feedItemList.hasMoreUp == 1));
                        break;
                    case 2:
                        setHasMoreFlags(null, Boolean.valueOf(feedItemList.hasMoreUp == 1));
                        break;
                    case 4:
                        setHasMoreFlags(Boolean.valueOf(feedItemList.hasMore == 1), null);
                        break;
                }
            } else {
                setHasMoreFlags(Boolean.valueOf(feedItemList.hasMore == 1), Boolean.valueOf(feedItemList.hasMoreUp == 1));
            }
            // Request ids are filled before any merge, so the list that is merged or adopted
            // already holds the updated aweme instances.
            if (!isEmpty) {
                fillRequestIds(feedItemList, isRefresh, this.fetchScene, this.sceneParam);
                int loadType = this.mListQueryType;
                if (loadType != 6) {
                    switch (loadType) {
                        case 1:
                            // Refresh replaces the whole list. On the signed-in user's own
                            // profile, it also submits a load-info task with the page's cursors
                            // and size to the upload executor.
                            this.mData = feedItemList;
                            if (TextUtils.equals(this.userId, ((AccountUserServiceImpl) ServiceLocator31.getUserService()).getCurUserId())) {
                                int scene = this.fetchScene;
                                int hasMore = feedItemList.hasMore;
                                long maxCursor = feedItemList.maxCursor;
                                long minCursor = feedItemList.minCursor;
                                int size = feedItemList.getItems().size();
                                TaskExecutor9.call(new ProfileLoadInfoTask(scene, hasMore, size, maxCursor, false, minCursor), EventTracker43.getUploadExecutor(), null);
                            }
                            if (feedItemList.hasLocateItem) {
                                ((FeedItemList) this.mData).hasLocateItem = true;
                                break;
                            }
                            break;
                        case 2:
                            // Load latest: the page size is stored in ReadEvent.loadLatestCount,
                            // and the page becomes the list when nothing is loaded or the current
                            // list is empty.
                            ReadEvent.loadLatestCount = feedItemList.getItems().size();
                            if (this.mData == null) {
                                this.mData = feedItemList;
                            } else {
                                if (ListUtils6.isEmpty(((FeedItemList) this.mData).getItems())) {
                                    ((FeedItemList) this.mData).setItems(feedItemList.getItems());
                                } else {
                                    // The server reports more items above, so the page goes in
                                    // front and the first row is padded. With 3 columns, 7 new
                                    // items and 2 placeholders just removed, (7 - 2) % 3 = 2, so 1
                                    // placeholder is added and loadLatestInsertCount is 7 + 1 - 2
                                    // = 6.
                                    if (feedItemList.hasMoreUp()) {
                                        if (this.mData != null) {
                                            // Old placeholders are removed first so they are not
                                            // counted twice. removeEmptyItems also supplies
                                            // placeHolderRemovedCount for the padding math below.
                                            removeEmptyItems();
                                            markPlaceHolderRemoval(feedItemList.getItems(), ((FeedItemList) this.mData).getItems());
                                            if (((FeedItemList) this.mData).getItems() != null) {
                                                ((FeedItemList) this.mData).getItems().addAll(0, feedItemList.getItems());
                                            }
                                            if (feedItemList.getItems() != null) {
                                                // Pad the first row with placeholders so the grid stays aligned.
                                                int columns = AppConfigHolder5.instance.getSettings().getProfileSettings().getGridColumnCount(3, 0);
                                                int size = (feedItemList.getItems().size() - ((FeedItemList) this.mData).placeHolderRemovedCount) % columns;
                                                int fillCount = 0;
                                                if (size != 0) {
                                                    fillCount = columns - size;
                                                }
                                                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fillFirstRow. newData size:").append(feedItemList.getItems().size()).append(", placeholderFillCount:").append(fillCount).append(", placeHolderRemovedCount:").append(((FeedItemList) this.mData).placeHolderRemovedCount));
                                                ((FeedItemList) this.mData).loadLatestInsertCount = (feedItemList.getItems().size() + fillCount) - ((FeedItemList) this.mData).placeHolderRemovedCount;
                                                // Each placeholder has an empty aid and the
                                                // placeholder flag, and is inserted at index 0. The
                                                // next removeEmptyItems call can therefore remove
                                                // them.
                                                if (fillCount != 0) {
                                                    for (int k = 0; k < fillCount; k++) {
                                                        Aweme aweme = new Aweme();
                                                        aweme.setAid("");
                                                        AwemeBizExtKt.setPlaceHolder(aweme, true);
                                                        if (((FeedItemList) this.mData).getItems() != null) {
                                                            ListProtector.add(((FeedItemList) this.mData).getItems(), 0, aweme);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        ((FeedItemList) this.mData).minCursor = feedItemList.minCursor;
                                    } else {
                                        // Nothing is left above. If a load-to-target jump saved a
                                        // snapshot, its items go in front of this page and mData
                                        // takes the snapshot's minCursor. The combined page, minus
                                        // duplicates, is then prepended and the snapshot is
                                        // cleared.
                                        removeEmptyItems();
                                        if (this.cachedFeedItemList != null) {
                                            markPlaceHolderRemoval(this.cachedFeedItemList.getItems(), feedItemList.getItems());
                                            feedItemList.getItems().addAll(0, this.cachedFeedItemList.getItems());
                                            ((FeedItemList) this.mData).minCursor = this.cachedFeedItemList.minCursor;
                                        }
                                        markPlaceHolderRemoval(feedItemList.getItems(), ((FeedItemList) this.mData).getItems());
                                        ((FeedItemList) this.mData).loadLatestInsertCount = feedItemList.getItems().size();
                                        ((FeedItemList) this.mData).getItems().addAll(0, feedItemList.getItems());
                                        this.cachedFeedItemList = null;
                                    }
                                    ((FeedItemList) this.mData).hasMoreUp = feedItemList.hasMoreUp;
                                }
                                FeedItemList current = (FeedItemList) this.mData;
                                current.filterReason = feedItemList.filterReason;
                                // The bitwise AND keeps hasMore at 0 once any merged page reported
                                // 0; for example 1 & 0 gives 0.
                                current.hasMore = feedItemList.hasMore & current.hasMore;
                            }
                            break;
                        // Load more: the page is appended through mergeItems and maxCursor
                        // advances to the page's value.
                        case 4:
                            if (this.mData == null) {
                                this.mData = feedItemList;
                            } else {
                                mergeItems(feedItemList);
                                FeedItemList current = (FeedItemList) this.mData;
                                current.maxCursor = feedItemList.maxCursor;
                                current.filterReason = feedItemList.filterReason;
                                current.hasMore = feedItemList.hasMore & current.hasMore;
                            }
                            // The load-info task runs only for the signed-in user and only while
                            // the earlier list held at most 10 items. With 10 existing plus 10
                            // new, 20 - 10 = 10 is logged, but the next page (30 - 10 = 20) is
                            // not.
                            if (TextUtils.equals(this.userId, ((AccountUserServiceImpl) ServiceLocator31.getUserService()).getCurUserId()) && ((FeedItemList) this.mData).getItems().size() - feedItemList.getItems().size() <= 10) {
                                int scene = this.fetchScene;
                                int hasMore = feedItemList.hasMore;
                                long maxCursor = feedItemList.maxCursor;
                                long minCursor = feedItemList.minCursor;
                                int size = feedItemList.getItems().size();
                                TaskExecutor9.call(new ProfileLoadInfoTask(scene, hasMore, size, maxCursor, true, minCursor), EventTracker43.getUploadExecutor(), null);
                            }
                            break;
                    }
                } else {
                    StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("handleData. LOAD_MORE_TO_TARGET. data size:").append(feedItemList.getItems().size()).append(" receive data cost:").append(System.currentTimeMillis() - ReadEvent.requestStartTime).append(" minCursor:").append(feedItemList.minCursor).append(", maxCursor:").append(feedItemList.maxCursor));
                    if (this.mData == null) {
                        this.mData = feedItemList;
                    } else if (SettingsHolderCp.isEnabled()) {
                        if (!feedItemList.hasMoreUp()) {
                            mergeItems(feedItemList);
                        } else {
                            this.cachedFeedItemList = ((FeedItemList) this.mData).clone();
                            ((FeedItemList) this.mData).setItems(feedItemList.getItems());
                            ((FeedItemList) this.mData).minCursor = feedItemList.minCursor;
                        }
                        ((FeedItemList) this.mData).hasMoreUp = feedItemList.hasMoreUp;
                    } else {
                        mergeItems(feedItemList);
                    }
                    ReadEvent.loadMoreToTargetCount = feedItemList.getItems().size();
                    FeedItemList current = (FeedItemList) this.mData;
                    current.maxCursor = feedItemList.maxCursor;
                    current.hasMore = feedItemList.hasMore & current.hasMore;
                    List<Aweme> items = current.getItems();
                    // Copies the first new item's author onto every item of the merged list, not
                    // just the new page. This is skipped when that item or its author is null.
                    if (!(feedItemList.getItems() == null || feedItemList.size() <= 0 || ListProtector.get(feedItemList.getItems(), 0) == null)) {
                        User author = ListProtector.get(feedItemList.getItems(), 0).getAuthor();
                        if (author != null) {
                            for (int k = 0; k < items.size(); k++) {
                                if (ListProtector.get(items, k) != null) {
                                    ListProtector.get(items, k).setAuthor(author);
                                }
                            }
                        }
                    }
                }
                // Scene 4 pages only with cursor, so maxCursor mirrors it. A non-empty page also
                // resets the empty-page counter used below.
                if (this.fetchScene == 4 && this.mData != null) {
                    ((FeedItemList) this.mData).cursor = feedItemList.cursor;
                    ((FeedItemList) this.mData).maxCursor = feedItemList.cursor;
                    this.refreshCount = 0;
                }
            } else {
                // An empty page still updates the current hasMore and maxCursor. An empty refresh
                // replaces mData, so the tab shows no items instead of the old list.
                if (this.mData != null) {
                    ((FeedItemList) this.mData).hasMore = feedItemList.hasMore;
                    ((FeedItemList) this.mData).maxCursor = feedItemList.maxCursor;
                }
                if (this.mListQueryType == 1) {
                    this.mData = feedItemList;
                }
                // Empty pages keep advancing the cursor until the retry limit is reached.
                if (this.mData != null && this.fetchScene == 4 && ((Boolean) EmptyPageRetryFlag.value.getValue()).booleanValue()) {
                    setHasMoreFlags(Boolean.valueOf(feedItemList.hasMore == 1), null);
                    ((FeedItemList) this.mData).cursor = feedItemList.cursor;
                    // refreshCount counts consecutive empty scene-4 pages. With a limit of 3, the
                    // third empty page forces hasMore to 0 and clears the flag, which stops
                    // further loading.
                    if (++this.refreshCount >= ((Number) EmptyPageRetryLimit.value.getValue()).intValue()) {
                        ((FeedItemList) this.mData).hasMore = 0;
                        setHasMoreFlags(Boolean.FALSE, null);
                    }
                    ((FeedItemList) this.mData).maxCursor = feedItemList.cursor;
                }
            }
            // For any non-null item list, even an empty one, this reports the item count and
            // preloads the items for the upvote service. The entry source depends on whether
            // userId is the signed-in account and whether fetchScene is 15.
            if (feedItemList.getItems() != null) {
                ImEntrySource imEntrySource;
                ServiceLocator31.ensureInit();
                if (ServiceLocator31.instance.getAccountHelper().isMe(this.userId)) {
                    imEntrySource = this.fetchScene == 15 ? ImEntrySource.MY_UPVOTE_TAB : ImEntrySource.MY_PROFILE;
                    reportItemCount(true);
                } else {
                    imEntrySource = this.fetchScene == 15 ? ImEntrySource.OTHERS_UPVOTE_TAB : ImEntrySource.OTHERS_PROFILE;
                    reportItemCount(false);
                }
                UpvoteServiceProxy.instance.preloadAwemes(feedItemList.getItems(), imEntrySource, null);
            }
            // Scene 25 is the in-tab search, so every applied page sends the search-result event.
            if (this.fetchScene == 25) {
                reportSearchResult(feedItemList);
            }
            // Posted through a handler on the main looper, so the runnable runs on the UI thread
            // after handleData returns.
            ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()), new ARunnableS101S0100000_16(feedItemList, 136));
        }
    }

    /**
     * Inserts a locally created aweme where the server order would put it. Null or aid-less awemes
     * and aids already in the list are ignored, and the list and mData are created when absent.
     */
    public final void insertAwemeSorted(Aweme aweme) {
        if (aweme != null && aweme.getAid() != null) {
            List<Aweme> items = getItems();
            if (items == null) {
                items = new ArrayList<>();
                setItems(items);
            }
            int i = -1;
            // The index moves past each pinned item. A story also moves past scheduled videos, and
            // any other aweme moves past items created later than itself. Given pinned A, B at 300
            // and C at 100, an aweme at 200 moves to 1, then 2, and is inserted at 2.
            for (int k = 0; k < items.size(); k++) {
                Aweme existing = ListProtector.get(items, k);
                if (existing != null) {
                    if (StoryFeedHelper.isStoryAweme(aweme)) {
                        if (AwemeExtKt.isTop(existing) || AwemeExtKt.isScheduleVideo(existing)) {
                            i = k + 1;
                        }
                    } else {
                        if (AwemeExtKt.isTop(existing) || aweme.getCreateTime() < existing.getCreateTime()) {
                            i = k + 1;
                        }
                    }
                    // A matching aid anywhere in the list returns before anything is inserted or
                    // announced.
                    if (aweme.getAid().equals(existing.getAid())) {
                        return;
                    }
                }
            }
            if (i < 0) {
                i = 0;
            }
            ListProtector.add(items, i, aweme);
            // Only ListCallback2 listeners are told about the insert; the others are skipped.
            for (FeedsNotifyListener listener : this.mNotifyListeners) {
                if (listener != null) {
                    if (listener instanceof ListCallback2) {
                        ((ListCallback2) listener).onItemInserted(i, items);
                    }
                }
            }
        }
    }

    /**
     * Runs only on the signed-in user's own profile. It inserts each publishing aweme right after
     * the leading pinned items, skipping any whose schedule id is already in the list. An empty
     * list takes the first one by appending.
     */
    public final void appendPublishingAwemes(List<Aweme> list) {
        if (ServiceLocator31.getUserService().getCurUserId().equals(this.userId)) {
            List<Aweme> publishingAwemesByPermission = ServiceManager.get().getService(IExternalService.class).publishService().getPublishingAwemesByPermission(Boolean.FALSE);
            int countLeadingTop = ScheduledAwemeIndex.countLeadingTop(list);
            for (Aweme aweme : publishingAwemesByPermission) {
                String scheduleId = AwemeBizExtKt.getScheduleId(aweme) != null ? AwemeBizExtKt.getScheduleId(aweme) : "";
                if (list.size() == 0) {
                    list.add(aweme);
                } else if (ScheduledAwemeIndex.indexOfSchedule(scheduleId, list) < 0) {
                    // Every insert uses the same index, so later publishing awemes end up ahead of
                    // earlier ones.
                    ListProtector.add(list, countLeadingTop, aweme);
                }
            }
        }
    }

    /**
     * True only during a load-latest request and only for the three tags named here; fetchFeedData
     * and buildFeedParam receive this result.
     */
    public final boolean isLoadLatestScene(String str) {
        if (this.mListQueryType != 2) {
            return false;
        }
        return Objects.equals(str, "load_latest_scroll_dragging") || Objects.equals(str, "load_latest_fling") || Objects.equals(str, "load_latest_detail_page_preload");
    }

    public final void setUserId(String str) {
        HeaderNavigator.info("AwemeModel", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("awemeModel setUserId:").append(str)));
        this.userId = str;
    }

    /**
     * The count is 0 when nothing is loaded. The report runs on the stats executor with the tab
     * name for the current fetchScene.
     */
    public final void reportItemCount(boolean isSelf) {
        int count = 0;
        if (!(this.mData == null || ((FeedItemList) this.mData).getItems() == null)) {
            count = ((FeedItemList) this.mData).getItems().size();
        }
        String tabName = ProfileTextFormatter.tabName(this.fetchScene);
        AwemeStatsCache.executor.submit(new ARunnableS0S2011000_12(isSelf, tabName, count, this.userId, 1));
    }

    /**
     * At least five arguments are needed because sendRequest and refreshList read indexes 0 to 4
     * without bounds checks: query type, force flag, user id, scene and sceneParam.
     */
    @Override
    public final boolean checkParams(Object... objArr) {
        return objArr != null && objArr.length >= 5;
    }

    /**
     * After a successful delete, the aweme's ad creative is also removed from the revenue-share
     * service when both the service and the ad are present.
     */
    @Override
    public final boolean deleteItem(Object obj) {
        Aweme aweme = (Aweme) obj;
        boolean deleted = AwemeIdUtils.deleteAweme(getItems(), aweme, this.mNotifyListeners);
        if (deleted) {
            ITalentAdRevenueShareService service = TalentAdRevenueShareServiceImpl.getInstance();
            if (service != null && aweme.getAwemeRawAd() != null) {
                service.removeCreative(aweme.getAwemeRawAd().getCreativeIdStr());
            }
        }
        return deleted;
    }

    @Override
    public final void handleData(Object obj) {
        handleData((FeedItemList) obj);
    }

    /**
     * Runs on the model's handler for every finished request. The loading status is reset first,
     * so a re-request started here is not blocked by the old one.
     */
    @Override
    public final void handleMsg(Message message) {
        resetLoadingStatus(message);
        // A search seq id that moved on since the request was issued means the query changed. The
        // result is dropped, and a fresh refresh is started only if a keyword is still set.
        boolean staleSearch = this.fetchScene == 25 && this.lastRequestSeqId != this.searchSeqId;
        if (staleSearch) {
            HeaderNavigator.info("AwemeModel", "handleMsg: search seqId mismatch, discarding stale result and re-requesting");
            ProfileSearchParams params = this.searchParams;
            if (params != null && !TextUtils.isEmpty(params.keyword)) {
                this.searchRequestCount = 0;
                this.mListQueryType = 1;
                // Asks for the first page: cursors -1 and 0, 20 items, no tab parameter or target.
                loadNewestList(false, this.userId, this.fetchScene, -1L, 0L, 20, "", 0, 0, "", null, 0);
            }
        } else if (HandlerHook.getMessageObj(message.obj) instanceof Exception) {
            ViewUtils5.logException((Exception) HandlerHook.getMessageObj(message.obj));
            if (this.fetchScene == 25) {
                reportSearchResult(null);
            }
            if (this.mNotifyListeners != null) {
                for (FeedsNotifyListener listener : this.mNotifyListeners) {
                    listener.onFailed((Exception) HandlerHook.getMessageObj(message.obj));
                }
            }
        } else {
            FeedItemList feedItemList = (FeedItemList) HandlerHook.getMessageObj(message.obj);
            // With FlagHolder02 on, a list fetched for another user id is dropped. If both the tag
            // and fetchType are known, the mismatch is reported on the upload executor.
            if (((Boolean) FlagHolder02.value.getValue()).booleanValue() && feedItemList != null) {
                String dataUserId = feedItemList.dataUserId;
                if (!(dataUserId == null || dataUserId.equals(this.userId))) {
                    HeaderNavigator.info("AwemeModel", "handleData v2, dataUserId not match, return");
                    String source = this.loadSceneTag;
                    Integer fetchType = feedItemList.fetchType;
                    if (source != null && fetchType != null) {
                        ParamsBuilder params = new ParamsBuilder();
                        params.putSanitized("source", source);
                        params.putValue(fetchType, "tab_type");
                        Map<String, String> map = params.params;
                        EventTracker43.getUploadExecutor().execute(new DelayedRunnable(map, 53));
                    }
                    return;
                }
            }
            if (SettingsHolderCp.isEnabled()) {
                String currentAwemeId = this.awemeId;
                // Drops the result when awemeId and awemeUserId are both non-empty and differ from
                // each other.
                if (!(currentAwemeId == null || this.awemeUserId == null || currentAwemeId.isEmpty() || this.awemeUserId.isEmpty() || this.awemeUserId.equals(this.awemeId))) {
                    HeaderNavigator.error("AwemeModel", "handleData, aweme id or user id not match, return");
                    return;
                }
                // Under the same setting, a list fetched for a different user id is also dropped
                // without notifying listeners.
                if (!(feedItemList == null || feedItemList.dataUserId == null || feedItemList.dataUserId.equals(this.userId))) {
                    HeaderNavigator.error("AwemeModel", "handleData, aweme id or user id not match, return");
                    return;
                }
            }
            // Listeners get onSuccess only after the data has been merged, so they see the updated
            // list.
            handleData(feedItemList);
            if (this.mNotifyListeners != null) {
                for (FeedsNotifyListener listener : this.mNotifyListeners) {
                    listener.onSuccess();
                }
            }
        }
    }

    @Override
    public final void loadLatestList(Object... objArr) {
        // Index 4 updates sceneParam, index 6 gives the scene tag and index 7 the page size.
        // Missing entries keep their defaults, and the size is never below 10, so a requested 5
        // becomes 10.
        this.sceneParam = (Integer) UserNameUtils2.elementOrDefault(4, this.sceneParam, objArr);
        this.loadSceneTag = (String) UserNameUtils2.elementOrDefault(6, "unknow", objArr);
        int max = Math.max(((Integer) UserNameUtils2.elementOrDefault(7, Integer.valueOf(10), objArr)).intValue(), 10);
        long maxCursor = 0;
        // minCursor continues from the loaded data. maxCursor is 0 unless a load-to-target
        // snapshot exists, in which case it is the snapshot's maxCursor.
        long minCursor = this.mData == null ? 0 : ((FeedItemList) this.mData).minCursor;
        if (this.cachedFeedItemList != null) {
            maxCursor = this.cachedFeedItemList.maxCursor;
        }
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("loadLatestList. minCursor:").append(minCursor).append(", maxCursor:").append(maxCursor));
        // Index 5 is the tab parameter when present; the user id is at index 2 and the scene at
        // index 3.
        if (objArr.length >= 6) {
            fetchListSimple((Integer) objArr[3], max, this.hotSoonFilteredCount, this.hotSoonHasMore, minCursor, maxCursor, (String) objArr[2], (String) objArr[5]);
        } else {
            fetchListSimple((Integer) objArr[3], max, this.hotSoonFilteredCount, this.hotSoonHasMore, minCursor, maxCursor, (String) objArr[2], "");
        }
    }

    /**
     * Same argument layout and size floor as loadLatestList. It pages downward with minCursor -1
     * from the loaded maxCursor, or 0 when nothing is loaded.
     */
    @Override
    public final void loadMoreList(Object... objArr) {
        this.sceneParam = (Integer) UserNameUtils2.elementOrDefault(4, this.sceneParam, objArr);
        this.loadSceneTag = (String) UserNameUtils2.elementOrDefault(6, "unknow", objArr);
        int max = Math.max(((Integer) UserNameUtils2.elementOrDefault(7, Integer.valueOf(10), objArr)).intValue(), 10);
        long maxCursor = 0;
        if (objArr.length >= 6) {
            String uid = (String) objArr[2];
            int scene = (Integer) objArr[3];
            if (this.mData != null) {
                maxCursor = ((FeedItemList) this.mData).maxCursor;
            }
            fetchListSimple(scene, max, this.hotSoonFilteredCount, this.hotSoonHasMore, -1L, maxCursor, uid, (String) objArr[5]);
            return;
        }
        String uid = (String) objArr[2];
        int scene = (Integer) objArr[3];
        if (this.mData != null) {
            maxCursor = ((FeedItemList) this.mData).maxCursor;
        }
        fetchListSimple(scene, max, this.hotSoonFilteredCount, this.hotSoonHasMore, -1L, maxCursor, uid, "");
    }

    @Override
    public final void refreshList(Object... objArr) {
        // Refresh argument layout: index 1 force flag, 2 user id, 3 scene, 4 sceneParam, 5 tab
        // parameter, 6 target aweme id, 7 scene tag, 8 extra flag, 9 extra info.
        this.sceneParam = ((Integer) objArr[4]).intValue();
        // fetchScene here is whatever the model holds before this request; loadNewestList sets the
        // new scene afterwards.
        int count = this.fetchScene == 4 ? 12 : 20;
        this.awemeId = objArr.length >= 7 ? (String) objArr[6] : "";
        try {
            this.loadSceneTag = objArr.length >= 8 ? (String) objArr[7] : "unknow";
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
        // With fewer than six arguments, the tab parameter, target id and extras are all
        // defaulted.
        if (objArr.length >= 6) {
            int extraFlag = objArr.length >= 9 ? ((Integer) objArr[8]).intValue() : 0;
            String extraInfo = objArr.length >= 10 ? (String) objArr[9] : null;
            loadNewestList((Boolean) objArr[1], (String) objArr[2], (Integer) objArr[3], -1L, 0L, count, (String) objArr[5], 0, 0, this.awemeId, extraInfo, extraFlag);
            return;
        }
        loadNewestList((Boolean) objArr[1], (String) objArr[2], (Integer) objArr[3], -1L, 0L, count, "", 0, 0, "", null, 0);
    }

    /**
     * Returns false and changes nothing when the arguments fail checkParams. Otherwise it marks
     * the model as loading, stores the query type from index 0 and returns true.
     */
    @Override
    public final boolean sendRequest(Object... objArr) {
        SystemClock.elapsedRealtime();
        if (checkParams(objArr)) {
            this.mIsLoading = true;
            this.mListQueryType = (Integer) objArr[0];
            int queryType = this.mListQueryType;
            // Query types 1, 2 and 4 go to their own loaders. Any other type except 6 is accepted,
            // but nothing is requested.
            if (queryType != 6) {
                switch (queryType) {
                    case 1:
                        refreshList(objArr);
                        break;
                    case 2:
                        loadLatestList(objArr);
                        break;
                    case 4:
                        loadMoreList(objArr);
                        break;
                }
            } else {
                // Load-to-target sets the scene, user and aweme owner directly from the arguments
                // and needs at least seven of them. It then commits its fetch as a task on
                // mHandler.
                this.sceneParam = ((Integer) objArr[4]).intValue();
                this.fetchScene = (Integer) objArr[3];
                this.userId = (String) objArr[2];
                this.awemeUserId = (String) objArr[6];
                try {
                    this.loadSceneTag = objArr.length >= 8 ? (String) objArr[7] : "unknow";
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
                TaskExecutor2.getInstance().commit(this.mHandler, new ACallableS225S0200000_22(this, objArr, 0), 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Updates the base class first, then mirrors the list into mData, wrapping it in a new
     * FeedItemList when none exists yet.
     */
    @Override
    public final void setItems(List list) {
        super.setItems(list);
        if (this.mData == null) {
            FeedItemList feedItemList = new FeedItemList();
            feedItemList.setItems(list);
            this.mData = feedItemList;
            return;
        }
        ((FeedItemList) this.mData).setItems(list);
    }

    /**
     * Removes from list every item whose aid equals an aid in existing, and clears the placeholder
     * flag on every item it visits in both lists. TextUtils.equals also matches two null aids. The
     * scan of existing stops at the first match.
     */
    public static void markPlaceHolderRemoval(List<Aweme> list, List<Aweme> existing) {
        if (list != null && existing != null) {
            Iterator<Aweme> it = list.iterator();
            while (it.hasNext()) {
                Aweme next = it.next();
                AwemeBizExtKt.setPlaceHolder(next, false);
                for (Aweme other : existing) {
                    AwemeBizExtKt.setPlaceHolder(other, false);
                    if (TextUtils.equals(next.getAid(), other.getAid())) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * A request is made only when the revenue-share service exists and agrees that this position
     * needs one; it is tagged as a load-more request.
     */
    @Override
    public final void requestTalentAdRevenue(int position, String str) {
        ITalentAdRevenueShareService service = TalentAdRevenueShareServiceImpl.getInstance();
        if (service != null && service.shouldRequest(position)) {
            loadTalentAdRevenue(position, str, AdRequestSource.PROFILE_AD_REQUEST_SOURCE_LOAD_MORE);
        }
    }

    /**
     * Writes the list as JSON under the lock chosen in the constructor. A null list, a null aweme
     * list or no cache path means nothing is written. I/O errors are logged.
     */
    public final void saveCache(FeedItemList feedItemList, String str) {
        SafeFile file;
        synchronized (this.lock) {
            if (feedItemList != null) {
                if (feedItemList.getAwemeList() != null) {
                    if (QuinaryFeatureFlags.isEnabled()) {
                        Object obj = ProfileAwemeCache.lock;
                        file = ProfileAwemeCacheManager.cacheFileFor(str);
                    } else {
                        file = getCacheFile(str);
                    }
                    if (file != null) {
                        try {
                            // With the truncate flag on and full caching off, only the first 9
                            // items are stored, taken from a clone. The count saved below then
                            // reads 9.
                            if (((Boolean) CacheTruncateFlag.value.getValue()).booleanValue() && !AppConfigHolder5.instance.keepsFullCache() && feedItemList.getAwemeList().size() > 9) {
                                feedItemList = feedItemList.clone();
                                feedItemList.setItems(feedItemList.getAwemeList().subList(0, 9));
                            }
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutput(file));
                            outputStreamWriter.write(GsonProviderHolder.getInstance().getGson().LJIILL(feedItemList));
                            outputStreamWriter.close();
                            if (feedItemList.getAwemeList() != null) {
                                PreComputeCache.getStore().storeInt("cache_post_aweme_count", feedItemList.getAwemeList().size());
                            }
                        } catch (IOException e) {
                            ViewUtils5.logException(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * A null argument leaves that flag as it is, which lets handleData update one direction only.
     */
    public final void setHasMoreFlags(Boolean hasMore, Boolean hasMoreUp) {
        if (hasMore != null) {
            this.hasMoreFlag.set(hasMore.booleanValue());
        }
        if (hasMoreUp != null) {
            this.hasMoreUpFlag.set(hasMoreUp.booleanValue());
        }
    }

    /**
     * Needs loaded items, a non-empty str, a position inside the list and a profile ad-revenue
     * rit. It then asks the service for revenue on the items after position.
     */
    public final void loadTalentAdRevenue(int position, String str, AdRequestSource source) {
        Object obj = this.mData;
        if (obj != null && ((FeedItemList) obj).getItems() != null && !TextUtils.isEmpty(str)) {
            if (position >= 0 && position < ((FeedItemList) this.mData).getItems().size()) {
                if (hasAdRevenueRit()) {
                    ITalentAdRevenueShareService service = TalentAdRevenueShareServiceImpl.getInstance();
                    if (service != null) {
                        service.prepare();
                        ArrayList arrayList = new ArrayList();
                        List<Aweme> items = ((FeedItemList) this.mData).getItems();
                        // Up to five following items are requested together.
                        int remaining = 5;
                        for (int k = position + 1; k < items.size(); k++) {
                            Aweme aweme = ListProtector.get(items, k);
                            if (remaining > 0) {
                                arrayList.add(aweme.getAid());
                                remaining--;
                            }
                        }
                        service.requestRevenue(str, arrayList, position, source, new TalentAdRevenueCallback(this));
                    }
                }
            }
        }
    }

    /**
     * Replaces each item with the instance returned by the aweme service and records a request id
     * for it by index. Self-visible or prohibited items go through the scene-specific update.
     */
    public static void fillRequestIds(FeedItemList feedItemList, boolean isRefresh, int fetchScene, int sceneParam) {
        if (feedItemList != null && feedItemList.getItems() != null) {
            int size = feedItemList.getItems().size();
            for (int index = 0; index < size; index++) {
                Aweme aweme = ListProtector.get(feedItemList.getItems(), index);
                int isTop;
                Aweme updated;
                if (aweme == null) {
                    isTop = -1;
                    updated = ServiceManager.get().getService(IAwemeService.class).updateAweme(aweme);
                } else {
                    isTop = aweme.getIsTop();
                    if (AwemeExtKt.isSelfSee(aweme) || AwemeExtKt.isProhibited(aweme)) {
                        updated = ServiceManager.get().getService(IAwemeService.class).updateAwemeForScene(fetchScene, aweme);
                    } else {
                        updated = ServiceManager.get().getService(IAwemeService.class).updateAweme(aweme);
                    }
                }
                // On a refresh, the pinned value read before the update is written back onto the
                // returned aweme.
                if (isRefresh && isTop >= 0) {
                    updated.setIsTop(isTop);
                }
                String aid;
                if (updated == null) {
                    aid = "";
                } else if (updated.getAid() != null) {
                    aid = updated.getAid();
                } else {
                    aid = "";
                }
                // The key is the aid followed by the numeric sum of sceneParam and fetchScene. For
                // aid 123 with sceneParam 0 and fetchScene 1, the key is 1231.
                ServiceManager.get().getService(IRequestIdService.class).setRequestId(index, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(aid).append(sceneParam + fetchScene)), feedItemList.getRequestId());
                ListProtector.set(feedItemList.getItems(), index, updated);
            }
        }
    }

    /**
     * Loads a list supplied from outside as a copy, sets the paging state from cursor, and turns
     * off paging upward.
     */
    @Override
    public final void setDataList(List list, long cursor, boolean hasMore, String str) {
        this.extraParam = str;
        setItems(new ArrayList(list));
        ((FeedItemList) this.mData).cursor = (long) list.size();
        setHasMoreFlags(Boolean.valueOf(hasMore), Boolean.FALSE);
        FeedItemList current = (FeedItemList) this.mData;
        current.hasMore = hasMore ? 1 : 0;
        current.cursor = cursor;
        current.maxCursor = cursor;
    }

    /**
     * Shorthand for a non-forced page request with no target aweme and no extras.
     */
    public final void fetchListSimple(int scene, int count, int hotSoonFiltered, int hotSoonMore, long minCursor, long maxCursor, String uid, String tabParam) {
        loadNewestList(false, uid, scene, minCursor, maxCursor, count, tabParam, hotSoonFiltered, hotSoonMore, "", null, 0);
    }

    /**
     * Only the first page of scene 0 (maxCursor 0) takes the observable paths. A load more on
     * scene 0 with maxCursor 5, or any other scene, goes through LegacyFetchTask on mHandler.
     */
    public final void loadNewestList(boolean forceRefresh, String uid, int scene, long minCursor, long maxCursor, int count, String tabParam, int hotSoonFiltered, int hotSoonMore, String targetAwemeId, String extraInfo, int extraFlag) {
        this.fetchScene = scene;
        this.userId = uid;
        boolean isFetchLegacy;
        if (scene == 0 && maxCursor == 0L) {
            isFetchLegacy = false;
        } else {
            isFetchLegacy = true;
        }
        int publishListType = EnterFromProvider2.getPublishListType();
        PublishPlaceholderLogger.log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("PublishPlaceholder -> AwemeModel -> fetchList; isFetchLegacy = ").append(isFetchLegacy)));
        if (isFetchLegacy) {
            TaskExecutor2.getInstance().commit(this.mHandler, new LegacyFetchTask(this, forceRefresh, uid, scene, minCursor, maxCursor, count, tabParam, hotSoonFiltered, hotSoonMore, targetAwemeId, extraInfo, extraFlag), 0);
            return;
        }
        // The preloaded user, if any, is taken once; hasAdRevenueRit reads it later.
        if (this.profileUser == null) {
            this.profileUser = ServiceManager.get().getService(IUserProfilePreload.class).getPreloadedUser(uid);
        }
        // Under NetworkChecker2, another user's profile with FeedSettings on fires the post
        // request and the story request independently. The chunked public-post request is used
        // only when uid differs from the last one.
        if (((Boolean) NetworkChecker2.value.getValue()).booleanValue()) {
            if (!StoryFeedHelper.isCurrentUser(uid) && FeedSettings.isEnabled()) {
                if (!StoryFeedHelper.isCurrentUser(uid) && !uid.equals(this.lastAwemeUserId)) {
                    this.lastAwemeUserId = uid;
                    fetchPublicPostChunk(scene, count, hotSoonFiltered, hotSoonMore, extraFlag, publishListType, minCursor, maxCursor,
                            ProfileTabApi.buildFeedParam(tabParam, uid, targetAwemeId, extraFlag, extraInfo, StoryFeedHelper.isCurrentUser(uid), minCursor, maxCursor, isLoadLatestScene(this.loadSceneTag), 1),
                            null, uid, tabParam, targetAwemeId, extraInfo, forceRefresh, false);
                } else {
                    fetchAsync(forceRefresh, uid, scene, minCursor, maxCursor, count, tabParam, hotSoonFiltered, hotSoonMore, false, targetAwemeId, extraInfo, extraFlag, publishListType, false);
                }
                Observable4.fromCallable(new StoryFetchCallable(this, scene, uid)).flatMap(new StoryFetchMapper(uid, 2), false).subscribeOn(IoScheduler2.io()).subscribe(new StoryResultConsumer(), new MiscActionConsumer(2));
                return;
            }
            fetchAsync(forceRefresh, uid, scene, minCursor, maxCursor, count, tabParam, hotSoonFiltered, hotSoonMore, false, targetAwemeId, extraInfo, extraFlag, publishListType, false);
            return;
        }
        boolean userChanged = !uid.equals(this.lastAwemeUserId);
        this.lastAwemeUserId = uid;
        Observable4 postObservable;
        // Otherwise the posts come from either the decoupled chunk source or the plain post
        // callable, and are zipped with the story fetch. The combined result reaches
        // ProfileSettingsConsumer, and errors go to DispatchingConsumer5.
        if (FeedSettings.isEnabled() && !StoryFeedHelper.isCurrentUser(uid) && userChanged) {
            FeedParam feedParam = ProfileTabApi.buildFeedParam(tabParam, uid, targetAwemeId, extraFlag, extraInfo, StoryFeedHelper.isCurrentUser(uid), minCursor, maxCursor, isLoadLatestScene(this.loadSceneTag), 1);
            postObservable = Observable4.create(new PublicPostChunkOnSubscribe(this, feedParam, forceRefresh, uid, scene, minCursor, maxCursor, count, tabParam, hotSoonFiltered, hotSoonMore, targetAwemeId, extraInfo, extraFlag, publishListType));
            HeaderNavigator.info("AwemeModel", "is not Hit enableDecouplePostFromStory");
        } else {
            postObservable = Observable4.fromCallable(new PostListCallable(this, forceRefresh, uid, scene, minCursor, maxCursor, count, tabParam, hotSoonFiltered, hotSoonMore, targetAwemeId, extraInfo, extraFlag, userChanged)).subscribeOn(IoScheduler2.io());
        }
        DisposableHandle handle = Observable4.zip(postObservable,
                Observable4.fromCallable(new StoryFetchCallable(this, scene, uid)).flatMap(new StoryFetchMapper(uid, 2), false).subscribeOn(IoScheduler2.io()),
                new PostStoryZipper(this, uid)).subscribe(new ProfileSettingsConsumer(publishListType, this, 2), new DispatchingConsumer5(this, 81));
        // The subscription is kept so that the bag holds every zipped fetch started by this model.
        if (this.fetchDisposables == null) {
            this.fetchDisposables = new DisposableBag();
        }
        this.fetchDisposables.add(handle);
    }

    /**
     * Blocking request run off the main thread. The branch follows this.fetchScene, while the
     * fetchType argument is passed on as the request's type and stored on the result.
     */
    public final FeedItemList fetchFeedData(boolean forceRefresh, String dataUserId, int fetchType, long minCursor, long maxCursor, int count, String tabParam, int hotSoonFiltered, int hotSoonMore, boolean extraRequest, String targetAwemeId, String extraInfo, int extraFlag, boolean userChanged, boolean chunkFallback) {
        SystemClock.elapsedRealtime();
        FeedItemList feedItemList = new FeedItemList();
        if (this.fetchScene == 18) {
            // Scene 18 reads reposts. Its next cursor is the loaded maxCursor plus count, so from
            // 20 with count 10 it becomes 30.
            RepostListResponse repostListResponse = (RepostListResponse) UpvoteServiceProxy.instance.fetchRepostList(dataUserId, maxCursor, count, 0).getResult();
            long currentCursor = 0;
            if (this.mData != null) {
                currentCursor = ((FeedItemList) this.mData).maxCursor;
            }
            feedItemList.setItems(repostListResponse.repostList);
            feedItemList.hasMore = repostListResponse.hasMore ? 1 : 0;
            feedItemList.maxCursor = currentCursor + count;
        } else if (this.fetchScene == 14) {
            feedItemList = ProfileFeedFetcher.fetchFeed(forceRefresh, dataUserId, tabParam, 14, -1L, maxCursor, count, null, hotSoonFiltered, hotSoonMore, this.sceneParam, new RequestParams6(), false, "", this.sceneParam == 1000, this.loadSceneTag, extraInfo, extraFlag, false);
            List<Aweme> items = feedItemList.getItems();
            if (items == null) {
                items = new ArrayList<>();
            }
            // Scene 14 puts the publishing awemes in front of the fetched items, each one at index
            // 0.
            for (Aweme aweme : ServiceManager.get().getService(IExternalService.class).publishService().getPublishingAwemesByPermission(Boolean.TRUE)) {
                if (items.size() == 0) {
                    items.add(aweme);
                } else {
                    ListProtector.add(items, 0, aweme);
                }
            }
            feedItemList.setItems(items);
        } else if (this.fetchScene == 1) {
            // Scene 1 sends the loaded invalid-item counters only when loading beyond the first
            // page; a refresh sends zeros.
            if (this.mListQueryType == 1) {
                feedItemList = ProfileFeedFetcher.fetchPublicFeed(forceRefresh, dataUserId, tabParam, fetchType, maxCursor, count, 0, 0, this.sceneParam == 1000, this.loadSceneTag);
            } else {
                feedItemList = ProfileFeedFetcher.fetchPublicFeed(forceRefresh, dataUserId, tabParam, fetchType, maxCursor, count, this.mData == null ? 0 : ((FeedItemList) this.mData).invalidItemCount, this.mData == null ? 0 : ((FeedItemList) this.mData).hidingInvalidItem, this.sceneParam == 1000, this.loadSceneTag);
            }
        } else {
            if (this.fetchScene == 25 && this.searchParams != null && !TextUtils.isEmpty(this.searchParams.keyword)) {
                // The pre-increment makes the first search after a reset count 1, which is a
                // manual refresh, and later ones load more. The seq id is saved so handleMsg can
                // detect a newer query.
                int requestSource = ++this.searchRequestCount == 1 ? SearchRequestSource.MANUAL_REFRESH.getValue() : SearchRequestSource.MANUAL_LOAD_MORE.getValue();
                this.lastRequestSeqId = this.searchSeqId;
                String keyword = this.searchParams.keyword;
                int sceneId = ProfileSearchSource.FAVORITE_VIDEO.getValue();
                String method = this.searchParams.searchMethod;
                String prefix = ProfileFeedFetcher.prefix;
                RequestParams6 requestParams = new RequestParams6();
                UrlBuilder5 urlBuilder = new UrlBuilder5(ProfileFeedFetcher.searchUrl);
                urlBuilder.addInt(sceneId, "scene_id");
                urlBuilder.addString("keyword", keyword);
                urlBuilder.addLong(maxCursor, "cursor");
                urlBuilder.addInt(count, "count");
                urlBuilder.addString("search_method", method);
                urlBuilder.addInt(requestSource, "request_source");
                ProfileSearchData data;
                try {
                    data = NetworkApi.instance.apiExecuteGetJSONObject(0, urlBuilder.build(), ProfileSearchData.class, null, requestParams, maxCursor <= 0L, null);
                } catch (ApiServerException2 e) {
                    throw e;
                }
                feedItemList = new FeedItemList();
                if (data != null) {
                    feedItemList.setItems(data.awemeList);
                    feedItemList.hasMore = data.hasMore ? 1 : 0;
                    Long cursor = data.cursor;
                    if (cursor != null) {
                        feedItemList.cursor = cursor.longValue();
                        feedItemList.maxCursor = cursor.longValue();
                    }
                }
            } else if (fetchType == 4 && !TextUtils.isEmpty(this.extraParam)) {
                feedItemList = new FeedItemList();
                FavoriteListResult result = ServiceManager.get().getService(IFavoriteService.class).fetchFavoriteAwemes(maxCursor, this.extraParam);
                feedItemList.setItems((List) result.getFirst());
                feedItemList.hasMore = ((Boolean) result.getSecond()).booleanValue() ? 1 : 0;
                feedItemList.maxCursor = (Long) result.getThird();
            } else {
                // The start-request stage is reported only for another user's refresh after the
                // user changed.
                if (!StoryFeedHelper.isCurrentUser(dataUserId) && this.mListQueryType == 1 && userChanged) {
                    ComponentCache.reportStage(false, RequestStage.START_REQUEST.ordinal(), false, Boolean.FALSE, null, this.mListQueryType, chunkFallback);
                }
                RequestParams6 requestParams = new RequestParams6();
                QueryParam3 checkPreload = new QueryParam3("check_preload", "true");
                ((ArrayList) requestParams.params).add(checkPreload);
                String sceneTag = this.loadSceneTag;
                feedItemList = ProfileFeedFetcher.fetchFeed(forceRefresh, dataUserId, tabParam, fetchType, minCursor, maxCursor, count, null, hotSoonFiltered, hotSoonMore, this.sceneParam, requestParams, extraRequest, targetAwemeId, this.sceneParam == 1000, sceneTag, extraInfo, extraFlag, isLoadLatestScene(sceneTag));
            }
        }
        if (feedItemList != null) {
            feedItemList.fetchType = fetchType;
            // Only the signed-in user's first page is written to disk. An empty first page also
            // empties the loaded list at this point.
            if (TextUtils.equals(dataUserId, ((AccountUserServiceImpl) ServiceLocator31.getUserService()).getCurUserId()) && fetchType == 0 && maxCursor == 0) {
                if (this.mData != null && ListUtils6.isEmpty(feedItemList.getItems())) {
                    ((FeedItemList) this.mData).setItems(feedItemList.getItems());
                }
                saveCache(feedItemList, dataUserId);
            }
            this.hotSoonFilteredCount = feedItemList.hotsoonFilteredCount;
            this.hotSoonHasMore = feedItemList.hotsoonHasMore;
            this.hotSoonTextCache = feedItemList.hotSoonText;
            feedItemList.dataUserId = dataUserId;
            if (feedItemList.getItems() != null) {
                LogPbBean logPb = feedItemList.logPb;
                // Every item gets the impression id from log_pb as its request id, when one is
                // present.
                if (logPb != null && logPb.getImprId() != null) {
                    for (Aweme aweme : feedItemList.getItems()) {
                        aweme.setRequestId(feedItemList.logPb.getImprId());
                    }
                }
            }
        }
        // Scene 24 keeps the latest draft info, or null on a null result.
        if (this.fetchScene == 24) {
            if (feedItemList != null) {
                this.aiTheaterDraftInfo = feedItemList.getAiTheaterLatestDraftInfo();
            } else {
                this.aiTheaterDraftInfo = null;
            }
        }
        return feedItemList;
    }

    /**
     * Tracks user changes against its own field, separate from loadNewestList's. It runs
     * fetchFeedData on the io scheduler, and both the result consumer and the error handler
     * receive the chunk-fallback and user-changed flags.
     */
    public final void fetchAsync(boolean forceRefresh, String uid, int scene, long minCursor, long maxCursor, int count, String tabParam, int hotSoonFiltered, int hotSoonMore, boolean extraRequest, String targetAwemeId, String extraInfo, int extraFlag, int publishListType, boolean chunkFallback) {
        boolean userChanged = !uid.equals(this.lastSceneUserId);
        this.lastSceneUserId = uid;
        Observable4.fromCallable(() -> fetchFeedData(forceRefresh, uid, scene, minCursor, maxCursor, count, tabParam, hotSoonFiltered, hotSoonMore, extraRequest, targetAwemeId, extraInfo, extraFlag, userChanged, chunkFallback))
                .subscribeOn(IoScheduler2.io())
                .subscribe(new PublicPostChunkConsumer(this, uid, publishListType, chunkFallback, userChanged), new RequestPostErrorHandler(this, chunkFallback, uid, userChanged));
    }

    /**
     * Starts the chunked public-post request and reports the start stage. When the API returns no
     * task, it reports the request-period stage and returns.
     */
    public final void fetchPublicPostChunk(int scene, int count, int hotSoonFiltered, int hotSoonMore, int extraFlag, int publishListType, long minCursor, long maxCursor, FeedParam feedParam, ChunkEmitter emitter, String uid, String tabParam, String targetAwemeId, String extraInfo, boolean forceRefresh, boolean extraRequest) {
        try {
            Boolean flag = Boolean.FALSE;
            ComponentCache.reportStage(true, RequestStage.START_REQUEST.ordinal(), false, flag, null, this.mListQueryType, flag);
            TaskExecutor9 chunkTask = ProfileTabApi.requestPublicPostChunk(feedParam);
            if (chunkTask == null) {
                HeaderNavigator.error("AwemeModel", "fetchPublicPostChunk publicPostChunk is null");
                ComponentCache.reportStage(true, RequestStage.REQUEST_PERIOD.ordinal(), false, flag, null, this.mListQueryType, flag);
                return;
            }
            int[] stages = {RequestStage.SMALL_PACKAGE.ordinal()};
            chunkTask.continueWith(new PublicPostChunkTask(this, stages, emitter, feedParam, forceRefresh, uid, scene, minCursor, maxCursor, count, tabParam, hotSoonFiltered, hotSoonMore, extraRequest, targetAwemeId, extraInfo, extraFlag, publishListType));
        } catch (Exception e) {
            Throwable error = e;
            TaskExecutor2.getInstance().commit(this.mHandler, new ACallableS396S0100000_1(error, 14), 0);
            Boolean flag = Boolean.FALSE;
            ComponentCache.reportStage(true, RequestStage.REQUEST_CATCH.ordinal(), false, flag, error, this.mListQueryType, flag);
            HeaderNavigator.error("AwemeModel", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetPublicPostChunk error, msg: ").append(error.getMessage()).append(" cause: ").append(error.getCause())));
        }
    }

    /**
     * Always answers false here, whatever the last response held.
     */
    @Override
    public final boolean isNewDataEmpty() {
        return false;
    }
}
