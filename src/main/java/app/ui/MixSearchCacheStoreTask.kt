package app.ui

import com.bytedance.keva.Keva
import com.google.gson.n

/**
 * asyncStoreCacheWithGap
 *
 * @param transform 对待存储的json做转换，返回null时不存储
 * @param rawJson 待存储的json
 */
suspend fun asyncStoreCacheWithGap(
    transform: (n) -> n?,
    rawJson: n,
    searchContentConverter: SearchBffParser
) {
    Trace.begin("MixSearchCacheUtil@d925.asyncStoreCacheWithGap\$1")
    // 延时
    val storageDelay = EcMultiChunkOptConfig.config.storageDelay
    // Waits the configured storage delay, transforms the JSON, fills the in-memory page cache and
    // then writes it to Keva at most once per storage gap.
    DelayHelper2.delay(storageDelay)
    // 转换待存储数据
    val cacheResult = transform(rawJson)
    // A null transform result ends the task without touching the memory cache or Keva.
    cacheResult ?: run {
        Trace.end("MixSearchCacheUtil@d925.asyncStoreCacheWithGap\$1")
        return
    }
    // 解析成页面数据并写入内存缓存
    MixSearchCacheUtil.cachedResponse = runCatching { searchContentConverter.convert(cacheResult, null) }.getOrNull()
    MixSearchCacheUtil.cacheLoaded = true
    MixSearchCacheUtil.storeJob = null

    // 存储频率限制
    var shouldStore = true

    // The check and the timestamp update share one lock so two concurrent tasks cannot both pass
    // the gap. With a 5000 ms gap, a last store at 10000 and now at 12000, the interval is 2000
    // and the write is skipped.
    synchronized(MixSearchCacheUtil) {
        val now = System.currentTimeMillis()
        val interval = now - MixSearchCacheUtil.lastStoreTime
        if (interval < EcMultiChunkOptConfig.config.storageGap) {
            shouldStore = false
        }
        if (shouldStore) {
            MixSearchCacheUtil.lastStoreTime = now
        }
    }

    // 以字符串形式写入Keva
    if (shouldStore) {
        // The raw transformed JSON is stored even if page conversion failed above.
        val jsonText = cacheResult.toString()
        (MixSearchCacheUtil.kevaLazy.value as Keva).storeString("mix_search_chunk_filter_cache", jsonText)
    }
    Trace.end("MixSearchCacheUtil@d925.asyncStoreCacheWithGap\$1")
}
