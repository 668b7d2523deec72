/*
 * Callback interface that receives a list of CacheEntry objects through onCacheEntries.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import java.util.List;

public interface CacheEntryListener {
    void onCacheEntries(List<? extends CacheEntry> entries);
}
