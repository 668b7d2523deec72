/*
 * Bundles a query's conversations with its hasMore flag and next cursor.
 */
package app.ui

data class ConversationQueryResult(val query: ConversationQuery, val conversations: List<Conversation3>, val hasMore: Boolean, val nextCursor: Long) {
}
