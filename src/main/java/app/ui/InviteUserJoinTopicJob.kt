/*
 * Sends one topic invite for several users through the add-yours API.
 */
package app.ui

suspend fun inviteUserJoinTopicJob(
    usersId: List<Long>,
    challengeID: Long,
    source: String?
) {
    TraceLogger.begin("AddYoursServiceImpl@bef3.inviteUserJoinTopic\$2")
    // Ids are comma-joined, so [1, 2] becomes "1,2"; a null source is sent as "0".
    AddYoursApiProvider.getApi().invite(usersId.joinToString(","), challengeID, source ?: "0")
    TraceLogger.end("AddYoursServiceImpl@bef3.inviteUserJoinTopic\$2")
}
