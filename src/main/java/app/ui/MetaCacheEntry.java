/*
 * Adapts a stored item metadata record into a CacheEntry, copying its id, creation date, sort key,
 * video path, source and shelf life.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;
import com.ss.android.ugc.aweme.feed.ghouse.cache.GCacheItemMeta;

public final class MetaCacheEntry extends CacheEntry {
    public final GCacheItemMeta meta;

    public MetaCacheEntry(GCacheItemMeta gCacheItemMeta) {
        // The entry starts with no item value and with both trailing flags false.
        super(gCacheItemMeta.aid, gCacheItemMeta.creationDate, gCacheItemMeta.sortKey, null, gCacheItemMeta.videoFilePath, gCacheItemMeta.source, gCacheItemMeta.shelfLifeMS, false, false);
        this.meta = gCacheItemMeta;
    }
}
