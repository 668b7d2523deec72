/*
 * Cache entry filter that asks the server for the current status of each cached item and keeps
 * only entries whose status is 0. The returned CacheVerifyRecord holds the filter name, the
 * entries kept and how many were removed. It records the start and end of the check in
 * CacheTimestamps.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.feed.api.FeedCacheForLoadMoreApi;
import com.ss.android.ugc.aweme.feed.api.InspectItemResponse;
import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class ItemStatusChecker implements CacheEntryFilter {

    public final String filterName;

    public ItemStatusChecker() {
        this.filterName = "item_status_change";
    }

    @Override
    public final CacheVerifyRecord filter(List<? extends CacheEntry> list) {
        // An empty list returns at once with zero removed, with no request and no timestamps
        // written.
        if (list.isEmpty()) {
            return new CacheVerifyRecord(this.filterName, list, 0);
        }
        CacheTimestamps.statusCheckStartTime = System.currentTimeMillis();
        // Ids are comma-joined using AidExtractor, so an entry's key wins over its aweme's aid.
        String aids = ListUtils17.joinToString(list, ",", null, null, new AidExtractor(), 30);
        try {
            // Retrofit's execute is synchronous, so this blocks the calling thread until the
            // server replies.
            InspectItemResponse inspectItemResponse = (InspectItemResponse) ((FeedCacheForLoadMoreApi.FeedCacheForLoadMoreService) FeedCacheForLoadMoreApi.service.getValue()).verifyAids(aids).execute().body;
            JsonObject jsonObject = (JsonObject) GsonHelper2.getGson().fromJson(inspectItemResponse.itemStatus, JsonObject.class);
            ArrayList<CacheEntry> arrayList = new ArrayList<>();
            for (CacheEntry next : list) {
                String key = next.key;
                // Resolves the lookup key the same way AidExtractor does, so each entry is matched
                // to the id that was sent.
                if (key.length() <= 0 && 0 == 0) {
                    Aweme aweme = next.value;
                    if (aweme != null) {
                        key = aweme.getAid();
                        if (key == null) {
                            key = "";
                        }
                    } else {
                        key = "";
                    }
                }
                JsonElement element = jsonObject.get(key);
                // An entry is kept only when its id is present with status 0; a missing id or any
                // other value drops it. Given 5 entries of which 3 report 0, 3 are kept and 2
                // counted as removed.
                if (element != null && element.getAsInt() == 0) {
                    arrayList.add(next);
                }
            }
            CacheTimestamps.statusCheckEndTime = System.currentTimeMillis();
            return new CacheVerifyRecord(this.filterName, arrayList, list.size() - arrayList.size());
        } catch (Exception unused) {
            CacheTimestamps.statusCheckEndTime = System.currentTimeMillis();
            return new CacheVerifyRecord(this.filterName, list, 0);
        }
    }
}
