package app.ui

/**
 * Pending task registry for managing preload task lifecycle. Uses lazy flags and tracks pending
 * tasks by tag.
 */
object PendingTaskRegistry {
  val firstlazy = lazy { mutableMapOf<Int, String>() }
  val enabledlazy: kotlin.Lazy<Boolean> = lazy { true }
  val keylazy = lazy { "pending_task_registry" }
  /**
   * This is always true, so flushPending always clears every tracked tag's view cache.
   */
  val flushlazy: kotlin.Lazy<Boolean> = lazy { true }
  val pendingTasks: MutableMap<Int, String> = LinkedHashMap()

  /** Flush all pending preload tasks when the flush flag is on. */
  fun flushPending() {
    if (flushlazy.value) {
      // Only the tags are used, and entries stay in pendingTasks after their caches are cleared.
      pendingTasks.keys.forEach { tag -> ViewPreloader.clearViewCache(tag) }
    }
  }

  /** Checks if pending task registry is enabled. */
  fun isEnabled(): Boolean = enabledlazy.value
}
