/*
 * Splits entries by age. Entries older than their lifetime are flagged expired and left out. The
 * rest are returned in a record labelled video_expired, together with the number removed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExpiredCacheFilter implements CacheEntryFilter {
    @Override
    public final CacheVerifyRecord filter(List<? extends CacheEntry> itemList) {
        ArrayList arrayList = new ArrayList();
        // One clock reading is used for the whole list, so every entry is judged against the same
        // instant.
        long jCurrentTimeMillis = System.currentTimeMillis();
        Iterator it = itemList.iterator();
        while (it.hasNext()) {
            CacheEntry cacheEntry = (CacheEntry) it.next();
            // Example: now 10,000, created 2,000 and lifetime 7,000 give an age of 8,000, which is
            // over 7,000, so the entry expires; an age equal to the lifetime is kept.
            long lifetime = CacheLifetime.getEntryLifetimeMs(cacheEntry);
            // Expired entries are flagged and dropped.
            if (jCurrentTimeMillis - cacheEntry.creationDate > lifetime) {
                cacheEntry.expired = true;
            } else {
                arrayList.add(cacheEntry);
            }
        }
        // The removed count is the input size minus the kept size. The input list itself is left
        // unchanged, though its expired entries keep their flag.
        return new CacheVerifyRecord("video_expired", arrayList, itemList.size() - arrayList.size());
    }
}
