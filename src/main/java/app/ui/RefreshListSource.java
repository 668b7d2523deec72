/*
 * Produces one friends feed refresh result for a FeedEmitter. subscribe first takes a preloaded
 * response if one is available, and may post a valid local cache to the handler. Without a
 * preloaded response, it falls back to a blocking fetch built from feed history. It then updates
 * the shared source holder and page token from the response. Finally it emits the response, or
 * emits a FriendsFeedException when more data is promised but the list is empty before or after
 * filtering.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.friends.FriendsFeed;
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse;
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabLocalCacheConfig;

import java.util.List;

public final class RefreshListSource<T> implements FeedEmitterSource {
    public final FeedRequestHelper api;
    public final int feedType;
    public final boolean isPreload;
    public final boolean isRefresh;
    public final int defaultSource;
    /**
     * Shared with the caller: read as the request source and overwritten with the response's
     * source, or with defaultSource when there is no response.
     */
    public final IntHolder sourceHolder;
    public final Handler handler;
    public final FriendsFeedModel friendsModel;
    public final String extraTag;
    public final String tag;

    public RefreshListSource(FeedRequestHelper feedRequestHelper, int feedType, String tag, WeakHandler weakHandler, FriendsFeedModel friendsModel, IntHolder sourceHolder, String extraTag, boolean isPreload, boolean isRefresh, int defaultSource) {
        this.api = feedRequestHelper;
        this.feedType = feedType;
        this.tag = tag;
        this.handler = weakHandler;
        this.friendsModel = friendsModel;
        this.sourceHolder = sourceHolder;
        this.extraTag = extraTag;
        this.isPreload = isPreload;
        this.isRefresh = isRefresh;
        this.defaultSource = defaultSource;
    }

    @Override
    public final void subscribe(FeedEmitter emitter) {
        TraceSection.begin("EmptyRetryManager@4752.refreshListByEmptyRetry$d$1");

        Object result;
        try {
            // awaitResult blocks; any throwable here, including one from getPreloadRequest, leaves
            // the response null so the fetch below runs.
            TimerObservable timerObservable = this.api.getPreloadRequest(this.feedType, this.tag, this.friendsModel, this.handler);
            result = timerObservable != null ? (FriendsFeedResponse) timerObservable.awaitResult() : null;
            RunResult.constructor_impl(result);
        } catch (Throwable th) {
            result = new RunFailure(th);
            RunResult.constructor_impl(result);
        }
        FriendsFeedResponse friendsFeedResponse = (FriendsFeedResponse) (RunResult.isFailure_impl(result) ? null : result);
        // The cache is considered only for an untagged refresh before landing latency is reported,
        // with caching on, no active preload and no place user.
        if (!FeedLatencyTracker.landingReported && this.feedType == FeedLoadType2.REFRESH.getType() && TextUtils.isEmpty(this.tag)) {
            if (!FriendsFeedState.cacheDisabled) {
                if (!FriendsTabPreload.isActive(false) && !FriendsFeedCache2.hasPlaceUser()) {
                    CachedFeed cachedFeed = FriendsFeedInsertManager.getCachedFeed();
                    FriendsFeedResponse cachedResponse;
                    List<FriendsFeed> cachedList;
                    // A missing cache, response or list counts as size 0.
                    int listSize = (cachedFeed == null || (cachedResponse = cachedFeed.response) == null || (cachedList = cachedResponse.friendFeedData) == null) ? 0 : cachedList.size();
                    // Example: with cachedFeedSize 5 and validTimeMillis 600000, a cache of 8
                    // items saved 120000 ms ago is used, while one saved 700000 ms ago is not.
                    if (listSize >= ((FriendsTabLocalCacheConfig) FriendsCacheSettings.localCacheConfig.getValue()).cachedFeedSize) {
                        long cacheTime = cachedFeed != null ? cachedFeed.cacheTime : 0L;
                        if (System.currentTimeMillis() - cacheTime <= ((FriendsTabLocalCacheConfig) FriendsCacheSettings.localCacheConfig.getValue()).validTimeMillis) {
                            FeedLatencyTracker.hitCached = true;
                            FriendsFeedResponse major;
                            List<FriendsFeed> list;
                            if (!(cachedFeed == null || (major = cachedFeed.response) == null || (list = major.friendFeedData) == null)) {
                                // Exposed comment info is cleared on each cached aweme before the
                                // response is posted.
                                for (FriendsFeed friendsFeed : list) {
                                    Aweme aweme = friendsFeed.getAweme();
                                    if (aweme != null) {
                                        aweme.setExposedCommentInfoList(null);
                                    }
                                }
                            }
                            // The cached response goes to the handler as message 0 with a true
                            // flag. Execution continues, so a fetched or preloaded result is still
                            // emitted afterwards.
                            Message obtainMessage = this.handler.obtainMessage(0);
                            obtainMessage.obj = new FeedCacheMessage(cachedFeed != null ? cachedFeed.response : null, true);
                            ViewUtils5.sendMessage(this.handler, obtainMessage);
                        }
                    }
                }
            }
        }
        // Follow gate mode 2, when enabled, replaces any response with an empty one built here.
        if (FollowGateConfig.getMode() == 2 && FollowGateConfig.isEnabled()) {
            friendsFeedResponse = new FriendsFeedResponse(0, false, null, "", "", null, 0, null, null, "");
        } else if (friendsFeedResponse == null) {
            // With no preloaded response, reads normal feed history and fetches synchronously,
            // stamping the request start time on the model's logger if one exists.
            ValueTriple<List<String>, List<String>, List<HistoryRecordEntry>> history = AppComponentHolder.services.getHistoryService().readHistory(FeedHistoryType.NORMAL_FEED);
            FriendsFeedLogger friendsLogger = this.friendsModel.timing;
            if (friendsLogger != null) {
                friendsLogger.requestStartTime = System.currentTimeMillis();
            }
            int intValue = this.sourceHolder.element;
            int type = FeedLoadType2.REFRESH.getType();
            String str = this.tag;
            List<String> list2 = history.getFirst();
            List<String> list3 = history.getSecond();
            List<HistoryRecordEntry> list4 = history.getThird();
            friendsFeedResponse = FriendsFeedFetcher.fetchFeed(intValue, type, str, list2, list3, list4, null, PreloadState10.getPageToken(), this.extraTag, this.isPreload, this.isRefresh);
        }
        // A response marked preload 1 clears the stored preload timestamp.
        if (friendsFeedResponse != null && friendsFeedResponse.preload == 1) {
            FriendsTabPreload.preloadTimestamp = 0L;
        }
        this.sourceHolder.element = friendsFeedResponse != null ? friendsFeedResponse.source : this.defaultSource;
        boolean hasMore = false;
        if (friendsFeedResponse != null) {
            hasMore = friendsFeedResponse.hasMore;
        }
        // noData checks the raw list while isEmpty checks the filtered one, so the two error cases
        // below differ.
        List<FriendsFeed> filtered = friendsFeedResponse != null && friendsFeedResponse.friendFeedData != null ? FriendsFeedFilter.filter(friendsFeedResponse.friendFeedData) : null;
        boolean isEmpty = filtered == null || filtered.isEmpty();
        List<FriendsFeed> list5;
        boolean noData = friendsFeedResponse == null || (list5 = friendsFeedResponse.friendFeedData) == null || list5.size() == 0;
        String str2;
        // A null page token keeps the previously stored token.
        if (friendsFeedResponse != null && (str2 = friendsFeedResponse.pageToken) != null) {
            PreloadState10.setPageToken(str2);
        }
        // If more is promised with no raw items, this fails with "hasMore & empty"; if more is
        // promised but all raw items were filtered out, it fails with "filterEmpty". Anything else
        // is emitted with onNext, including an empty list when hasMore is false. A null response,
        // which only fetchFeed can produce here, reaches the onNext branch and throws
        // IllegalArgumentException.
        if (!hasMore || !noData) {
            if (hasMore && isEmpty) {
                if (friendsFeedResponse != null) {
                    emitter.tryOnError(new FriendsFeedException(friendsFeedResponse, "error by filterEmpty"));
                    TraceSection.end("EmptyRetryManager@4752.refreshListByEmptyRetry$d$1");
                    return;
                }
                throw new IllegalArgumentException("Required value was null.");
            } else if (friendsFeedResponse != null) {
                emitter.onNext(friendsFeedResponse);
                TraceSection.end("EmptyRetryManager@4752.refreshListByEmptyRetry$d$1");
                return;
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } else if (friendsFeedResponse != null) {
            emitter.tryOnError(new FriendsFeedException(friendsFeedResponse, "error by hasMore & empty"));
            TraceSection.end("EmptyRetryManager@4752.refreshListByEmptyRetry$d$1");
            return;
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }
}
