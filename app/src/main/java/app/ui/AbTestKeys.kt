package app.ui

/** Lazily initialized configuration key for AB testing. */
object AbTestKeys {
  /**
   * The key never changes; the first read runs the default synchronized lazy.
   */
  val keylazy = lazy { "ab_test_config" }
}
