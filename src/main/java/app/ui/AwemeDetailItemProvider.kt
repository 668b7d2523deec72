/*
 * Gathers the tracking parameters for a photo-text detail view into a single list.
 * collectEventParams builds the translation dialog object, statistics about the description, the
 * event name, the translation switch value, and translation and OCR info for the current position.
 * It then returns only the entries that are not null.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference

/**
 * 收集图文详情埋点需要用到的参数
 */
class AwemeDetailItemProvider(
    val position: Int,
    val context: Context,
    val aweme: Aweme,
    val translationState: TranslationInputState?,
    val targetLanguage: String?,
    val eventName: String?,
    val switchKey: String?,
    val needTranslate: Boolean
) : EventParamsCollector {

    override fun collectEventParams(eventTypeList: List<Class<out AdsParams>>?): List<EventParam3> {
        val translationService = TranslationServiceProxy.instance
        val translationDialog = translationService.createTranslationDialog(WeakReference(context), aweme, targetLanguage ?: "")
        // This is true only when desc is non-null and StringParser also reports it non-empty.
        val existDesc = aweme.desc.let { it != null && StringParser.isNotEmpty(it) }
        val isTranslatable = AwemeTextUtils.isTranslatable(aweme)
        val isTranslated = translationState?.isTranslated ?: false
        // When translated, the character count comes from the translation state's text, otherwise
        // from the raw description. A null text counts as 0.
        val currentText = if (isTranslated) {
            translationState?.text
        } else {
            aweme.desc
        }
        val beforeChar = currentText?.length ?: 0
        val removeText = if (isTranslated) {
            beforeChar
        } else {
            // When not translated, this is the description length after TextExtraUtils strips the
            // textExtra ranges, so it can be smaller than beforeChar.
            TextExtraUtils.removeTextExtras(aweme.desc ?: "", aweme.textExtra).length
        }
        // The flags are 1 or 0. The "needs translation" flag is 1 only when the item is
        // translatable and needTranslate is set.
        val titleParams = TitleParams(
            if (existDesc) 1 else 0,
            beforeChar,
            removeText,
            if (isTranslatable) 1 else 0,
            if (isTranslatable && needTranslate) 1 else 0,
            AwemeTextUtils.getDescLanguage(aweme)
        )
        val eventParams = EventParams2(
            eventName = eventName ?: "graphic_detail"
        )
        // Every key except "switch_toggle" reads on/off from the Keva service. "switch_toggle"
        // leaves the value null.
        val switchValue = if (switchKey != "switch_toggle") {
            val keva = TranslationKevaHolder.getKevaService()
            if (keva.isEnabled()) "on" else "off"
        } else {
            null
        }
        val switchParams = SwitchParams2(switchKey, switchValue)
        val translationInfo = PhotoModeOcrInfos.getTranslationInfo(aweme)
        val ocrInfos = PhotoModeOcrInfos.getOcrInfos(position, aweme)
        // Null parameters, such as a missing dialog or missing OCR info, are dropped here and not
        // sent.
        return ListUtils.filterNotNull(
            translationDialog, titleParams, eventParams, switchParams, translationInfo, ocrInfos
        )
    }
}
