/*
 * Runs when the explore topic view is shown. It seeds the view model with cached prefetch items
 * and then applies the Lynx params. Each cached item goes through the aweme service and becomes a
 * PRELOAD feed item carrying the cache's request id and log data. These items replace the view
 * model's list, and the cache's sequence becomes lastSequence. The seen-id set is cleared first on
 * every run, and applyLynxParams runs last whether or not any items were cached.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.explore.ExploreLynxParams
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.CoroutineScope

public class ExploreTopicOnShowCoroutine(
    private val viewModel: ExploreTopicGeneralFeedListViewModel,
    private val constants: ConstantsBase,
    private val params: ExploreLynxParams,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if constants is not an ApplyInterestPrefetchCache.
        val data = (constants as ApplyInterestPrefetchCache)
        val lynx = data.awemeList
        val frame = data.sequence
        // Cleared even when nothing is cached, so ids seen before this showing do not carry over.
        viewModel.seenAwemeIds.clear()

        val effectDebug = lynx.items
        // A null or empty list skips both the replace and the lastSequence update, leaving the
        // current items and sequence as they were.
        if (!effectDebug.isNullOrEmpty()) {
            val awemeService = pluggableSpi(IAwemeService::class.java)
            // Items are dropped when their aweme is null, when the service is not found, or when
            // updateAweme returns null; for example, three cached items with one null aweme yield
            // at most two feed items.
            val itemList = effectDebug.mapNotNull { item ->
                val aweme = item.aweme
                if (aweme != null) {
                    awemeService?.updateAweme(aweme)?.let { modified ->
                        // build modified fields
                        val isLocalLike = modified.isLike
                        val requestId = lynx.requestId
                        val logPb = lynx.logPb
                        val cardType = ExploreCardType.PRELOAD.value
                        ExploreFeedItem(
                            aweme = modified,
                            isLocalLike = isLocalLike,
                            requestId = requestId,
                            logPb = logPb,
                            cardType = cardType,
                            arePreRequestedLike = true
                        )
                    }
                } else {
                    null
                }
            }
            viewModel.replaceItems(itemList, ExploreCardType.PRELOAD, false)
            // Set only after the replace, and only when cached items existed.
            viewModel.lastSequence = frame
        }

        viewModel.applyLynxParams(params)
    }
}
