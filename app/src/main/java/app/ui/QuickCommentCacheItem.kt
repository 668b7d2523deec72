/*
 * Quick comment state; both flags start false and the emoji set empty.
 */
package app.ui

data class QuickCommentCacheItem(
    val hasShownAnim: Boolean = false,
    val hasSentComment: Boolean = false,
    val publishedEmojis: Set<String> = emptySet()
)
