/*
 * Handles each chunk of an explore feed response in one of two ways. A chunk with hasPendingChange
 * set is processed and remembered in the shared result box; on the first refresh its request id is
 * also persisted. A chunk without that flag is treated as the last one: it is processed, handed to
 * the callback, and merged after the remembered chunk into one new list. The merged list is cached
 * only for refreshes. The result box must be the same instance across calls, because the final
 * merge reads what the earlier call stored.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExploreCardInsertResultStruct;
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExploreFeedRefreshLambda extends Lambda implements Function1<ExploreAwemeList, Unit> {
    /**
     * Only its isPrefetchDone flag is read, and only to decide whether the merged list is cached.
     */
    public final ExploreChunkController repository;
    public final boolean isRefresh;
    public final Aweme aweme;
    public final boolean isPrefetch;
    public final int prefetchMode;
    /**
     * Carries the earlier chunk from the pending-change call to the final call. It is written only
     * in the pending branch, so it never holds the merged list.
     */
    public final ValueBox<ExploreAwemeList> result;
    /**
     * May be null; every use below checks for null first.
     */
    public final Function1<ExploreAwemeList, Unit> callback;

    public ExploreFeedRefreshLambda(ExploreChunkController repo, boolean refresh, Aweme aweme, boolean prefetch, int mode, ValueBox<ExploreAwemeList> result, Function1<? super ExploreAwemeList, Unit> callback) {
        super(1);
        this.repository = repo;
        this.isRefresh = refresh;
        this.aweme = aweme;
        this.isPrefetch = prefetch;
        this.prefetchMode = mode;
        this.result = result;
        this.callback = (Function1<ExploreAwemeList, Unit>) callback;
    }

    @Override
    public Unit invoke(ExploreAwemeList list) {
        // list must not be null, because its flag is read immediately.
        if (list.hasPendingChange) {
            // The last argument here is the global ExploreFeedFlags.enabled value; the final-chunk
            // path passes false instead.
            ExploreChunkController.processItems(list, this.isRefresh, this.aweme, this.isPrefetch, this.prefetchMode, ExploreFeedFlags.enabled);
            // Stored so the final chunk can be merged after it. A second pending chunk would
            // replace the first one.
            this.result.element = list;

            // Handle first refresh logic
            if (this.isRefresh) {
                Keva store = ExploreSession.store;
                // The flag works as a one-shot. When it reads 1, the request id is saved and the
                // flag is reset to 0, so later refreshes leave the stored id alone. A missing key
                // reads as 0 and skips this step.
                if (store.getInt("is_first_refresh", 0) == 1) {
                    store.storeString("request_id", list.getRequestId());
                    store.storeInt("is_first_refresh", 0);
                }
            }

            // Deliver the first full chunk right away when enabled
            if (ChunkCallbackSwitch.isEnabled() && list.sourceType == ChunkWeight.FIRST_FULL_DATA) {
                // In this branch, a chunk of any other source type is not passed to the callback.
                Function1<ExploreAwemeList, Unit> logCallback = callback;
                if (logCallback != null) {
                    logCallback.invoke(list);
                }
            }

            ExploreAsyncLogger logger = ExploreAsyncLogger.INSTANCE;
        } else {
            ExploreChunkController controller = ExploreChunkController.INSTANCE;
            // Process the last chunk
            ExploreChunkController.processItems(list, this.isRefresh, this.aweme, this.isPrefetch, this.prefetchMode, false);

            ExploreAsyncLogger logger = ExploreAsyncLogger.INSTANCE;

            // The callback receives this chunk exactly as it arrived, not the merged list built
            // below.
            Function1 pendingCallback = callback;
            if (pendingCallback != null) {
                pendingCallback.invoke(list);
            }

            // Combine with the earlier chunk
            ExploreAwemeList combinedList = new ExploreAwemeList();
            ValueBox<ExploreAwemeList> resultBox = result;

            // Combine items
            List<ExplorePostItem> combinedItems = new ArrayList<>();
            // Earlier items come first, then this chunk's items, and a null list on either side is
            // skipped. For example, 3 remembered items plus 2 new ones give 5 items in that order.
            // With no remembered chunk, the result holds only the new items.
            ExploreAwemeList existingElement = resultBox.element;
            if (existingElement != null) {
                List<ExplorePostItem> existingItems = existingElement.items;
                if (existingItems != null) {
                    combinedItems.addAll(existingItems);
                }
            }
            List<ExplorePostItem> newItems = list.items;
            if (newItems != null) {
                combinedItems.addAll(newItems);
            }
            combinedList.items = combinedItems;

            // Combine cards
            List<ExploreCardInsertResultStruct> combinedCards = new ArrayList<>();
            // Cards follow the same ordering and null rules as the items above.
            ExploreAwemeList existingElement2 = resultBox.element;
            if (existingElement2 != null) {
                List<ExploreCardInsertResultStruct> existingCards = existingElement2.cards;
                if (existingCards != null) {
                    combinedCards.addAll(existingCards);
                }
            }
            List<ExploreCardInsertResultStruct> newCards = list.cards;
            if (newCards != null) {
                combinedCards.addAll(newCards);
            }
            combinedList.cards = combinedCards;

            // Paging and request metadata come only from this last chunk; the remembered chunk's
            // values are dropped.
            combinedList.hasMore = list.hasMore;
            combinedList.setRequestId(list.getRequestId());
            combinedList.logPb = list.logPb;
            combinedList.isPrefetch = list.isPrefetch;
            combinedList.preloadInfo = list.preloadInfo;

            // Cache combined list
            boolean shouldCache = this.isRefresh &&
                    (this.prefetchMode == PrefetchMode.NO_PREFETCH.getValue() || !this.repository.isPrefetchDone);
            // A refresh in NO_PREFETCH mode caches even after prefetching has finished. A refresh
            // in any other mode caches only while isPrefetchDone is false. A non-refresh never
            // caches.
            if (shouldCache) {
                ExploreCacheHolder.cacheList(this.prefetchMode, combinedList);
                ExploreCacheManager.saveCards(combinedList);
            }
        }
        return Unit.INSTANCE;
    }
}
