/*
 * Bundles three opacity callbacks, each taking a float, and prints them under the name
 * AdjustOpacityPanelSceneActions.
 */
package app.ui

data class AdjustOpacityActions(
    val updateAlpha: (Float) -> Unit,
    val updateAlphaStop: (Float) -> Unit,
    val applyToAll: (Float) -> Unit,
) {
    override fun toString(): String =
        "AdjustOpacityPanelSceneActions(updateAlpha=$updateAlpha, updateAlphaStop=$updateAlphaStop, applyToAll=$applyToAll)"
}
