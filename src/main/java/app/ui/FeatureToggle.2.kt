/*
 * Reports whether DebugUtils marks this as a debug build; the result is cached after the first
 * read.
 */
package app.ui

object FeatureToggle {
  val lazyEnabled = lazy { DebugUtils.isDebugBuild }

  fun isEnabled(): Boolean {
    return lazyEnabled.value
  }
}
