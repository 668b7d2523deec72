/*
 * Carries the cart page name, source and business type for a preload.
 */
package app.ui

data class PreloadCartExtraInfo(
    val pageName: String,
    val source: String?,
    val bizType: Int = 0
)
