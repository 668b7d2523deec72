package app.ui

/** Holds the lazily initialized feature key. */
object FeatureKeyHolder {
  /**
   * The key is constant; the lazy only defers creating it until the first read.
   */
  val featureKey = lazy { "compose_beauty_feature" }
}
