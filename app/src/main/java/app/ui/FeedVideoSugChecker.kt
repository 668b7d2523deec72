/*
 * Plain value holder for an aweme id, a source string and a nullable isNonPersonalizedSearch flag.
 */
package app.ui

data class FeedVideoSugChecker(
    val awemeId: String,
    val source: String,
    val isNonPersonalizedSearch: Int?
)
