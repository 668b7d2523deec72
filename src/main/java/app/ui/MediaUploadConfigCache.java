/*
 * Reads MediaUploadConfig entries stored as JSON in a key-value store, keyed by the current uid,
 * the message client's bizId and the requested number. The store comes from a DeferredValue that
 * the constructor builds with MediaAuthCacheGetter and that getUploadConfig reads.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaUploadConfig;

public final class MediaUploadConfigCache {
    public final DeferredValue cacheValue;
    public final SugarContext context;

    public MediaUploadConfigCache(SugarContext sugarContext) {
        this.context = sugarContext;
        this.cacheValue = LazyFactory.lazy(new MediaAuthCacheGetter(this));
    }

    public final MediaUploadConfig getUploadConfig(int i) {
        try {
            String buildKey = buildKey(i);
            KeyValueStore keyValueStore = (KeyValueStore) this.cacheValue.getValue();
            String json = keyValueStore.getString(buildKey, "");
            // A missing key comes back as the empty-string default, so both null and empty mean no
            // cached config.
            if (json == null || json.length() == 0) {
                return null;
            }
            return (MediaUploadConfig) GsonHolder.INSTANCE.fromJson(json, MediaUploadConfig.class);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * For example, uid 42, bizId 3 and i = 1 give the key "key:42_3_1".
     */
    public final String buildKey(int i) {
        long uid = this.context.getConfig().getUid();
        int bizId = this.context.getConfig().session.getMsgClient().getBizId();
        StringBuilder builder = StringBuilderUtils.obtain().append("key:");
        builder.append(uid);
        builder.append('_');
        builder.append(bizId);
        builder.append('_');
        builder.append(i);
        return StringBuilderUtils.finish(builder);
    }
}
