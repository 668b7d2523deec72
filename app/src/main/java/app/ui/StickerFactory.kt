package app.ui

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

/**
 * Makes the renderer and the models of one sticker type from the video's interactive stickers.
 * A type that no factory is registered for falls back to this one, which makes neither.
 */
open class StickerFactory {
    open fun createRenderer(): StickerViewHandler<*>? = null

    open fun createStickerModel(struct: InteractStickerStruct): StickerModel? = null
}
