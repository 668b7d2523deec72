/*
 * Saves an AI quick reply for the current user, stamped with the current time; nothing is saved
 * while no store is available.
 */
package app.ui

/**
 * 推理AI快捷回复
 */
private class AIQuickReplyInferenceTask(private val noticeId: String, private val messages: List<String>) {
  suspend fun createInferenceTask() {
    val store = AIInferenceManager.limitFlow.value ?: return
    val userId = ServiceLocator.userService().curUserId
    val currentTime = System.currentTimeMillis()
    val quickReply = AIQuickReply(currentTime, userId, messages, noticeId)
    store.saveReply(quickReply)
  }
}
