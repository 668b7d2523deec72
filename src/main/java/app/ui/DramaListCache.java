/*
 * Keeps one process-wide map from category id to the drama items gathered for that category.
 * putDramaList skips empty batches. It creates an entry on the first batch; on later batches it
 * builds a new entry that either appends the batch to the cached items or, on refresh, replaces
 * them. It then collects the titles of the stored items.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DramaListCache {
    public static final DramaListCache INSTANCE = new DramaListCache();
    public final ConcurrentHashMap<String, DramaList> dramaLists = new ConcurrentHashMap<>();
    
    public final void putDramaList(
            String categoryId,
            String categoryName,
            List<SeriesCenterItem> dramaList,
            boolean hasMore,
            boolean isRefresh) {
        // An empty batch leaves the cache untouched even when isRefresh is true, so a refresh that
        // returns nothing keeps the old items.
        if (dramaList.isEmpty()) {
            return;
        }
        DramaList cache = dramaLists.get(categoryId);
        if (cache == null) {
            DramaList newList = new DramaList(categoryId, dramaList, categoryName, hasMore);
            dramaLists.put(categoryId, newList);
        } else {
            // Builds a new list and entry instead of changing cache.items in place. Example: 20
            // cached items plus a batch of 10 gives 30, or 10 on refresh. categoryName and hasMore
            // always come from the latest call.
            List<SeriesCenterItem> newList = new ArrayList<>();
            if (!isRefresh) {
                newList.addAll(cache.items);
            }
            newList.addAll(dramaList);
            DramaList newCache = new DramaList(categoryId, newList, categoryName, hasMore);
            dramaLists.put(categoryId, newCache);
        }
        DramaList cache2 = dramaLists.get(categoryId);
        List<Object> titles = null;
        if (cache2 != null) {
            List<SeriesCenterItem> items = cache2.items;
            if (items != null) {
                titles = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                // Each item whose overview is null adds a null title, so titles has exactly one
                // slot per stored item.
                for (SeriesCenterItem dramaInfo : items) {
                    ShortDramaOverview overview = dramaInfo.overview;
                    titles.add(overview != null ? overview.getTitle() : null);
                }
            }
        }
        // 标题列表的字符串结果未被使用
        String.valueOf(titles);
    }
}
