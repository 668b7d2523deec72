/*
 * Reports the end of one publish, keyed by uuid and the edit model's creation id, to
 * AiGroupShotPublishManager and logs it as a failure, all inside one trace section.
 */
package app.ui

internal class FailPublishContinuation(
    private val uuid: String,
    private val args: ShortVideoPublishArgs,
    private val publishType: AIGroupShotMode
) {
    suspend fun invoke() {
        TraceSection.begin("AIGroupShotSender@665.initiateProcess$2$onSuccess$1$1$fail$1$1")
        AiGroupShotPublishManager.onPublishFinish(uuid, args.editModel.creationId, publishType)
        GroupShotSenderV2.logInfo("fail. AIGroupShotPublishStatusManager.onPublishFinish: uuid=$uuid")
        TraceSection.end("AIGroupShotSender@665.initiateProcess$2$onSuccess$1$1$fail$1$1")
    }
}
