/*
 * Recommendation source event that carries newly available typing recommendation data.
 */
package app.ui

internal data class RecommendationAvailable(
    val data: TypingRecommendationData
) : TypingRecommendationSource
