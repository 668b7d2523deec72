/*
 * Optional title override and a close-icon flag that is off by default.
 */
package app.ui

data class SharePanelHeadLayoutSetting(
    val overrideTitle: String? = null,
    val showCloseIcon: Boolean = false
)
