/*
 * Exposes a two-element string array, created lazily on first access.
 */
package app.ui

object LayoutMonitorConfig {
    val CONFIG by lazy { arrayOf("cover", "image_list") }
}
