/*
 * Holds the bottom bar's UI callbacks; Photo2StickerEditScene's actionsFactory maps each one onto
 * a method of that scene.
 */
package app.ui

data class Photo2StickerBottomBarActions(
    val showEditTextSticker: () -> Unit,
    val showCutout: () -> Unit,
    val backToTrim: () -> Unit,
    val toggleLivePhoto: (Boolean) -> Unit,
    val showOutline: (Boolean) -> Unit,
    val createSticker: (Boolean) -> Unit,
    val toggleLoading: (Boolean) -> Unit,
)
