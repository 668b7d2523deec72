/*
 * Holds the inputs for opening a detail page from search: the search and entry ids, the list of
 * aweme ids, flags for landing and panel behaviour, optional load-more and inflow data, and log
 * parameters.
 */
package app.ui

data class EnterDetailPageRequest(
    val searchId: String,
    val originType: Int,
    val awemeIDs: List<String>,
    val entryAwemeID: String,
    val tokenType: String,
    val isLandingPage: Boolean,
    val needGeneralSearchVideos: Boolean,
    val openInflowKeyframePanel: Boolean,
    val inflowCountAwemes: List<String>?,
    val shouldBackToEntry: Boolean?,
    val loadMoreRequest: LoadMoreRequest?,
    val logParams: Map<String, String>
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
