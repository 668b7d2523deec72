/*
 * Handles a new AI self task id: when posting is allowed and the id differs from the stored one,
 * it clears the current user's stickers, records the id, marks the model as generating and
 * refreshes stickers.
 */
package app.ui

private suspend fun notifyAiSelfCreatedCoroutine(argument: AiSelfStickerService, `$postData`: String) {
    TraceLogger.begin("IMAISelfStickerService@a626.notifyAISelfCreated$1")
    val isEnable = argument.canPost()
    if (isEnable) {
        val lastID = argument.kevaRepo.getString("dm_triggered_task_id", null)
        val isNeedCleanCache = lastID != `$postData`
        if (isNeedCleanCache) {
            // If deleting fails it returns before saving the id, so the same id is tried again
            // next time.
            try {
                argument.store.deleteUser(ServiceLocator.getAccountService().curUserId ?: "")
            } catch (exception: Exception) {
                TraceLogger.end("IMAISelfStickerService@a626.notifyAISelfCreated$1")
                return
            }
            try {
                argument.currentTaskId = `$postData`
                argument.kevaRepo.storeString("dm_triggered_task_id", `$postData`)
                argument.modelState = AISelfModelState.AI_SELF_MODEL_GENERATING
                argument.updateAiStickers(false, false)
            } catch (_: Exception) {
            }
        }
    }
    TraceLogger.end("IMAISelfStickerService@a626.notifyAISelfCreated$1")
}
