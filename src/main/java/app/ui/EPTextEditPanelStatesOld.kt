/*
 * Bundles one text edit panel's state into a single immutable value that callers replace via
 * copy().
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * All fields have defaults, so a no-argument call gives a GONE panel with no listener.
 */
data class EPTextEditPanelStatesOld(
    val textStickerModel: TextStickerModel = TextStickerModel(),
    val stickerObjectContainer: StickerObjectContainer = StickerObjectContainer(),
    val editPanelUIState: EditPanelUIState = EditPanelUIState.GONE,
    val stickerEditListener: StickerEditListener? = null
)
