/*
 * Carries whether the screen was cleared, an optional type and the clear animation mode.
 */
package app.ui

data class ClearScreenLayoutEvent(val cleared: Boolean, val type: String?, val clearMode: ClearScreenAnimation)
