package app.ui

/** Holder for feature flag overrides using thread-safe lazy initialization. */
object FeatureFlagOverrides {
  /**
   * This map starts empty; overrides exist only after something is put into it.
   */
  val flaglazy = lazy { mutableMapOf<String, Boolean>() }
}
