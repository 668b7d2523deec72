/*
 * Fetches the vibe config by shortening the conversation id, calling getVibeConfig with the
 * scene's value, and returning its raw result between trace markers.
 */
package app.ui

suspend fun getConfig(
    conversationId: String,
    fromUid: String,
    toUid: String,
    entrance: MutualFeedScene
): Any? {
    TraceLogger.begin("VibeFeedEntranceRepository@4cf1.operator\$1\$getConfig\$2")
    val shortConversationId = getConversationShortId(conversationId)
    // The result is null when getApi() provides no API.
    val result = VibeApiHolder.getApi()?.getVibeConfig(
        fromUid,
        toUid,
        entrance.value,
        shortConversationId
    )
    TraceLogger.end("VibeFeedEntranceRepository@4cf1.operator\$1\$getConfig\$2")
    return result
}
