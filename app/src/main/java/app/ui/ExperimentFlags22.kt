package app.ui

/** Experiment flags held in lazily initialized values. */
object ExperimentFlags22 {
  val firstlazy = lazy { mapOf<String, Boolean>() }
  /**
   * This is always false, so isEnabled always returns false.
   */
  val secondlazy = lazy { false }

  /** Returns the value of the second flag. */
  fun isEnabled(): Boolean = secondlazy.value
}
