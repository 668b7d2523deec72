package app.ui

/**
 * Wraps one callback that takes a single Int argument for updating color.
 */
data class Photo2StickerColorPickerAction(
    val updateColor: (Int) -> Unit
)
