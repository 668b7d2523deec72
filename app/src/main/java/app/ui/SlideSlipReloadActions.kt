/*
 * Carries one no-argument callback, onReloadButtonClicked, as this data class's only field.
 */
package app.ui

data class SlideSlipReloadActions(
    val onReloadButtonClicked: () -> Unit,
)
