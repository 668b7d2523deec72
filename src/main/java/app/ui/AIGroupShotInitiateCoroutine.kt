/*
 * Reports that publishing has started for a group shot join and then logs the uuid. The publish
 * arguments must be a GroupShotJoinData.
 */
package app.ui

/**
 * Suspend block of the group shot sender: reports the publish start of a joined creation and logs it.
 */
class AIGroupShotInitiateCoroutine(
    private val uuid: Long,
    private val msgData: ShortVideoPublishArgs,
    private val entranceMode: AIGroupShotMode,
    private val conversation: Conversation3
) {

    suspend operator fun invoke() {
        TraceLogger.begin("AIGroupShotSender@665.initiateProcess$1$1$1")
        // The cast throws ClassCastException for any other ShortVideoPublishArgs type, and it does
        // so before anything is reported.
        val joinData = msgData as GroupShotJoinData
        val qualifierName = joinData.creationData.creationId
        val qualifierName2 = joinData.joinMessageId
        // The uuid is passed as text, along with the creation id and the join message id as
        // identifying keys.
        AiGroupShotPublishManager.onStartPublish(
            uuid.toString(),
            qualifierName,
            entranceMode,
            qualifierName2,
            conversation.isGroupChat
        )
        GroupShotSenderV2.logInfo(StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("CreationData.JoinData. AIGroupShotPublishStatusManager.onStartPublish uuid=")
                .append(uuid)
        ))
        TraceLogger.end("AIGroupShotSender@665.initiateProcess$1$1$1")
    }
}
