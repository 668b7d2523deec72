package app.ui

import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS186S0000000_11

class LayoutCache {
    val cacheMap: MutableMap<String, CachedLayoutInfo> = if (PhotoModeConfigKt.isConcurrentCacheEnabled()) ConcurrentHashMap() else LinkedHashMap()
    val imageCacheLazy: DeferredValue2<LinkedHashMap<String, ImageLayoutInfo>> = LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(322))

    fun getCached(awemeId: String, ln: String, eventType: String?): CachedLayoutInfo? {
        return cacheMap[buildKey(awemeId, ln, eventType)]
    }
    companion object {
        fun buildKey(awemeId: String?, ln: String?, eventType: String?): String {
            return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(awemeId).append(ln).append(eventType))
        }
    }
}
