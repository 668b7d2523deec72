/*
 * Implements the article sticker service. Its publisher, storage and consumer are obtained through
 * deferred values, each built by its own factory function. Clearing the cache resets the storage's
 * three cached values to null and empties its cache map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.IArticleStickerService;
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;

public final class ArticleStickerServiceImpl implements IArticleStickerService {

    public final PreconnectGate preconnectGate = new PreconnectGate(true);

    /**
     * The publisher factory receives this service, so the publisher it builds holds a reference
     * back to it.
     */
    public final DeferredValue2 publisherLazy = LazyFactory2.createLazy(new PublisherFactory(this));

    public final DeferredValue2 storageLazy = LazyFactory2.createLazy(new StorageFactory());

    public final DeferredValue2 consumerLazy = LazyFactory2.createLazy(new ConsumerFactory());

    /**
     * 获取存储
     */
    public final ArticleStickerStorage getStorage() {
        return (ArticleStickerStorage) storageLazy.getValue();
    }

    /**
     * 消费者
     */
    @Override
    public final ArticleStickerConsumer getConsumer() {
        return (ArticleStickerConsumer) consumerLazy.getValue();
    }

    /**
     * 清除缓存
     */
    @Override
    public final void clearCache() {
        // Calls getStorage first, which forces the storage's deferred value, and only then resets
        // the storage's static caches.
        getStorage().getClass();
        ArticleStickerStorage.assetCache.setValue(null);
        ArticleStickerStorage.enableCache.setValue(null);
        ArticleStickerStorage.enableStateCache.setValue(null);
        ArticleStickerStorage.getCache().clear();
    }

    /**
     * 发布者
     */
    @Override
    public final ArticlePublisher getPublisher() {
        return (ArticlePublisher) publisherLazy.getValue();
    }

}
