/*
 * Describes one effect tab: display name, key, optional red-dot key and custom view resource id.
 */
package app.ui

data class LiveEffectTab(
    val name: String,
    val key: String,
    val tabRedDotKey: String = "",
    val customViewResId: Int = -1
)
