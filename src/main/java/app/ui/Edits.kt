/*
 * Edits gathered for one item: an optional, replaceable image filter and two mutable sticker lists
 * that start empty.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

internal data class Edits(
    var filterInfo: ImageFilterInfo? = null,
    val infoStickers: ArrayList<StickerItemModel> = ArrayList(),
    val textStickers: ArrayList<TextStickerModel> = ArrayList()
)
