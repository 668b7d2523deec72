/*
 * Reduces a list of cache entries to a verification record.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import java.util.List;

public interface CacheEntryFilter {
    CacheVerifyRecord filter(List<? extends CacheEntry> list);
}
