/*
 * Builds and sends a tool performance event for one panel once both timing values are set. It only
 * runs when the debug switch and the enabled flag are on. A counter map in the companion object
 * numbers each report by event name, so counts carry over from one reporter instance to the next.
 * When the photo edit entry is shown and an editor is registered, the event also carries creation,
 * content and track count details from the edit model and editor. Otherwise it starts from an
 * empty parameter set before the shared timing fields are added.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Reports editor tool performance costs for a single panel.
 *
 * When enabled, [reportCost] logs how often the panel has been reported so far along with the
 * first ui frame cost and animation end time, then sends them as a performance event.
 */
class EditPerformanceReporter(
    private val model: VideoPublishEditModel,
    private val isEditorPro: Boolean
) {
    private val eventName = "text_edit"
    private val enabled = true

    /**
     * Both timings start null and must be set by the caller before reportCost sends anything.
     */
    var firstUiFrameCost: Long? = null // 首帧耗时
    var animationEndTime: Long? = null // 反应耗时

    fun reportCost() {
        if (!DebugSwitch.isEnabled()) return
        if (!enabled) return

        // If either timing is still null, the report is dropped before the counter moves.
        if ((firstUiFrameCost != null && animationEndTime != null).not()) return

        // actionCount is the value before this call. The first report logs and sends 0, then the
        // map stores 1, and the next report sends 1.
        val actionCount = eventCounts[eventName] ?: 0
        eventCounts[eventName] = actionCount + 1

        ToolsLog.info(
            EditLogTag.performance,
            "Local_Performance_Log", "mobEvent:${eventName} -----------"
        )
        ToolsLog.info(
            EditLogTag.performance,
            "Local_Performance_Log",
            "mobEvent:${eventName} count:${actionCount}, first ui frame cost: ${firstUiFrameCost}, animation end time:${animationEndTime}"
        )
        ToolsLog.info(
            EditLogTag.performance,
            "Local_Performance_Log",
            "${eventName} resourceList Fetch Cost: ${renderTime as? String}"
        )
        ToolsLog.info(EditLogTag.performance, "Local_Performance_Log", " ----------------- -----------")

        // Maps the event name to the resource_type value, and names not listed pass through
        // unchanged. For example "text_edit" becomes "ep_text_edit", while "crop_panel" and
        // "video_crop" both give "ep_video_crop".
        val resourceType = when (eventName) {
            "filter_panel" -> "ep_filter"
            "inline_caption" -> "ep_caption"
            "video_crop" -> "ep_video_crop"
            "smart_trim_panel" -> "ep_smart_trim"
            "audio_record" -> "ep_audio_record"
            "tts_panel" -> "ep_tts"
            "volume_panel" -> "ep_sound_volume"
            "video_effect_panel" -> "ep_video_effect"
            "sound_effect_panel" -> "ep_sound_effect"
            "adjust_range_panel" -> "ep_video_adjust"
            "video_anim_panel" -> "ep_video_anim"
            "speed_normal_panel" -> "ep_normal_speed"
            "voice_effect" -> "ep_voice_effect"
            "adjust_filter_panel" -> "ep_adjust_filter"
            "sound_adjust_panel" -> "ep_audio_adjust"
            "audio_record_panel" -> "ep_audio_record"
            "magic_panel" -> "ep_magic"
            "sticker_panel" -> "ep_sticker_panel"
            "video_transition" -> "ep_video_transition"
            "inline_caption_font" -> "ep_caption_font"
            "inline_caption_text" -> "ep_caption_text"
            "text_edit" -> "ep_text_edit"
            "crop_panel" -> "ep_video_crop"
            else -> eventName
        }
        // Without the photo edit entry, or with no current editor, the event carries only the
        // common fields added further down.
        val pair = if (VideoEditPageUtils.isPhotoEditEntryShown(model).not()) {
            EventParams7()
        } else {
            val editor = EditorRegistry.current
            if (editor == null) {
                EventParams7()
            } else {
                // first is the video count and second the image count, both read from the current
                // editor's NLE model.
                val trackSlotCount =
                    VideoEditPageUtils.getVideoAndImageCount(EditorUtils.getNleModel(editor), false)
                val videoCount = trackSlotCount.first
                val imageCount = trackSlotCount.second

                val param = EventParams7()
                param.addParam("enter_from", model.enterFrom)
                param.addParam("shoot_way", model.mShootWay)
                param.addParam(
                    "content_source",
                    PublishEditHelper3.getContentSourceType(model)
                )
                param.addParam(
                    "content_type",
                    PublishEditHelper3.getContentTypeStr(model)
                )
                param.addParam("creation_duration", editor.player.duration)
                param.addParam("creation_id", model.creationId)
                param.addParam("is_from_create_template", if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0)
                param.addParam("prop_list", model.stickers ?: "")
                param.addParam("is_gsv_prop", if (model.containBackgroundVideo) 1 else 0)
                val musicOrigin =
                    if (ToastFeatureGate.isEnabled()) MusicOriginResolver.resolveMusicOriginChecked(model) else model.musicOriginWithCheck
                param.addParam("music_selected_from", musicOrigin)
                // Set to 1 when videos and images total more than one. For example, 1 video and 1
                // image gives 1, and 1 video alone gives 0.
                param.addParam(
                    key = "is_multi_content",
                    value = if (videoCount + imageCount > 1) 1 else 0
                )
                param.addParam("video_cnt", videoCount)
                param.addParam("pic_cnt", imageCount)
                param.addParam("is_from_photo_canvas", if (model.editorProModel.fromPhotoCanvas) 1 else 0)
                param.addParam("is_from_edit_tab", if (VideoEditPageUtils.isFromEditTab(model)) 1 else 0)
                // Only a mDraftToEditFrom of 0 sends "general_draft_list"; any other value sends
                // an empty string.
                if (model.mDraftToEditFrom == 0) {
                    param.addParam("draft_way", "general_draft_list")
                } else {
                    param.addParam("draft_way", "")
                }
                // The anchor type is looked up twice and added only when it is neither null nor
                // empty.
                if (EditorProAnchorUtils.getAnchorType(model.creativeModel.editorProSchemeModel).isNullOrEmpty().not()) {
                    param.addParam("ep_anchor_type", EditorProAnchorUtils.getAnchorType(model.creativeModel.editorProSchemeModel))
                }
                // Falls back to "video_edit_page" when the model's enterFrom is null or empty.
                param.addParam(
                    "enter_from",
                    if (model.enterFrom.isNullOrEmpty().not()) model.enterFrom else "video_edit_page"
                )
                param.addParam("music_id", model.musicId)
                param.addParam(
                    "is_from_create_template",
                    if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0"
                )

                param
            }
        }

        // Timings are sent as strings, resource_loading_duration is the literal text "null", and
        // action_count is the pre-increment count.
        pair.let {
            it.addParam("resource_type", resourceType)
            it.addParam("first_ui_frame_duration", firstUiFrameCost.toString())
            it.addParam("resource_loading_duration", "null")
            it.addParam("reaction_duration", animationEndTime.toString())
            it.addParam("is_editor_pro", isEditorPro.formatBoolean())
            it.addParam("action_count", actionCount.toString())
            EventSender.sendEvent("tool_performance_edit_pro_cost_time", it.params)
        }
    }

    var renderTime = 0L

    companion object {
        /**
         * Keyed by event name and shared by every instance for the life of the process.
         */
        private val eventCounts: MutableMap<String, Int> = mutableMapOf()
    }
}
