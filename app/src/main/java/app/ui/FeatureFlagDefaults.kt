package app.ui

/** Holder for feature flag defaults using thread-safe lazy initialization. */
object FeatureFlagDefaults {
  /**
   * This map is always empty and read-only, so every lookup in it misses.
   */
  val flaglazy = lazy { mapOf<String, Boolean>() }
}
