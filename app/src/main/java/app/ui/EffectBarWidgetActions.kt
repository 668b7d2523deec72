/*
 * Wraps one no-argument hideStickerBar callback for passing as a single value.
 */
package app.ui

data class EffectBarWidgetActions(
    val hideStickerBar: () -> Unit
)
