/*
 * Reads the bitmap capture flag from settings once, on first access.
 */
package app.ui

object FlagConfigHolder {
    val flagLazy = unsafeLazy { SettingsManager.getFgVisualSearchEnableBitmapCaptureInGrootView() }
}
