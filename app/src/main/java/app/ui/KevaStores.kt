/*
 * Three separate Keva repos, each opened lazily on its own first access.
 */
package app.ui

import com.bytedance.keva.Keva

object KevaStores {
  val primaryStore = lazy { Keva.getRepo("primary_store") }
  val sharedStore = lazy { Keva.getRepo("shared_store") }
  val cacheStore = lazy { Keva.getRepo("cache_store") }
}
