/*
 * A translation cache for Aweme items, kept in one LruCache9 that every accessor it creates reads
 * and writes.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeTranslationCache extends TranslationCacheBase {
    /**
     * Created with the argument 10, and shared by all CacheStore9 wrappers made below.
     */
    public final LruCache9<String, TranslationCacheValue> cache = new LruCache9<>(10);

    // The key is the aweme id followed by the target language.
    @Override
    public String buildKey(Object item, String targetLanguage) {
        Aweme aweme = (Aweme) item;
        // There is no separator, so aid "123" with language "en" gives the key "123en".
        return StringBuilderPool.release(StringBuilderPool.acquire().append(aweme.getAid()).append(targetLanguage));
    }

    @Override
    public MapAccessor createAccessor(Object item) {
        // The item is ignored, so every item gets an accessor over the same cache.
        return createStorage();
    }

    @Override
    public MapAccessor createStorage() {
        return new CacheStore9((LruCache9) cache);
    }
}
