/*
 * Value holder pairing an apply flag and target size with a text reason.
 */
package app.ui

data class ResizeDecision(
    val shouldApply: Boolean,
    val width: Int,
    val height: Int,
    val reason: String
)
