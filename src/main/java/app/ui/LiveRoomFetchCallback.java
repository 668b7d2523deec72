/*
 * Handles the result of a live-tab feed load for one fragment. On success it closes the
 * feed-status tracking, disposes the guarantee and fallback tasks in BottomTabGuaranteeHolder, and
 * detaches the fetcher callback. It then hooks up the skylight listener, resets the tab and, if
 * the view is ready, starts the room and sends the entry report. On error it tears down the same
 * holder state and reports the failure only when the fragment's phantomPending flag is already
 * set.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;
import com.bytedance.android.livesdk.model.FeedItem;
import com.ss.android.ugc.aweme.bottomtab.repo.FeedItemFetcher;
import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;
import com.ss.android.ugc.aweme.bottomtab.ui.LiveRoomWrapperFragment;

import java.util.LinkedHashMap;
import java.util.List;

public final class LiveRoomFetchCallback implements FeedLoadCallback2 {
    public final LiveRoomWrapperFragment fragment;

    public LiveRoomFetchCallback(LiveRoomWrapperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(EnterScene scene, ConfigSource3 result, Long roomId, boolean shouldPlay) {
        this.fragment.guaranteeEnabled = false;

        List<FeedItem> feedItems = result.feedItems;
        boolean hasNoFeedItems;
        if (feedItems == null) {
            hasNoFeedItems = true;
        } else {
            hasNoFeedItems = feedItems.isEmpty();
        }
        // The preload flag is false, and a null or empty item list is reported with status -2.
        LiveFeedTracker.finishFeedTracking(false, hasNoFeedItems);

        // reset guarantee state
        BottomTabGuaranteeHolder.isFallbackShown = true;
        BottomTabGuaranteeHolder.isLoading = false;
        // Each pending task is disposed before its field is nulled, so no holder keeps a live task
        // after a result arrives.
        DisposableTask guaranteeTask = BottomTabGuaranteeHolder.guaranteeHolder;
        if (guaranteeTask != null) {
            guaranteeTask.dispose();
        }
        BottomTabGuaranteeHolder.guaranteeHolder = null;
        BottomTabGuaranteeHolder.isGuaranteeShown = false;
        DisposableTask fallbackTask = BottomTabGuaranteeHolder.fallbackHolder;
        if (fallbackTask != null) {
            fallbackTask.dispose();
        }
        BottomTabGuaranteeHolder.fallbackHolder = null;

        LiveTabDataManager.clearFetcherCallback();

        // The fragment's lazily created skylight listener is attached only when a data source
        // exists; the cast expects a CommonSkylightDataManager.
        SkylightDataSource skylightDataSource = CacheControllerFactory.getSkylightDataSource();
        if (skylightDataSource != null) {
            RefreshListener2 skylightListener = (RefreshListener2) this.fragment.skylightValueLazy.getValue();
            ((CommonSkylightDataManager) skylightDataSource).addDataListener(skylightListener);
        }

        this.fragment.resetLiveTab();

        // startRoom
        List<FeedItem> feedItems2 = result.feedItems;
        FeedExtra extra = result.extra;
        // While the view is not ready, room start, the draw timestamp and the entry report are all
        // skipped here.
        if (this.fragment.viewReady) {

            DisplayUtils3.resetOrientation();

            // The same map handed to startRoom is later passed to report, so any entries it holds
            // by then go into the entry event.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();

            BottomTabRoomManager roomManager = this.fragment.tabPresenter;
            if (roomManager != null) {
                roomManager.startRoom(feedItems2, extra, roomId, this.fragment.enterTime, shouldPlay,
                        this.fragment.latestTrigger, params);
            }

            boolean feedEmpty;
            if (feedItems2 != null && !feedItems2.isEmpty()) {
                feedEmpty = false;
            } else {
                feedEmpty = true;
            }

            RequestType3 requestType = result.requestType;

            LiveEnterTracker enterTracker = LiveFeedTracker.enterTracker;
            // Only the first draw of an entry is stamped.
            if (enterTracker.drawOverTimestamp <= 0L) {
                enterTracker.drawOverTimestamp = System.currentTimeMillis();
            }
            // The flag is true when the item list is null or empty, which report records as
            // show_error 401.
            enterTracker.report(new NetworkErrorReason(feedEmpty), requestType, params);
        }

        // After an insert-type result, a FeedItemFetcher that is still requesting is flagged with
        // isPendingRefresh.
        if (result.requestType == RequestType3.REQ_INSERT) {
            LiveTabDataFetcher fetcher2 = LiveTabDataManager.getFetcher();
            if (fetcher2 instanceof FeedItemFetcher) {
                FeedItemFetcher itemFetcher = (FeedItemFetcher) fetcher2;
                if (itemFetcher != null && itemFetcher.isRequesting) {
                    itemFetcher.isPendingRefresh = true;
                }
            }
        }

    }

    @Override
    public final void onError(EnterScene scene, Throwable error) {
        BottomTabGuaranteeHolder.isFallbackShown = true;
        BottomTabGuaranteeHolder.isLoading = false;
        DisposableTask guaranteeTask = BottomTabGuaranteeHolder.guaranteeHolder;
        if (guaranteeTask != null) {
            guaranteeTask.dispose();
        }
        BottomTabGuaranteeHolder.guaranteeHolder = null;
        BottomTabGuaranteeHolder.isGuaranteeShown = false;
        DisposableTask fallbackTask = BottomTabGuaranteeHolder.fallbackHolder;
        if (fallbackTask != null) {
            fallbackTask.dispose();
        }
        BottomTabGuaranteeHolder.fallbackHolder = null;
        // errorReported and phantomPending together gate the error path. This method acts only if
        // the skylight listener already set phantomPending, and the skylight listener acts only if
        // this flag is set, so whichever arrives second reports.
        this.fragment.errorReported = true;
        if (this.fragment.phantomPending) {
            LiveFeedTracker.reportError(error);
            this.fragment.requestInFlight = false;
            this.fragment.guaranteeEnabled = false;
            this.fragment.resetLiveTab();
            this.fragment.onLoadError(error);
        }
    }
}
