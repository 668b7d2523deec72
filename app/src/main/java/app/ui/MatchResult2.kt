/*
 * Holds a match score plus the matched index ranges; toString prints both.
 */
package app.ui

import kotlin.ranges.IntRange

data class MatchResult2(
    val score: Double,
    val ranges: List<IntRange>
) {
    override fun toString(): String = "MatchResult(score=$score, ranges=$ranges)"
}
