/*
 * Holds the settings a FuzzyMatcher is built from, as filled by MatchingStrategyConfigParser;
 * filter may be null.
 */
package app.ui

data class MatchingStrategyConfig(
    val dimension: Int,
    val matcher: OrganizationDataSource,
    val queryPreprocessors: List<TextTransform>,
    val targetPreprocessors: List<TextTransform>,
    val threshold: Double,
    val filter: MatchFilter?,
    // 匹配前的条件，目前始终为 null
    val condition: Any? = null
)
