/*
 * Immutable record of a named value with its score and weight.
 */
package app.ui

data class HostScoreTmp(
    val name: String,
    val value: Float,
    val score: Float,
    val weight: Float,
)
