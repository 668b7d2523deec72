package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, per instance, a map from category id to the MyListTabItem entries gathered for that
 * category. putDramaList always appends: the first batch is stored as given, and each later batch
 * is copied after the cached items into a new MyListTabInfo. It then collects the titles of the
 * result.
 */
public final class DramaListCacheV1 {
    public final ConcurrentHashMap<String, MyListTabInfo> dramaLists = new ConcurrentHashMap<>();
    
    public final void putDramaList(
            String categoryId,
            String categoryName,
            List<MyListTabItem> dramaList,
            boolean hasMore
    ) {
        // There is no empty-batch check and no refresh mode, so an empty batch still replaces the
        // entry and updates categoryName and hasMore.
        MyListTabInfo cache = dramaLists.get(categoryId);
        if (cache == null) {
            MyListTabInfo newList = new MyListTabInfo(dramaList, categoryName, hasMore);
            dramaLists.put(categoryId, newList);
        } else {
            List<MyListTabItem> newList = new ArrayList<>();
            // Example: 15 cached items plus a batch of 5 gives a new 20-item list, with the old
            // items kept in front.
            newList.addAll(cache.items);
            newList.addAll(dramaList);
            MyListTabInfo newCache = new MyListTabInfo(newList, categoryName, hasMore);
            dramaLists.put(categoryId, newCache);
        }
        MyListTabInfo cache2 = dramaLists.get(categoryId);
        List<Object> titles = null;
        if (cache2 != null) {
            List<MyListTabItem> items = cache2.items;
            if (items != null) {
                titles = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                // A null overview adds a null title, one slot per item.
                for (MyListTabItem dramaInfo : items) {
                    ShortDramaOverview overview = dramaInfo.overview;
                    titles.add(overview != null ? overview.getTitle() : null);
                }
            }
        }
        // 标题列表的字符串结果未被使用
        String.valueOf(titles);
    }
}
