/*
 * Bundles a matcher, its dimension, the source text and a match result.
 */
package app.ui

data class MatchMeta(
    val matcher: OrganizationDataSource,
    val dimension: Int,
    val originalSourceText: String,
    val result: MatchResult4
)
