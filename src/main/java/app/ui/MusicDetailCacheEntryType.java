/*
 * Gson TypeToken subclass that captures the generic type CacheManager.CacheEntry<MusicDetail>, so
 * Gson can handle that parameterized type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.music.cache.CacheManager;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

public final class MusicDetailCacheEntryType extends TypeToken<CacheManager.CacheEntry<MusicDetail>> {
}
