/*
 * Tracks one typing-recommendation session: its random id, times shown, and last trigger text and
 * time.
 */
package app.ui

import java.util.UUID

data class CommentTypingRecSession(
    val sessionId: String = UUID.randomUUID().toString(),
    var shownTimes: Int = 0,
    var lastTriggerText: String? = null,
    var lastTriggerTimestampMs: Long = 0
)
