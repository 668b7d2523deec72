/*
 * Pairs an emoji, possibly null, with a Long expiry time value.
 */
package app.ui

data class CommentUsedEmoji(val expiredTime: Long, val emoji: String?)
