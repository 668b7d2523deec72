/*
 * Reports a search result-show event for one video of the landing page, reading the flattened
 * feed, keyword and params from the view model's state, which must be a LandingPageData or the
 * cast throws.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.search.pages.result.nimble.landingpage.vm.SearchNimbleLandingPageVM

class AwemeScrollTracker(
    val viewModel: SearchNimbleLandingPageVM,
    val context: Context
) {
    var enabled: Boolean = true

    companion object {
        fun trackAwemeImpression(tracker: AwemeScrollTracker, awemeId: String?) {
            awemeId ?: return
            val data = tracker.viewModel.state as LandingPageData

            val index = data.feedData?.flattenAwemeList?.indexOfFirst { it.aid == awemeId } ?: -1
            // An unknown id stops here only when tracking is disabled; while enabled it falls back
            // to the first video, reported at position 0.
            if (index < 0 && !tracker.enabled) return

            val actualIndex = if (index >= 0) index else 0
            // An empty or missing feed yields null, and nothing is sent.
            val aweme = CollectionUtils3.getOrNull(
                actualIndex,
                data.feedData?.flattenAwemeList
            ) ?: return

            SearchTrackEventHelper.sendResultShowEvent(
                data.params,
                SearchTrackEventHelper.buildTrackParams(
                    null,
                    position = actualIndex,
                    searchItem = aweme,
                    isHistory = "0",
                    groupId = data.feedData?.keyword,
                    category = "video",
                    searchResultId = data.params["search_result_id"],
                    isFirstScreen = data.params["is_first_screen"]
                )
            )
        }
    }
}
