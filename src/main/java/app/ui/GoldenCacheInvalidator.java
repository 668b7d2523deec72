/*
 * Withdraws feed items whose cache entries were reported invalid. It indexes the invalid entries
 * by key, scans the data layer's current items for those with cache type 2, and for each whose aid
 * matches an invalid key it asks the data layer to withdraw the item and sends a
 * golden_house_video_withdraw report. Nothing happens when the data layer ability or its item list
 * is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.GoldenHouseComponent;
import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class GoldenCacheInvalidator implements CacheEntryListener {

    public final GoldenHouseComponent component;

    @Override
    public final void onCacheInvalid(List<? extends CacheEntry> list) {
        GoldenHouseComponent.LOGGER.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("cache invalid ").append(list)), null);
        LinkedHashMap<String, CacheEntry> linkedHashMap = new LinkedHashMap<>();
        // The capacity uses the list size, or 10 when the size is unknown.
        ArrayList<Pair<String, CacheEntry>> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
        for (CacheEntry cacheEntry : list) {
            arrayList.add(new Pair<>(cacheEntry.key, cacheEntry));
        }
        PairMaps.putAll(arrayList, linkedHashMap);
        DataLayerAbility dataLayerAbility = (DataLayerAbility) this.component.dataLayerAbility.getValue();
        if (dataLayerAbility != null) {
            Iterable<Aweme> items = dataLayerAbility.getItems();
            if (items != null) {
                // The filtered items are copied into a separate list before any update, so
                // updateItem never changes the collection being iterated.
                ArrayList<Aweme> arrayList2 = new ArrayList<>();
                for (Object next : items) {
                    if (CacheTypeCheck.isCacheTypeTwo((Aweme) next)) {
                        arrayList2.add((Aweme) next);
                    }
                }
                for (Aweme aweme : arrayList2) {
                    CacheEntry cacheEntry2 = linkedHashMap.get(aweme.getAid());
                    if (cacheEntry2 != null) {
                        GoldenHouseComponent.LOGGER.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("cache invalid delete ").append(aweme.getAid())), null);
                        // The data layer ability is read again before the update, so the update is
                        // skipped if it is null by then.
                        DataLayerAbility dataLayerAbility2 = (DataLayerAbility) this.component.dataLayerAbility.getValue();
                        if (dataLayerAbility2 != null) {
                            dataLayerAbility2.updateItem(aweme, TokenFactory.of("golden_cache_withdraw"));
                        }
                        Pair[] pairArr = new Pair[3];
                        Aweme aweme2 = cacheEntry2.value;
                        Object obj;
                        if (aweme2 != null) {
                            obj = aweme2.getAid();
                        } else {
                            obj = null;
                        }
                        // group_id comes from the cached aweme, not the feed item, and is null
                        // when the entry has no aweme.
                        pairArr[0] = new Pair<>("group_id", obj);
                        // Lifetime in milliseconds is divided down to whole hours with truncation:
                        // 5,399,999 ms gives 1.
                        pairArr[1] = new Pair<>("cache_shelf_life", Long.valueOf(CacheLifetime.getLifetime(cacheEntry2) / 3600000L));
                        // Age since creation in whole hours: an entry created 7,200,000 ms ago
                        // reports 2.
                        pairArr[2] = new Pair<>("cache_keep_time", Long.valueOf((System.currentTimeMillis() - cacheEntry2.creationDate) / 3600000L));
                        CacheReporter.report("golden_house_video_withdraw", JsonUtils8.fromPairs(pairArr));
                    }
                }
            }
        }
    }

    public GoldenCacheInvalidator(GoldenHouseComponent goldenHouseComponent) {
        this.component = goldenHouseComponent;
    }
}
