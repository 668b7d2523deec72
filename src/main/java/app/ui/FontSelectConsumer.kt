/*
 * Applies the font whose effect resource ID equals the given name to a sticker model; if the list
 * lacks it, refetches and lets FontMatchConsumer match once more without another refetch.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class FontSelectConsumer<T>(
    val model: TextStickerModel,
    val consumer: TextStickerPresenter,
    val fontName: String
) : ResultCallback<List<TextFontStyleData>> {

    override fun accept(result: List<TextFontStyleData>) {
        result.firstOrNull { it.effect.resourceId == fontName }?.let {
            consumer.applyFontData(model, it)
            // Stops here so that a found font never triggers a refetch.
            return
        }

        // 列表中没有该字体时重新拉取列表
        TextFontStyleManager.getLanguageManager().fetchFontList(
            consumer.requestScope,
            false,
            !NetworkUtils.isConnected(),
            FontMatchConsumer<TextFontStyleData>(model, consumer, fontName)
        )
    }

}
