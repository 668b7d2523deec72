/*
 * State of one button: an icon and a description, shown, enabled and visible by default, with an
 * optional shape.
 */
package app.ui

data class ScalingInputBtnUiState(
    val icon: IconDrawableBuilder,
    val description: String,
    val show: Boolean = true,
    val enabled: Boolean = true,
    val visible: Boolean = true,
    val tuxShape: GradientDrawableBuilder? = null,
)
