package app.ui

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import java.util.Collections

/**
 * Loads cached skylight items on the io dispatcher and shows them only until request data is
 * ready, logging how long loading took.
 */
class LoadSkylightCoroutine(
    private val model: SkylightListViewModel,
    private val pod: InboxHorizontalTopListCombinePod,
) {
    suspend operator fun invoke() {
        TraceSection.beginFun("SkyLightBridge@845d.handlePagedDiskCache\$1")
        val t0 = System.currentTimeMillis()
        val types = Collections.singletonList(SkylightSource.GENERAL)
        // Processes the paged disk cache on a separate dispatcher and returns the cached items.
        val items = CoroutineHelpers.withContext(
            SkylightDispatchers.io,
            CacheDataProcessing(model, pod, null, types, null),
        ) as List<*>
        LogUtils.i(
            "InboxSkylightPreload",
            "handlePagedDiskCache: processAndGetCacheData cost=${System.currentTimeMillis() - t0}ms, mufItems=${items.size}",
        )
        // Cached items are only shown while the request data is not ready yet.
        if (!SkylightTracker.isRequestDataReady && items.isNotEmpty()) {
            // If there is no cached view or no state, the loaded items are dropped without being
            // shown.
            val view = SkylightTracker.cachedItemView
            val state = view?.state
            state?.setItems(items, null)
        }
        TraceSection.endFun("SkyLightBridge@845d.handlePagedDiskCache\$1")
    }
}
