package app.ui

/**
 * Startup performance monitoring gate with lazy initialization.
 *
 * Uses LazyThreadSafetyMode.NONE, so the value is not synchronized.
 */
object StartupGate2 {
  /**
   * This is always true. It is unsynchronized, so racing first reads may run the initializer more
   * than once.
   */
  val gatelazy = lazy(LazyThreadSafetyMode.NONE) { true }

  /** Checks if startup performance monitoring is enabled. */
  fun isEnabled(): Boolean {
    return gatelazy.value
  }
}
