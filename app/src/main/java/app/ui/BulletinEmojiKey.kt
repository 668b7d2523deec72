/*
 * Key pairing an item id with an emoji, equal when both match.
 */
package app.ui

data class BulletinEmojiKey(val itemId: Long, val emoji: String)
