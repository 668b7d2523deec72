package app.ui

/** Holds a lazily initialized session setting and a session version counter. */
object SessionSingleton {
  val sessionlazy = lazy { "ttm_session" }
  /**
   * Volatile makes each write visible across threads, but increments are not atomic.
   */
  @Volatile var lastSessionVersion = 0
}
