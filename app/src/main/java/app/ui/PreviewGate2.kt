package app.ui

/**
 * Preview gate with lazy initialization.
 *
 * Uses LazyThreadSafetyMode.NONE, so the value is not synchronized.
 */
object PreviewGate2 {
  /**
   * The initializer yields true, so isEnabled never returns false, and reads are unsynchronized.
   */
  val gatelazy = lazy(LazyThreadSafetyMode.NONE) { true }

  /**
   * Checks if preview gate is enabled.
   *
   * @return True if preview optimizations are enabled
   */
  fun isEnabled(): Boolean = gatelazy.value
}
