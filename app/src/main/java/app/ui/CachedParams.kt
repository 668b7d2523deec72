package app.ui

import java.util.concurrent.ConcurrentHashMap

/** Caches parameters under a lazily initialized key. */
object CachedParams {
  val keylazy = lazy { "auth_key" }
  val paramslazy = lazy { ConcurrentHashMap<String, Map<String, Any?>?>() }
  val pendingKeys = mutableListOf<String>()

  /**
   * Stores the params under the key.
   * 如果map为null，从缓存中移除；否则保存到缓存中
   */
  fun setParams(params: Map<String, Any?>?) {
    // Every call uses the single keylazy key, so it replaces the previous params.
    // ConcurrentHashMap rejects null values, so null removes the entry instead.
    if (params == null) {
      paramslazy.value.remove(keylazy.value)
    } else {
      paramslazy.value[keylazy.value] = params
    }
  }
}
