/*
 * Ties a start and end position to one MentionKeyData value.
 */
package app.ui

data class Hit(
    val start: Int,
    val end: Int,
    val data: MentionKeyData
)
