/*
 * Marks each reply stored for the current user as a successful task, then tells the manager the
 * cache is loaded.
 */
package app.ui

/**
 * 加载AI快捷回复本地缓存
 */
private class AIQuickReplyCacheLoader {
  suspend fun loadCacheFromDB() {
    val store = AIInferenceManager.limitFlow.value
    if (store != null) {
      val userId = ServiceLocator.userService().curUserId
      store.loadReplies(userId)?.forEach {
        AIInferenceManager.tasks[it.noticeId] = AIInferenceTask(it.noticeId, TaskStatus.SUCCESS, it.createdAt)
      }
    }
    // Runs even when the store is null.
    AIInferenceManager.onCacheLoaded()
  }
}
