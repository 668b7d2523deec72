package app.ui

/** Holds a lazily initialized key and the pending ids and keys. */
object PendingIdCache {
  val lazyKey = lazy { "pending_ids" }
  /**
   * These are plain mutable sets without locking; concurrent callers must synchronize themselves.
   */
  val pendingIds = mutableSetOf<Int>()
  val pendingKeys = mutableSetOf<String>()
}
