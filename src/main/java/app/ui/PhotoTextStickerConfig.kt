/*
 * Provides a TextStickerView for photo mode, backed by a Video2StickerTextComponent. It resembles
 * the default config but differs in three ways: isPhotoMode is true, there is no event listener,
 * and the line limit follows the component's current edit mode. Text state is read from the
 * component's text edit panel API. The edit config is built lazily once; it ignores taps and
 * always allows input. Other queries return fixed neutral values, and setters do nothing.
 */
package app.ui

import android.graphics.RectF
import android.text.TextWatcher
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class PhotoTextStickerConfig(
    val component: Video2StickerTextComponent
) : TextStickerView {

    override fun getEditConfig(): EditTextStickerConfig {
        return configLazy.value
    }

    override fun getTextState(): TextStickerApplier {
        return component.getTextEditPanelApi()
    }

    /**
     * Returns null, so no tracker is attached, unlike the default config.
     */
    override fun getEventListener(): TextStickerEventListener? = null

    override fun setEditable(index: Int, editable: Boolean): Boolean = false

    override fun isSelectable(index: Int): Boolean = false

    override fun isPhotoMode(): Boolean = true

    override fun getIndex(): Int = -1

    override fun isVisible(): Boolean = false

    override fun findTextIndex(textSticker: TextStickerModel, text: String): Int = 0

    override fun bindModel(textSticker: TextStickerModel, callback: Function0<Unit>) = Unit

    override fun reset() = Unit

    override fun getBounds(): RectF? = null

    override fun getTextWatcher(): TextWatcher? = null

    // Photo-to-sticker mode allows multi-line text
    override fun getMaxLines(): Int {
        // The mode is read on every call, so a mode change takes effect at once. For example,
        // PHOTO2STICKER gives 4, and any other mode gives 1.
        return if (component.getEditMode() == EditMode.PHOTO2STICKER) {
            4
        } else {
            1
        }
    }

    override fun getTextLength(): Int = 0

    override fun getTextFont(): TextFontModel = createDefaultFontModel()

    override fun getTextStyle(): TextEditorCallbacks? = null

    override fun getBackground(): TextTemplateRenderer? = null

    override fun isBold(): Boolean = false

    override fun getTtsVoice(): TTSVoiceModel? = null

    override fun setFontPath(fontPath: String?) = Unit

    override fun applyFont(font: TextFontModel?, index: Int, maxLines: Int) = Unit

    /**
     * Delegates to EffectPlatform.isTextFont with false as the second argument. The text itself is
     * not stored.
     */
    override fun updateText(text: String): Boolean = EffectPlatform.isTextFont(text, false)

    /**
     * Created on the first getEditConfig call. Later calls return the same object.
     */
    val configLazy = lazy {
        object : EditTextStickerConfig {
            override fun singleTap(isTapOnImage: Boolean) = Unit
            override fun canShowInput(): Boolean = true
        }
    }
}
