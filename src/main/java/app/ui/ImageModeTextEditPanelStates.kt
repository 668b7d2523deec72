/*
 * Holds the same panel state as the older states class, plus optional show parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * Default arguments are evaluated per construction, so each instance gets a fresh model and
 * container; params stays null unless supplied.
 */
data class ImageModeTextEditPanelStates(
    val textStickerModel: TextStickerModel = TextStickerModel(),
    val stickerObjectContainer: StickerObjectContainer = StickerObjectContainer(),
    val editPanelUIState: EditPanelUIState = EditPanelUIState.GONE,
    val stickerEditListener: StickerEditListener? = null,
    val params: TextEditViewShowParams? = null
)
