/*
 * Loads a topic feed when b is true, or an aweme list converted to a response otherwise, and
 * caches non-empty results in ExploreCacheHolder while accessibilityUnitsLogger() returns true.
 * Any Throwable from loading is caught, so the callback still receives Unit and pendingCards is
 * cleared.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse

suspend fun onExploreUgCardShow(
    b: Boolean,
    critical: Long,
    localCallback: String,
    awemeX: ExploreRequest,
    blockNumber: List<String>,
    callback: ValueErrorCollector<Unit>
) {
    TraceSection.begin("ExploreLynxExploreInsertController@cae5.onExploreUgCardShow\$1")
    try {
        val awemeListV3: ExploreTopicAwemeListResponse? = if (b) {
            ExploreTopicFeedRepository.loadTopicFeed(critical, localCallback, awemeX)
        } else {
            val loadAwemeList: ExploreAwemeList = ExploreTopicFeedRepository.loadAwemeList(blockNumber, critical)
            val list = loadAwemeList.items.orEmpty()
            if (list.isNotEmpty()) {
                // Set for any non-empty list, whether or not caching is enabled.
                ExploreCacheHolder.lastTopicId = critical
            }
            critical.takeIf {
                accessibilityUnitsLogger() &&
                        list.isNotEmpty()
            }?.let {
                if (accessibilityUnitsLogger() && list.isNotEmpty()) {
                    ExploreCacheHolder.lastList = loadAwemeList
                }
                ExploreCacheHolder.saveList(critical, loadAwemeList)
            }
            ExploreTopicFeedRepository.toResponse(loadAwemeList)
        }
        // Covers both branches, so a non-empty aweme list is saved once as a list and again as a
        // response.
        if (accessibilityUnitsLogger() && awemeListV3 != null && !awemeListV3.items.isNullOrEmpty()) {
            ExploreCacheHolder.saveResponse(critical, awemeListV3)
        }
        // Reached only when loading succeeds, so after a failure critical stays in pendingTopics.
        ExploreTopicFeedRepository.pendingTopics.remove(critical)
    } catch (e: Throwable) {
        // failures are swallowed; the callback below is still completed
    }
    callback.acceptValue(Unit)
    ExploreTopicFeedRepository.pendingCards.remove(critical)
    TraceSection.end("ExploreLynxExploreInsertController@cae5.onExploreUgCardShow\$1")
}
