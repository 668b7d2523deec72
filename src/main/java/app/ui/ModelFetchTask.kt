package app.ui

import android.os.SystemClock

/**
 * Serves the cached models for [urls] first, if there are any, then fetches them.
 *
 * @param urls The URLs of the models to fetch.
 * @param onLoaded Callback invoked with the loaded models and whether they came from the cache.
 * @param onError Callback invoked when fetching fails.
 */
internal class ModelFetchTask(
    private val urls: Array<String>,
    private val timeout: Long,
    private val onLoaded: ((Map<String, ModelFileInfo>, Boolean) -> Unit)?,
    private val onError: (Exception) -> Unit
) {

    fun run() {
        MethodTrace.begin(TRACE_SECTION)
        var servedFromCache = false

        // Fetched models are reported with false, so onLoaded can run twice: once from cache, once
        // fresh.
        val onFetched: (Map<String, ModelFileInfo>) -> Unit = { models ->
            onLoaded?.invoke(models, false)
        }
        // Once cached models were delivered, a failed fetch is swallowed so onError never follows
        // onLoaded.
        val onFailed: (Exception) -> Unit = { e ->
            if (!servedFromCache) {
                onError(e)
            }
        }

        val cached = ModelCacheManager.readCachedModels(urls)
        if (cached.second) {
            SystemClock.elapsedRealtime()
            onLoaded?.invoke(cached.first, true)
            servedFromCache = true
        }

        ModelCacheManager.fetchModels(onFetched, onFailed, urls)
        MethodTrace.end(TRACE_SECTION)
    }

    companion object {
        private const val TRACE_SECTION = "ModelFetcher@5c4a.fetchModelsV2\$1"
    }
}
