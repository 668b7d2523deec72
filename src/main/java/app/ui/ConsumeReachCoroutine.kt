/*
 * Reports consumption of a reach by shortening the conversation id, forwarding the reach details
 * to vibeConsumeReach, and returning its raw result between trace markers.
 */
package app.ui

suspend fun consumeReach(
    conversationId: String,
    fromUid: String,
    toUid: String,
    reachType: String,
    reachIndex: Int,
    reachCount: Int,
    entrance: String
): Any? {
    TraceLogger.begin("InlineMsgRequestWorker@4fda.doWork\$response\$1\$1")
    val shortConversationId = getConversationShortId(conversationId)
    // Entrance is passed fourth, ahead of reachIndex and reachCount, which differs from the
    // parameter order; the result is null when there is no API.
    val result = VibeApiHolder.getApi()?.vibeConsumeReach(
        fromUid,
        toUid,
        reachType,
        entrance,
        reachIndex,
        reachCount,
        shortConversationId
    )
    TraceLogger.end("InlineMsgRequestWorker@4fda.doWork\$response\$1\$1")
    return result
}
