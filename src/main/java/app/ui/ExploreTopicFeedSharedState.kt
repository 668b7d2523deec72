/*
 * Shared view state holding the recommended topic list, which is empty by default.
 */
package app.ui

data class ExploreTopicFeedSharedState(
    val sharedRecommendTopicList: List<ExploreFeedItem> = listOf()
) : ViewState
