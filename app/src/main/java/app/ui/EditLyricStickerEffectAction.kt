/*
 * Wraps one no-argument onPanelClosed callback for passing as a single value.
 */
package app.ui

data class EditLyricStickerEffectAction(
    val onPanelClosed: () -> Unit
)
