/*
 * Lazy factory that returns an LruCache of 200 entries when FeatureFlags2 enables the LRU bit, and
 * null otherwise, so callers must handle a missing cache.
 */
package app.ui;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * LRU缓存工厂
 */
public final class LruCacheFactory extends Lambda implements Function0 {
    /**
     * 构造函数
     */
    public LruCacheFactory() {
        super(0);
    }

    @Override public Object invoke() {
        // 根据功能标志决定是否创建LRU缓存
        if (FeatureFlags2.lruCacheEnabled) {
            return new LruCache(200);  // 创建容量为200的LRU缓存
        }
        return null;  // 如果功能未启用，返回null
    }
}
