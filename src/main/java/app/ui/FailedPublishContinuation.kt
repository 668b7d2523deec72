/*
 * Ends the publish for each session in the args and logs each one as a failed publish, all inside
 * one trace section.
 */
package app.ui

internal class FailedPublishContinuation(
    private val args: ShortVideoPublishArgs,
    private val uuid: kotlin.collections.List<String>,
    private val publishType: AIGroupShotMode
) {
    suspend fun invoke() {
        TraceSection.begin("AIGroupShotSender@665.initiateProcess$2$onFailed$1")
        args.sessionIds.forEachIndexed { index, sessionId ->
            val conversation = ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(
                sessionId
            )
            // Sessions and uuids are paired by index, so a session past the end of the uuid list
            // is skipped; for example, three sessions with two uuids finish only the first two.
            val oneUuid = uuid.getOrNull(index) ?: return@forEachIndexed
            GroupShotSenderV2.logInfo("DMPublishManager onFailed. AIGroupShotPublishStatusManager.onPublishFinish. uuid=$oneUuid")
            AiGroupShotPublishManager.onPublishFinish(oneUuid, args.editModel.creationId, publishType)
            // The create flag and template id come from the runtime type of args, so JoinData args
            // send false and null.
            GroupShotSenderV2.logFailedPublish(
                args,
                sessionId,
                args is CreateData,
                conversation?.isGroupChat == true,
                oneUuid,
                (args as? CreateData)?.templateId
            )
        }
        TraceSection.end("AIGroupShotSender@665.initiateProcess$2$onFailed$1")
    }
}
