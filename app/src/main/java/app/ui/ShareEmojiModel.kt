/*
 * Holds one suggested emoji together with its reason text.
 */
package app.ui

data class ShareEmojiModel(
    val emoji: String,
    val reason: String,
)
