/*
 * Callable singleton that fetches the article sticker asset-config disk cache from the storage
 * object and returns it wrapped in a ValueWrapper2. The work is bracketed by a named trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;

import java.util.concurrent.Callable;

public final class ArticleStickerCacheLoader<V> implements Callable {
    public static final ArticleStickerCacheLoader INSTANCE = new ArticleStickerCacheLoader<>();

    @Override
    public final Object call() {
        TraceTest.beginSection("ArticleStickerStorage@913a.updateConfig$2");
        ArticleStickerStorage.INSTANCE.getClass();
        ArticleStickerStorage.AssetConfigDiskCache assetConfigDiskCache = ArticleStickerStorage.getAssetConfigDiskCache();
        ValueWrapper2 valueWrapper = new ValueWrapper2<>(assetConfigDiskCache);
        // The section is closed before returning, so the trace covers only the lookup and the
        // wrapping.
        TraceTest.endSection("ArticleStickerStorage@913a.updateConfig$2");
        return valueWrapper;
    }
}
