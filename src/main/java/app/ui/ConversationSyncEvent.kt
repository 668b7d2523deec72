/*
 * Holds one sync result: the assigned short id, the conversation, the error and the request
 * timing.
 */
package app.ui

data class ConversationSyncEvent(
    val assignedConvShortId: Long?,
    val conversation: Conversation3?,
    val error: ApiError2?,
    val requestTracker: SendTiming?
)
