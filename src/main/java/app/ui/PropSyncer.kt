/*
 * Fetches the upload auth key config, stores it in the draft and sets the done flag bit with value
 * 1. An existing config skips the fetch.
 */
package app.ui

class PropSyncer(private val publisher: EffectPrepareConfig) {

    suspend fun run(request: EffectRequest) {
        ToolsLog.info(LogChannel.DEFAULT, "AmeEffectPublisher", "getUploadAuthKey run")

        // 已完成，不重复需要执行
        if (publisher.authKeyConfig != null) {
            ToolsLog.info(LogChannel.DEFAULT, "AmeEffectPublisher", "getUploadAuthKey, has done yet, return")
            return
        }

        // Resets flag bit 1, the stored config and the result before fetching, so a failure leaves
        // the step undone.
        publisher.doneFlags = publisher.doneFlags and 1.inv()
        publisher.authKeyConfig = null
        publisher.taskState.getUploadAuthKeyResult = null

        val result = EffectUploadAuthKeyFactory.fetch().also {
            // The step counts as done only when both the sticker config and the sticker image
            // config are present; otherwise the config stays null.
            if (it.succeeded && it.data?.customStickerConfig != null && it.data?.customStickerImageConfig != null) {
                publisher.doneFlags = publisher.doneFlags or 1
                publisher.authKeyConfig = it.data
            }
        }
        ToolsLog.info(
            LogChannel.DEFAULT,
            "AmeEffectPublisher",
            "getUploadAuthKey, success ${result.succeeded && result.data?.customStickerConfig != null && result.data?.customStickerImageConfig != null}, duration ${result.costMs}," +
                "errorCode ${result.code}, errorMsg ${result.message}"
        )
        // The result is stored and step 1 is reported even when the fetch failed.
        publisher.taskState.getUploadAuthKeyResult = result
        AmePublishReporter.reportPreUploadStep(publisher, request, 1)
    }
}
