/*
 * Fetches a key for the model and config, caches it under that pair unless empty, and calls
 * onComplete on both paths.
 */
package app.ui

/**
 * 预取音频模型：取得结果后写入缓存（结果为空时不写入），最后回调 onComplete。
 */
suspend fun preFetchModelContinuation(modelName: String, configId: String, onComplete: (() -> Unit)?) {
    val key = AudioMetricsKeyFetcher.fetch(modelName, configId)
    if (key.isEmpty()) {
        onComplete?.invoke()
        return
    }
    // A later fetch for the same pair overwrites this entry.
    AudioMetricsKeyFetcher.cache[Pair(modelName, configId)] = key
    onComplete?.invoke()
}
