/*
 * An event that wraps a conversation sync event, which may be null.
 */
package app.ui

data class OnSyncConversationEvent(
    val convSyncEvent: ConversationSyncEvent?
) : AbstractEmptyBase()
