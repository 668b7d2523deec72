/*
 * Holds the hashtag edit fields; tagSources falls back to "search" when a caller leaves it out.
 */
package app.ui

data class EditHashtagMobParams(
    val enterMethod: String,
    val tagContent: String,
    val tagSources: String = "search",
)
