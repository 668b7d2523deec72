/*
 * Writes autocut template analytics fields into an EventParams7 bag from template, slot, caption
 * and speed data. Each function takes the target params plus optional inputs, and it skips its
 * keys when an input is null, empty or doesn't match; the functions share no state.
 * putAlgoTemplateId, putDynamicSlotParams and putSpeedVariationType return the same params so
 * calls can be chained, while putTemplateType and putCaptionParams return Unit. putString takes
 * the key first, but putInt and putBoolean take the value first and the key second.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.creative.model.TemplateDynamicSlotModel

object AutoCutParamsWriter {

    // algorithm templates report an empty template id
    @JvmStatic
    fun putAlgoTemplateId(params: EventParams7, templateId: String?, templateType: Int?): EventParams7 = params.apply {
        // Because apply is inline, this return leaves putAlgoTemplateId itself and hands back
        // params with no key written.
        if (templateType == null) return this

        // For example, an algorithm type with id "abc" writes "", while any other type writes
        // templateId as given, which may be null.
        val type = if (templateType == TemplateType.ALGORITHM_TEMPLATE.value)
            ""
        else
            templateId

        putString("autocut_template_id", type)
    }

    @JvmStatic
    fun putDynamicSlotParams(params: EventParams7, dynamicSlot: TemplateDynamicSlotModel?, templateId: String?): EventParams7 = params.apply {
        if (dynamicSlot == null) return@apply
        // Slot data is written only when it belongs to the same template; two null ids also count
        // as a match.
        if (dynamicSlot.templateId != templateId) return@apply
        putInt(dynamicSlot.contentCount, "tt_template_content_cnt")
        putInt(dynamicSlot.reuseContentCount, "tt_template_reuse_content_cnt")
        putString("tt_template_non_replaceable_content_loc", dynamicSlot.nonReplaceableContentLoc)
        putString("tt_template_content_duration", dynamicSlot.contentDuration)
        putBoolean(dynamicSlot.isUseSameContent, "is_use_same_content")
    }

    @JvmStatic
    fun putTemplateType(params: EventParams7, templateType: Int?) : Unit = run {
        // Branches are tested top to bottom, so if a TemplateType value and an EffectTemplateType
        // value were equal, the earlier branch would win; any value not listed falls into the
        // autocut_algo case.
        when (templateType) {
            null -> return

            TemplateType.CUT_SAME.value ->
                params.putString("tt_template_type", TemplateTypeNames.getTemplateTypeName(TemplateType.CUT_SAME))

            TemplateType.PUGC_TEMPLATE.value ->
                params.putString("tt_template_type", TemplateTypeNames.getTemplateTypeName(TemplateType.PUGC_TEMPLATE))

            TemplateType.AIGT.value ->
                params.putString("tt_template_type", TemplateTypeNames.getTemplateTypeName(TemplateType.AIGT))

            EffectTemplateType.SOUND_SYNC_TEMPLATE.value ->
                params.putString("tt_template_type", TemplateTypeNames.getEffectTypeName(EffectTemplateType.SOUND_SYNC_TEMPLATE))

            EffectTemplateType.EFFECT_TEMPLATE.value ->
                params.putString("tt_template_type", TemplateTypeNames.getEffectTypeName(EffectTemplateType.EFFECT_TEMPLATE))

            EffectTemplateType.EFFECT_MUSIC_TEMPLATE.value ->
                params.putString("tt_template_type", TemplateTypeNames.getEffectTypeName(EffectTemplateType.EFFECT_MUSIC_TEMPLATE))

            EffectTemplateType.SLIDESHOW_TEMPLATE.value ->
                params.putString("tt_template_type", TemplateTypeNames.getEffectTypeName(EffectTemplateType.SLIDESHOW_TEMPLATE))

            TemplateType.AI_ALIVE_TEMPLATE.value ->
                params.putString("tt_template_type", TemplateTypeNames.getTemplateTypeName(TemplateType.AI_ALIVE_TEMPLATE))

            TemplateType.AUTO_PICK_TEMPLATE.value ->
                params.putString("tt_template_type", TemplateTypeNames.getTemplateTypeName(TemplateType.AUTO_PICK_TEMPLATE))

            else ->
                params.putString("tt_template_type", "autocut_algo")
        }
    }

    @JvmStatic
    fun putCaptionParams(params: EventParams7, enterFrom: String?, autocutTitles: List<AutoCutTitle?>?): Unit {
        if (autocutTitles.isNullOrEmpty()) return

        val captionText = StringBuilder()
        val captionFontIdText = StringBuilder()
        val originCaptionLocationText = StringBuilder()

        // Builds three parallel joined strings with one entry per title, and separators go only
        // between entries. A null title or field is appended as the text null, so positions stay
        // aligned; two titles with fonts 1 and 2 give "1,2".
        autocutTitles.forEachIndexed { index, autoCutTitle ->
            captionText.append(autoCutTitle?.caption)
            captionFontIdText.append(autoCutTitle?.captionFontId)
            originCaptionLocationText.append(autoCutTitle?.originCaptionLocation)

            if (index != autocutTitles.size - 1) {
                captionText.append("^")
                captionFontIdText.append(",")
                originCaptionLocationText.append(";")
            }
        }

        // Post, edit and publish entries write only font ids and locations under autocut-prefixed
        // keys; any other entry, including null, also writes the caption text.
        when (enterFrom) {
            "enter_video_post_page", "enter_video_edit_page", "publish" -> {
                params.putString("autocut_caption_font_id", captionFontIdText.toString())
                params.putString("autocut_caption_location", originCaptionLocationText.toString())
            }

            else -> {
                params.putString("caption", captionText.toString())
                params.putString("caption_font_id", captionFontIdText.toString())
                params.putString("caption_location", originCaptionLocationText.toString())
            }
        }
    }

    @JvmStatic
    fun putSpeedVariationType(params: EventParams7, speedVariationType: Int?): EventParams7 {
        speedVariationType?.also {
            params.putInt(it, "autocut_speed_variation_type")
        }
        return params
    }
}
