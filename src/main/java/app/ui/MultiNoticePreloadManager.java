/*
 * Singleton CacheLock3 subclass that creates a MultiNoticeCache for each account key and scope id
 * and can seed that cache from inbox entrance cells. Preloading is enabled only when the context
 * guard is not active and the preload count setting is at least one. applyPreloadCells takes the
 * first activity cell's preload items, wraps them as the only list of a new NoticeListsResponse,
 * stores it in the current cache and then clears the cache's pending flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceCell;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItems;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListsResponse;

import java.util.Collections;
import java.util.List;

public final class MultiNoticePreloadManager extends CacheLock3 {
    public static final MultiNoticePreloadManager INSTANCE = new MultiNoticePreloadManager();

    public static final String TAG = "MultiNoticePreloadManager";

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    public final NoticeCache2 createCache(String accountKey, String scopeId) {
        return new MultiNoticeCache(accountKey, scopeId);
    }

    @Override
    public final boolean isPreloadEnabled() {
        if (PreloadGuard.isActive() && ContextGuard.matches(AppContextProvider.getContext()))
            return false;
        // Example: a count of 0 disables preloading, while 1 or any higher count enables it.
        return ((Number) PreloadSettingKeys.preloadCount.getValue()).intValue() >= 1;
    }

    public static void applyPreloadCells(MultiNoticePreloadManager noticePreloadManager, List<InboxEntranceCell> entranceCells) {
        // Synchronizes on the manager passed in, while the cache itself is always taken from
        // INSTANCE.
        synchronized (noticePreloadManager) {
            InboxEntranceCell activityCell = null;
            NoticeItems activityPreloadItems = null;
            if (entranceCells != null) {
                // Only the first cell whose isActivity is true is used; later activity cells are
                // ignored.
                for (InboxEntranceCell cell : entranceCells) {
                    if (cell.isActivity()) {
                        activityCell = cell;
                        break;
                    }
                }
                if (activityCell != null) {
                    activityPreloadItems = activityCell.getNoticePreloadItem();
                    if (activityPreloadItems != null) {
                        // If no cache exists yet, the preload items are dropped and nothing else
                        // changes.
                        MultiNoticeCache cache = (MultiNoticeCache) INSTANCE.getCache();
                        if (cache != null) {
                            // The preload items become the single list of the response; the other
                            // three constructor arguments stay null.
                            NoticeListsResponse multiResponse = new NoticeListsResponse(
                                    Collections.singletonList(activityPreloadItems),
                                    null, null, null);
                            cache.setCacheData(multiResponse);
                            // Set only after the data is stored, and only when a cache and preload
                            // items both exist; an empty or null cell list leaves pending
                            // untouched.
                            cache.pending = false;
                        }
                    }
                }
            }
        }
    }
}
