/*
 * Supplies the top live module for a preload. It first looks for a usable cached module in the
 * coordinator's tab lists. A tab is usable only if its parsed LiveTabMG has contentType 2 and a
 * non-empty interaction module. In that case the modules are cached, the trace is marked "cached"
 * and topLive is returned. Otherwise it builds an Rx chain that fetches in real time on the io
 * scheduler, observes the result on the main thread, and suspends until CoroutineAwaitUtils.await
 * yields a result.
 */
package app.ui

import webcast.api.feed.LiveTab
import webcast.api.feed.LiveTabMG
import webcast.api.feed.TabMGTopLive

// Returns the cached top live module when it has interaction modules, otherwise requests it in real time
object PreloadInteractJobCoroutine {
    suspend fun run(
        skylightState: SkylightState,
        coordinator: HangoutTabCoordinator?,
        timestamp: TimestampValue?,
        key: String,
        dataSource: SkylightDataSource
    ): Any? {
        TraceSection.begin("MultiTopLiveDataCacheManager@22c1.preloadMultiTopLiveData\$1\$interactJob\$1")
        var topLive: TabMGTopLive? = null
        // coordinator is only checked for null, and both lists are read from HangoutTabCoordinator
        // itself. Fallback tabs are consulted only when the landing tabs are null.
        val tabList: List<LiveTab>? =
            (if (coordinator != null) HangoutTabCoordinator.getLandingTabs() else null)
                ?: if (coordinator != null) HangoutTabCoordinator.getFallbackTabs() else null
        tabList?.firstOrNull { it.type == 2 }?.let { tab ->
            try {
                val liveTabMG: LiveTabMG? = GsonProvider.gson.fromJson(tab.content, LiveTabMG::class.java)
                // The comparison with true treats a null topLive or a null interactionModule as
                // unusable.
                if (liveTabMG != null && liveTabMG.contentType == 2 && liveTabMG.topLive?.interactionModule?.isNotEmpty() == true) {
                    MultiTopLiveDataCacheManager.cacheInteractModules(liveTabMG.topLive, "requestInteractModules")
                    Logger.i("MultiTopLive", "MultiTopLive getTopModules: from Skylight onSuccess. scene: preload")
                    topLive = liveTabMG.topLive
                }
            } catch (e: Exception) {
                // Parse failures are only logged, and control falls through to the real-time
                // request.
                Logger.w("MultiTopLiveDataCacheManager", "getTopModuleFromSkylight, catch exception: " + e.message)
            }
        }
        if (topLive != null) {
            timestamp?.moduleTrace?.cacheState = "cached"
            TraceSection.end("MultiTopLiveDataCacheManager@22c1.preloadMultiTopLiveData\$1\$interactJob\$1")
            return topLive
        }
        // Nothing usable in the cache: request the module in real time
        val moduleTrace = timestamp?.moduleTrace
        // This one timestamp is shared by the trace, the subscriber and the pair mapper, so their
        // durations use the same base.
        val fallbackRequestStartTime = System.currentTimeMillis()
        moduleTrace?.onRequestStart(fallbackRequestStartTime)
        val fbObservable = ObservableFactory.create(
            RealtimeFetchSubscriber(dataSource, fallbackRequestStartTime, key, moduleTrace)
        )
            .map(FetchResultMapper.INSTANCE)
            .flatMap(RxPairMapper(key, fallbackRequestStartTime, moduleTrace), false)
            .observeOn(MainThreadSchedulers.mainThread())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribeOn(IoSchedulers.io())
            .doOnNext(TopLiveResultCallback.INSTANCE)
            .doOnError(TopLiveErrorCallback.INSTANCE)
        // The result is returned untyped as Any?.
        val result = CoroutineAwaitUtils.await(ObservableSubscriber2(fbObservable))
        TraceSection.end("MultiTopLiveDataCacheManager@22c1.preloadMultiTopLiveData\$1\$interactJob\$1")
        return result
    }
}
