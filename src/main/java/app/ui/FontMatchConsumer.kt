/*
 * Applies to a sticker model the first delivered font whose effect resource ID equals the given
 * ID.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class FontMatchConsumer<T>(
    val model: TextStickerModel,
    val stickerPresenter: TextStickerPresenter,
    val resourceId: String
) : ResultCallback<List<TextFontStyleData>> {

    override fun accept(result: List<TextFontStyleData>) {
        // If no font matches, including on an empty list, nothing is applied.
        result.firstOrNull { it.effect.resourceId == resourceId }?.let {
            stickerPresenter.applyFontData(model, it)
        }
    }

}
