/*
 * Immutable holder for an optional ChatMessage, null unless one is given.
 */
package app.ui

data class StableHeightBindDelegate(
    val bindMessage: ChatMessage? = null
)
