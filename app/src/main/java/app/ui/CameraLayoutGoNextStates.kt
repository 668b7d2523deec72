/*
 * Carries an optional Float loading progress wrapped in ConsumeOnce, null by default.
 */
package app.ui

data class CameraLayoutGoNextStates(
    val showLoadingProgress: ConsumeOnce<Float>? = null
)
