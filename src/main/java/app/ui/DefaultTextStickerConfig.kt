/*
 * Supplies a fixed, mostly inert TextStickerView backed by a CommentImageEditComponent. Text state
 * comes straight from the component's text edit panel API, while the edit config and the event
 * listener are built lazily on first request and then reused. The remaining queries return
 * constants: not visible, not selectable, not photo mode, one line, default font. Setters and
 * callbacks do nothing, and updateText only asks EffectPlatform whether the text counts as a text
 * font.
 */
package app.ui

import android.graphics.RectF
import android.text.TextWatcher
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class DefaultTextStickerConfig(
    val component: CommentImageEditComponent
) : TextStickerView {

    /**
     * Returns the same instance on every call, because configLazy builds it only once.
     */
    override fun getEditConfig(): EditTextStickerConfig {
        return configLazy.value
    }

    override fun getTextState(): TextStickerApplier {
        return component.getTextEditPanelApi()
    }

    /**
     * Never null here, despite the nullable return type.
     */
    override fun getEventListener(): TextStickerEventListener? {
        return trackerLazy.value
    }

    override fun setEditable(index: Int, editable: Boolean): Boolean = false

    override fun isSelectable(index: Int): Boolean = false

    override fun isPhotoMode(): Boolean = false

    /**
     * Returns -1 on every call, while findTextIndex returns 0 for any input.
     */
    override fun getIndex(): Int = -1

    override fun isVisible(): Boolean = false

    override fun findTextIndex(textSticker: TextStickerModel, text: String): Int = 0

    override fun bindModel(textSticker: TextStickerModel, callback: Function0<Unit>) = Unit

    override fun reset() = Unit

    override fun getBounds(): RectF? = null

    override fun getTextWatcher(): TextWatcher? = null

    override fun getMaxLines(): Int = 1

    override fun getTextLength(): Int = 0

    override fun getTextFont(): TextFontModel = createDefaultFontModel()

    override fun getTextStyle(): TextEditorCallbacks? = null

    override fun getBackground(): TextTemplateRenderer? = null

    override fun isBold(): Boolean = false

    override fun getTtsVoice(): TTSVoiceModel? = null

    override fun setFontPath(fontPath: String?) = Unit

    override fun applyFont(font: TextFontModel?, index: Int, maxLines: Int) = Unit

    /**
     * Stores nothing; the second argument to isTextFont is fixed to false.
     */
    override fun updateText(text: String): Boolean = EffectPlatform.isTextFont(text, false)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one object.
     */
    val configLazy = lazy {
        object : EditTextStickerConfig {
            override fun singleTap(isTapOnImage: Boolean) = Unit
            override fun canShowInput(): Boolean = true
        }
    }

    /**
     * Holds the component and is created only when getEventListener is first called.
     */
    val trackerLazy = lazy {
        TextStickerTrackerAdapter(component)
    }
}
