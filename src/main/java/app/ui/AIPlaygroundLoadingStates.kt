/*
 * Holds the immutable loading-overlay state; the defaults describe a hidden slot with zero
 * progress, no cover and no face.
 */
package app.ui

data class AIPlaygroundLoadingStates(
    val visibility: SlotVisibility = SlotVisibility.HIDE,
    val showOrHideWithAnim: Boolean = false,
    val progress: Float = 0.0f,
    val coverPath: String? = null,
    val showBlur: Boolean? = null,
    val remainTimeMin: Int? = null,
    val hasFace: Boolean = false
)
