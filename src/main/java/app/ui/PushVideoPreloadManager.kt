/*
 * Tracks which videos were preloaded from push notifications and decides whether they may be read
 * back. Each saved video gets a cache_<aid> flag in the push_video_preload repo, next to a size
 * counter and both PreloadSwitch values. PreloadCacheState.currentKey remembers the aid last
 * confirmed by canReadFromDeeplink. Save and read decisions are gated by the save and read
 * switches, which are refreshed from live state at some checks and read from cache at others.
 * State changes are reported through reportState.
 */
package app.ui

object PushVideoPreloadManager: VideoPreloadApi {

    private const val REPO_NAME = "push_video_preload"
    private const val CACHE_SIZE = "cache_size"

    private val saveSwitch by lazy { PreloadSwitch("push_video_preload_save") }
    private val readSwitch by lazy { PreloadSwitch("push_video_preload_read") }

    fun reportState(type: String, state: String, errorInfo: String) {
        EventTracker43.trackEventAll("push_video_preload_state", hashMapOf(
            "type" to type,
            "state" to state,
            "size" to PreloadCacheState.count().toString(),
            "error_info" to errorInfo,
        ))
    }

    override fun saveCache(aid : String, deepLink : String, success: Boolean){
        if (success) {
            KevaRepoCache.putString(REPO_NAME, "cache_${aid}", "1")
            // The size counter is written as PreloadCacheState.count() plus one, and only after a
            // successful save.
            KevaRepoCache.putString(REPO_NAME, CACHE_SIZE, (PreloadCacheState.count() + 1).toString())
        }
        DebugLogger.logTask("PushVideoPreloadManager", SaveCacheLogTask(aid, success, deepLink))
        reportState("save_aweme", if (success) "1" else "0", deepLink)
    }

    override fun isSaveCacheEnabled(): Boolean {
        // Refreshing here persists the live save switch, which canReadFromDeeplink later reads
        // through the cached isEnabled.
        return saveSwitch.refresh().also {
            DebugLogger.debug("PushVideoPreloadManager", "isSaveCacheEnabled: $it")
        }
    }

    override fun canReadFromDeeplink(aid: String): Boolean {
        val saveCacheEnabled = saveSwitch.isEnabled()
        DebugLogger.debug("PushVideoPreloadManager", "isSaveCacheEnabledInternal: $saveCacheEnabled")

        if (saveCacheEnabled) {
            val hasCache = KevaRepoCache.getString(REPO_NAME, "cache_$aid") == "1"
            // currentKey becomes this aid only when its flag exists and is cleared otherwise, so
            // canReadCache can match without another lookup.
            PreloadCacheState.currentKey = if (!hasCache) "" else aid

            if (!hasCache) {
                DebugLogger.debug("PushVideoPreloadManager", "isReadCacheEnabledFromDeeplink: !hasCache , return false");
                return false;
            }

            // The read switch is refreshed only once a cached video exists, and a read event is
            // reported only when the switch is on.
            val enabled = readSwitch.refresh()
            DebugLogger.debug("PushVideoPreloadManager", "isReadCacheEnabledFromDeeplink: $enabled");
            if (enabled) {
                reportState("read", "1", "")
            }
            return enabled;
        } else {
            DebugLogger.debug("PushVideoPreloadManager", "isReadCacheEnabledFromDeeplink: saveCacheDisabled, return false");
            return false;
        }
    }

    override fun canReadCache(aid : String): Boolean {
        val hasCacheKey = PreloadCacheState.currentKey == aid
        // Either the aid confirmed by canReadFromDeeplink or a stored flag counts as cached; the
        // read switch is then taken from cache, not refreshed.
        val hasCache = hasCacheKey || KevaRepoCache.getString(REPO_NAME, "cache_$aid") == "1"
        if (!hasCache) {
            DebugLogger.debug("PushVideoPreloadManager", "isReadCacheEnabled: !hasCache , return false")
            return false
        }

        return readSwitch.isEnabled().also { DebugLogger.debug("PushVideoPreloadManager", "isReadCacheEnabled: $it") }
    }

    override fun deleteAweme(aid : String) {
        val key = "cache_$aid"
        KevaRepoCache.getRepo(REPO_NAME)?.erase(key)
        if (PreloadCacheState.currentKey == aid) PreloadCacheState.currentKey = ""
        // The counter goes down by one but is floored at zero.
        KevaRepoCache.putString(REPO_NAME, CACHE_SIZE, (PreloadCacheState.count() - 1).coerceAtLeast(0).toString())
        if (DebugLogger.isDebugEnabled()) {
            DebugLogger.debugService()?.setPreference("PushVideoPreloadManager", "deleteAweme: $aid, size: ${PreloadCacheState.count()}")
        }
    }

    override fun saveVideo(aid: String, saved: Boolean) {
        // The aid is passed in the error_info field.
        reportState("save_video", if (saved) "1" else "0", aid)
    }

}
