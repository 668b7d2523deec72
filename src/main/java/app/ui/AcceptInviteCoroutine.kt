/*
 * Accepts an invite by shortening the conversation id, calling the API's acceptInvite with the
 * scene's value, and returning its raw result between trace markers.
 */
package app.ui

suspend fun acceptInvite(
    conversationId: String,
    fromUid: String,
    toUid: String,
    entrance: MutualFeedScene
): Any? {
    TraceLogger.begin("VibeFeedEntranceRepository@4cf1.operator\$1\$acceptInvite\$2")
    val shortConversationId = getConversationShortId(conversationId)
    // The result is null when getApi() provides no API.
    val result = VibeApiHolder.getApi()?.acceptInvite(
        fromUid,
        toUid,
        entrance.value,
        shortConversationId
    )
    TraceLogger.end("VibeFeedEntranceRepository@4cf1.operator\$1\$acceptInvite\$2")
    return result
}
