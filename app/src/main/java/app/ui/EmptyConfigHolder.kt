/*
 * Holds one shared empty string list and a lazy wrapper that returns that same list.
 */
package app.ui

internal object EmptyConfigHolder {
  val emptyConfig = emptyList<String>()
  val lazyConfig = lazy { emptyConfig }
}
