/*
 * Computes the real-time mode flag only on first access, then reuses it.
 */
package app.ui

object LazyFlagHolder {
    val flagLazy: Lazy<Int> = lazy { BannerRequestSettings.realTimeMode() }
}
