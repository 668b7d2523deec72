/*
 * Holds one fixed string value, created the first time it is read.
 */
package app.ui

object LazyValueHolderA {
  val lazyValue = lazy { "storage_cache_value" }
}
