/*
 * Top bar flags; the defaults hide both options and set apply-all alpha to zero.
 */
package app.ui

data class EPPanelTopBarState(
    val showOptClose: Boolean = false,
    val showApplyAll: Boolean = false,
    val applyAllEnable: Boolean? = null,
    val applyAllAlpha: Float? = 0.0f,
)
