/*
 * Immutable settings that SharePanelTopContainer reads to decide whether and how its banner is
 * shown.
 */
package app.ui

data class SharePanelTopContainerConfig(
    val isShow: Boolean = false,
    val desc: CharSequence? = null,
    val clickSpan: String? = null,
    val clickAction: () -> Unit = {},
    val animationUrl: String? = null,
    val dividerText: String? = null,
    val h5Url: String? = null
)
