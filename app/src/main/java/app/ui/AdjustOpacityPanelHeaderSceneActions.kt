/*
 * Carries one no-argument callback, onCloseBtnClick, as this data class's only field.
 */
package app.ui

data class AdjustOpacityPanelHeaderSceneActions(
        val onCloseBtnClick: () -> Unit
)
