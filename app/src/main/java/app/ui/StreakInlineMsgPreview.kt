/*
 * Pairs a character sequence with a boolean, and equality uses the sequence's own equals.
 */
package app.ui

data class StreakInlineMsgPreview(
    val preview: CharSequence,
    val isFakeMessage: Boolean
)
