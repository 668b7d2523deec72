/*
 * Runs the combined preload of top modules and, unless a setting disables it, the play feed, then
 * logs what arrived. The top-module request starts first on the IO dispatcher. When the feed is
 * enabled, its request runs alongside as a second async job. Both results are awaited in this
 * coroutine, so the child jobs belong to the caller's scope. onStart and onFinish bracket the
 * work, and onFinish runs on success, on null results and on caught exceptions.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.DisablePreloadHangoutTabFeedDataSetting
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import webcast.api.feed.TabMGTopLive

class PreloadMultiTopLiveData(
    private val onStart: (() -> Unit)?,
    private val onFinish: (() -> Unit)?,
    private val state: SkylightState?,
    private val hangoutTabCoordinator: HangoutTabCoordinator?,
    private val timestamp: TimestampValue?,
    private val sourceKey: String,
    private val skylightDataSource: SkylightDataSource,
    private val feedViewModel: MultiTopLivePlayFeedListViewModel,
    private val pageTag: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceSection.begin("MultiTopLiveDataCacheManager@22c1.preloadMultiTopLiveData$1")
        try {
            if (onStart != null) {
                onStart.invoke()
            }
            // The start time is taken after onStart, so the measured duration covers only the
            // requests.
            val startTime = System.currentTimeMillis()
            val async = coroutineScope.async(
                Dispatchers.IO,
                block = PreloadInteractJobCoroutine(state, hangoutTabCoordinator, timestamp, sourceKey, skylightDataSource)
            )
            // With feed preloading disabled only the top modules are fetched.
            if (DisablePreloadHangoutTabFeedDataSetting.isEnable()) {
                // Awaiting the top-module job ends the timed span: a start of 1000 and a result at
                // 1350 gives 350 ms. A non-null result of another type fails the cast and goes to
                // the catch block.
                val fetchFeedResultAwait = async.await() as TabMGTopLive?
                TopLiveEventTracker.topModuleReqDuration = System.currentTimeMillis() - startTime
                if (fetchFeedResultAwait != null) {
                    Logger20.info("MultiTopLive", "hangoutFragment preloadMultiTopLiveData: Pre-render data ready with " + fetchFeedResultAwait.interactionModule?.size + " topModules," + fetchFeedResultAwait.tabModule?.size + " playTabs")
                } else {
                    Logger20.warn("MultiTopLive", "hangoutFragment preloadMultiTopLiveData: Some pre-render data is null")
                }
                if (onFinish != null) {
                    onFinish.invoke()
                }
            } else {
                // The feed job is launched only after the top-module job has started, so the two
                // requests overlap.
                val deferredCoroutineAsync = coroutineScope.async(
                    Dispatchers.IO,
                    block = PreloadFeedJob(feedViewModel, state, pageTag, timestamp)
                )
                // The duration is recorded before the feed is awaited, so it measures the
                // top-module request alone even while the feed is still loading.
                val fetchFeedResultAwait2 = async.await() as TabMGTopLive?
                TopLiveEventTracker.topModuleReqDuration = System.currentTimeMillis() - startTime
                val list = deferredCoroutineAsync.await()
                // If either result is null, the preload counts as incomplete, which is only
                // logged.
                if (fetchFeedResultAwait2 == null || list == null) {
                    Logger20.warn("MultiTopLive", "hangoutFragment preloadMultiTopLiveData: Some pre-render data is null")
                } else {
                    Logger20.info("MultiTopLive", "hangoutFragment preloadMultiTopLiveData: Pre-render data ready with " + fetchFeedResultAwait2.interactionModule?.size + " topModules," + fetchFeedResultAwait2.tabModule?.size + " playTabs and " + list.size + " playFeedItems")
                }
                if (onFinish != null) {
                    onFinish.invoke()
                }
            }
        } catch (e: Exception) {
            // A failure in either job surfaces at its await and is logged here instead of
            // propagating.
            Logger20.error("MultiTopLive", "hangoutFragment preloadMultiTopLiveData: Preloading failed", e)
            if (onFinish != null) {
                onFinish.invoke()
            }
        }
        // This line is also reached after the catch block, since every Exception is handled above.
        TraceSection.end("MultiTopLiveDataCacheManager@22c1.preloadMultiTopLiveData$1")
    }
}
