/*
 * Immutable result triple of a path, a dt string and a probability.
 */
package app.ui

data class KVAiResult(
    val path: String,
    val dt: String,
    val prob: Double
)
