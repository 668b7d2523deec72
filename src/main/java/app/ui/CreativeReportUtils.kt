/*
 * Turns a publish model's AI image creation state and a creative model's capture settings into
 * event parameters on an EventParams7 that the caller supplies. reportAiCreate reads the AI
 * creation data and the text stickers. reportCreativeParams copies countdown, recording and
 * shooting-filter data. Neither method sends an event, so the caller reports the filled parameters
 * afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * @Desc 用于处理 CreativeModel 相关上报
 */
object CreativeReportUtils {
    fun reportAiCreate(model: VideoPublishEditModel, eventParams: EventParams7) {
        // Only the first text sticker whose source type is AI_CREATE is compared with the prompt
        // below; it is null when there is none.
        val textStickerModel =
            model.creativeModel.stickerModel.textStickerModels.firstOrNull { it.sourceType == TextSourceType.AI_CREATE }
        val aiCreateModel = model.creativeModel.aiCreateModel
        // This is written even without AI creation data: it is 1 only when that data exists and is
        // in text-to-image mode, otherwise 0. putInt takes the value before the key, unlike
        // putString.
        eventParams.putInt(if (aiCreateModel?.isText2ImageMode == true) 1 else 0, "is_ai_create")
        if(aiCreateModel != null){
            eventParams.putInt(aiCreateModel.inputPrompt.length, "prompt_length")
            eventParams.putInt(aiCreateModel.generatedCnt, "ai_generate_cnt")
            eventParams.putInt(aiCreateModel.samePromptReGenerateCount, "ai_same_prompt_regenerate_cnt")
            // The position is shifted by one, so a selectedImagePos of 0 is reported as 1.
            eventParams.putInt(aiCreateModel.selectedImagePos.plus(1), "ai_pic_pos")
            // With no AI sticker left the value is "deleted"; sticker text equal to the prompt
            // gives "unedited"; any other text gives "edited".
            eventParams.putString(
                "ai_prompt_edit",
                if (textStickerModel != null) {
                    if (textStickerModel.textStr == aiCreateModel.inputPrompt) "unedited" else "edited"
                } else {
                    "deleted"
                }
            )
            eventParams.putInt(if (PublishSessionState.enableTracking) 1 else 0, "from_is_ai_create")
        }
    }

    fun reportCreativeParams(model: CreativeModel, eventParams: EventParams7) {
        val countdownTypes = model.countDownModel.countDownModes
        // Null lists are left out of the event rather than reported empty; present lists are sent
        // in their toString form.
        if (countdownTypes != null) {
            eventParams.putString("countdown_type_list", countdownTypes.toString())
        }
        val recordingLimitTypes = model.countDownModel.recordingLimitList
        if (recordingLimitTypes != null) {
            eventParams.putString("recording_limit_list", recordingLimitTypes.toString())
        }
        val recordingTypes = model.recordData.recordTypeList
        if (recordingTypes != null) {
            eventParams.putString("record_type_list", recordingTypes.toString())
        }
        val recordResult = model.commonMobModel.recordResult
        // record_result is always written and falls back to "video" when unset.
        eventParams.putString("record_result", recordResult ?: "video")
        val recordFilterIds = model.recordFilterModel.recordFilterIds
        if (recordFilterIds != null) {
            eventParams.putString("shoot_filter_id_list", recordFilterIds)
        }
        val recordFilterLabels = model.recordFilterModel.recordFilterLabels
        if (recordFilterLabels != null) {
            eventParams.putString("shoot_filter_name_list", recordFilterLabels)
        }
        val recordFilterValues = model.recordFilterModel.recordFilterValues
        if (recordFilterValues != null) {
            eventParams.putString("shoot_filter_value_list", recordFilterValues)
        }
        val recordFilterDefaultInfos = model.recordFilterModel.recordFilterDefaultInfos
        // Unlike the filter ids, names and values above, the default flags and tab keys are always
        // written, as an empty string when null.
        eventParams.putString("shoot_filter_is_default_list", recordFilterDefaultInfos ?: "")
        val recordFilterCategoryKeys = model.recordFilterModel.recordFilterCategoryKeys
        eventParams.putString("shoot_filter_tab_list", recordFilterCategoryKeys ?: "")
    }


}
