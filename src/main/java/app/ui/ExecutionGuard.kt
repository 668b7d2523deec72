/*
 * Runs a task later through DelayedExecutor when ForcePreloadOptConfig is not -1. Otherwise it
 * runs the task at once, with threadFlag set to true for the length of the run. hasFlags checks a
 * bit mask against a lazily supplied flag value.
 */
package app.ui

object ExecutionGuard {

  private val lazyFlags = lazy(CacheManager())
  private val lazyHelperA = lazy(ExecutionHelperA())

  @JvmStatic
  fun runGuarded(task: Runnable) {
    val forcePreloadOpt = ForcePreloadOptConfig.value
    if (forcePreloadOpt != -1L) {
      DelayedExecutor.schedule(forcePreloadOpt, DelayedRunnable(task))
      return
    }
    try {
      ExecutionGuard.threadFlag.set(true)
      task.run()
    } finally {
      // The flag is cleared in finally, so it resets even when the task throws.
      ExecutionGuard.threadFlag.set(false)
    }
  }

  val lazyKeyBase = lazy { "execution_guard" }
  private val lazyThreadRunner = lazy(ExecutionHelperB())

  private val lazyOtherRunner = lazy(ExecutionHelperC())
  private val lazyKeyOne = lazy { "debug_execution" }
  private val lazyKeyTwo = lazy { "minimal_execution" }

  private val threadFlag = ThreadFlagLocal()

  /**
   * 标志位是否包含 mask 的全部位
   */
  @JvmStatic
  fun hasFlags(mask: Int): Boolean {
    // For example, flags 6 with mask 2 gives true, but flags 6 with mask 3 gives false.
    return ((lazyFlags.value as Number).toInt() and mask) == mask
  }
}
