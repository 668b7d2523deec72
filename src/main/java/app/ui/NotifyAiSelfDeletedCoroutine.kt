/*
 * When posting is allowed, clears the current task id, marks that no model exists and refreshes
 * stickers, ignoring any exception.
 */
package app.ui

private suspend fun notifyAiSelfDeletedCoroutine(argument: AiSelfStickerService) {
    TraceLogger.begin("IMAISelfStickerService@a626.notifyAISelfDeleted$1")
    val isEnable = argument.canPost()
    if (isEnable) {
        try {
            argument.currentTaskId = null
            argument.modelState = AISelfModelState.NO_AI_SELF_MODEL
            argument.updateAiStickers(false, false)
        } catch (_: Exception) {
        }
    }
    TraceLogger.end("IMAISelfStickerService@a626.notifyAISelfDeleted$1")
}
