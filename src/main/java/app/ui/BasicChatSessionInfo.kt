/*
 * Pairs a conversation id with its current search state token.
 */
package app.ui

data class BasicChatSessionInfo(
    val conversationId: String,
    val searchState: Token
)
