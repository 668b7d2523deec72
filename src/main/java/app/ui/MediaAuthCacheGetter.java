/*
 * Function0 that opens the key-value store named MediaAuthCache from the cache component reached
 * through the owning MediaUploadConfigCache's context. MediaUploadConfigCache passes it to
 * LazyFactory.lazy as its cacheValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MediaAuthCacheGetter extends LambdaBase implements Function0 {
    public final MediaUploadConfigCache owner;

    public MediaAuthCacheGetter(MediaUploadConfigCache mediaUploadConfigCache) {
        super(0);
        this.owner = mediaUploadConfigCache;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.context.getQueueHolder().components.getCacheComponent().getStore().getKeyValueStore("MediaAuthCache");
    }
}
