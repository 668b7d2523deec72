package app.ui

/**
 * Cold launch gate with lazy initialization.
 *
 * Uses LazyThreadSafetyMode.NONE, so the value is not synchronized.
 */
object ColdLaunchGate {
  /**
   * This is always true, so isEnabled always returns true; reads are unsynchronized.
   */
  val gatelazy = lazy(LazyThreadSafetyMode.NONE) { true }

  /**
   * Checks if cold launch gate is enabled.
   *
   * @return True if cold launch optimizations are enabled
   */
  fun isEnabled(): Boolean = gatelazy.value
}
