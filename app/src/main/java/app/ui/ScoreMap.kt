/*
 * Pairs an aid string with a float score, compared by value.
 */
package app.ui

data class ScoreMap(
    val aid: String,
    val score: Float,
)
