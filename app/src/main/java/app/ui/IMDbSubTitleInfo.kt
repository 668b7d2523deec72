/*
 * Holds an optional rating and vote count, both null by default.
 */
package app.ui

data class IMDbSubTitleInfo(
    val rating: Float? = null,
    val ratingVotes: Long? = null,
)
