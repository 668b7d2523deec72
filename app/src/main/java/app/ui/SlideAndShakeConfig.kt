/*
 * Immutable value holder pairing a position and shake flag with optional scene and string
 * parameters.
 */
package app.ui

data class SlideAndShakeConfig(
    val position: Int,
    val isNeedShake: Boolean,
    val scene: String?,
    val parms: Map<String, String>?,
)
