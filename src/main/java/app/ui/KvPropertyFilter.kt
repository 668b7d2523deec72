/*
 * Matches on a key, a value filter and hasKey (default -1).
 */
package app.ui

data class KvPropertyFilter(
    val key: String = "",
    val value: ConversationIdFilter = AnyConversationId,
    val hasKey: Int = -1,
)
