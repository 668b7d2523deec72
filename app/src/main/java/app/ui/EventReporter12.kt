package app.ui

import android.os.Bundle
import com.bytedance.ies.nle.editor_jni.NLENode
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * The video editor's event reports. Each report sends its event through EventLogger with the
 * values that its caller passes; the params builders start an event's params (the edit's
 * duration and canvas size where the caller knows them) for the caller to add to. Slot extras
 * keep per-slot counters (durations) as strings on the slot.
 */
object EventReporter12 {
    /** Whether the editor page's open is being tracked, and the id of that tracking. */
    @JvmField
    var isTracking: Boolean = false

    @JvmField
    var trackingId: Int = 0

    /** The scroll listener that the editor page registers while tracking its first frames. */
    @JvmField
    var scrollListener: Any? = null

    @JvmStatic
    fun createParams(duration: Long, editModel: VideoPublishEditModel?, context: Any?, canvasSize: Pair<Int, Int>?): EventParams7 {
        val params = EventParams7.create()
        if (duration >= 0) params.putLong(duration, "duration")
        if (canvasSize != null && canvasSize.first >= 0 && canvasSize.second >= 0) {
            params.putInt(canvasSize.first, "canvas_width")
            params.putInt(canvasSize.second, "canvas_height")
        }
        return params
    }

    @JvmStatic
    fun buildParams(duration: Long, editModel: VideoPublishEditModel?, context: Any?, canvasSize: Pair<Int, Int>?): EventParams7 =
        createParams(duration, editModel, context, canvasSize)

    @JvmStatic
    fun buildEvent(duration: Long, editModel: VideoPublishEditModel?, context: Any?, canvasSize: Pair<Int, Int>?): EventParams7 =
        createParams(duration, editModel, context, canvasSize)

    @JvmStatic
    fun buildMobParams(duration: Long, editModel: VideoPublishEditModel?, context: Any?, canvasSize: Pair<Int, Int>?): EventParams7 =
        createParams(duration, editModel, context, canvasSize)

    @JvmStatic
    fun create(duration: Long, editModel: VideoPublishEditModel?, context: Any?, canvasSize: Pair<Int, Int>?): EventParams7 =
        createParams(duration, editModel, context, canvasSize)

    @JvmStatic
    fun createEventParams(duration: Long, editModel: VideoPublishEditModel?, context: Any?, canvasSize: Pair<Int, Int>?): EventParams7 =
        createParams(duration, editModel, context, canvasSize)

    /** The base params of a performance monitor event, with the caller's extra values. */
    @JvmStatic
    fun getMonitorBaseData(extra: Map<String, Any?>?, editor: Any?): EventParams7 {
        val params = createParams(-1L, null, editor, null)
        extra?.forEach { (key, value) -> if (value != null) params.putString(key, value.toString()) }
        return params
    }

    /** The params of a clip's event: the bundle's string values and the clip's length. */
    @JvmStatic
    fun buildParams(bundle: Bundle?, clipLength: String): EventParams7 {
        val params = EventParams7.create()
        bundle?.keySet()?.forEach { key -> bundle.get(key)?.let { params.putString(key, it.toString()) } }
        params.putString("clip_length", clipLength)
        return params
    }

    private fun send(event: String, editModel: VideoPublishEditModel?, values: Map<String, Any?>) {
        val params = createParams(-1L, editModel, null, null).params as MutableMap<String, Any?>
        values.forEach { (key, value) -> if (value != null) params[key] = value.toString() }
        EventLogger.trackEventAll(event, params)
    }

    @JvmStatic
    fun reportStep(step: String) = send(step, null, emptyMap())

    @JvmStatic
    fun report(editModel: VideoPublishEditModel?, event: String, contentType: String?) =
        send(event, editModel, mapOf("content_type" to contentType))

    @JvmStatic
    fun report(editModel: VideoPublishEditModel?, context: Any?, templateCreate: Boolean) =
        send("enter_adjust_panel", editModel, mapOf("is_template_create" to if (templateCreate) 1 else 0))

    @JvmStatic
    @JvmOverloads
    fun reportEvent(
        event: String,
        editModel: VideoPublishEditModel?,
        context: Any? = null,
        enterMethod: String? = null,
        enable: Boolean = false,
        isMulti: Boolean = false,
        extra: Map<String, Any?>? = null,
        tabName: String? = null,
    ) = send(
        "click_$event",
        editModel,
        (extra ?: emptyMap()) + mapOf("enter_method" to enterMethod, "enable" to if (enable) 1 else 0, "is_multi" to if (isMulti) 1 else 0, "tab_name" to tabName)
    )

    @JvmStatic
    fun reportEvent(
        editModel: VideoPublishEditModel?,
        context: Any?,
        event: String,
        enabled: Boolean,
        effectId: String?,
        effectName: String?,
        tabName: String?,
        categoryName: String?,
        errorMessage: String?,
    ) = send(
        event,
        editModel,
        mapOf("enable" to if (enabled) 1 else 0, "effect_id" to effectId, "effect_name" to effectName, "tab_name" to tabName, "category_name" to categoryName, "error_msg" to errorMessage)
    )

    @JvmStatic
    fun reportAction(editModel: VideoPublishEditModel?, context: Any?, action: String) =
        send("click_sound_edit", editModel, mapOf("action_type" to action))

    @JvmStatic
    fun reportClick(editModel: VideoPublishEditModel?, context: Any?, event: String) = send(event, editModel, emptyMap())

    @JvmStatic
    fun reportDelete(editModel: VideoPublishEditModel?, context: Any?, musicId: String?, isBgm: Boolean) =
        send("delete_music", editModel, mapOf("music_id" to musicId, "is_bgm" to if (isBgm) 1 else 0))

    @JvmStatic
    fun reportVolume(editModel: VideoPublishEditModel?, context: Any?, musicId: String?, isBgm: Boolean) =
        send("change_music_volume", editModel, mapOf("music_id" to musicId, "is_bgm" to if (isBgm) 1 else 0))

    @JvmStatic
    fun reportNoise(editModel: VideoPublishEditModel?, context: Any?, enabled: Boolean) =
        send("click_reduce_noise", editModel, mapOf("to_status" to if (enabled) "on" else "off"))

    @JvmStatic
    fun reportDismiss(editModel: VideoPublishEditModel?, panel: String, confirmed: Boolean, changed: Boolean) =
        send("close_${panel}_panel", editModel, mapOf("is_confirm" to if (confirmed) 1 else 0, "is_changed" to if (changed) 1 else 0))

    @JvmStatic
    fun reportCaptionEditingPanel(editModel: VideoPublishEditModel?, context: Any?, event: String) =
        send("enter_$event", editModel, emptyMap())

    @JvmStatic
    fun reportGuideShow(editModel: VideoPublishEditModel?, context: Any?, templateCreate: Boolean) =
        send("adjust_guide_show", editModel, mapOf("is_template_create" to if (templateCreate) 1 else 0))

    @JvmStatic
    fun reportPlayback(editModel: VideoPublishEditModel?, context: Any?, play: Boolean) =
        send(if (play) "click_play" else "click_pause", editModel, emptyMap())

    @JvmStatic
    fun reportCurveSpeed(editModel: VideoPublishEditModel?, context: Any?, apply: Boolean, isSpeedCurve: Boolean) =
        send(if (apply) "curve_speed_apply" else "curve_speed_cancel", editModel, mapOf("is_curve" to if (isSpeedCurve) 1 else 0))

    @JvmStatic
    fun reportCurveSpeed(editModel: VideoPublishEditModel?, context: Any?, speedName: String?, event: String, enterMethod: String?, tabName: String?) =
        send(event, editModel, mapOf("speed_name" to speedName, "enter_method" to enterMethod, "tab_name" to tabName))

    @JvmStatic
    fun reportCropApply(cropMode: Any?, editModel: VideoPublishEditModel?, context: Any?) =
        send("crop_apply", editModel, mapOf("crop_mode" to cropMode))

    @JvmStatic
    fun reportCropMode(cropMode: Any?, editModel: VideoPublishEditModel?, context: Any?) =
        send("click_crop_mode", editModel, mapOf("crop_mode" to cropMode))

    @JvmStatic
    fun reportCropCancel(editModel: VideoPublishEditModel?, context: Any?) = send("crop_cancel", editModel, emptyMap())

    @JvmStatic
    fun reportCropConfirm(cropMode: Any?, hasCrop: Boolean, editModel: VideoPublishEditModel?, context: Any?) =
        send("crop_confirm", editModel, mapOf("crop_mode" to cropMode, "has_crop" to if (hasCrop) 1 else 0))

    @JvmStatic
    fun reportMove(editModel: VideoPublishEditModel?, segment: Any?, from: String?, to: String?, isAudio: Boolean) =
        send("move_track", editModel, mapOf("from" to from, "to" to to, "is_audio" to if (isAudio) 1 else 0))

    @JvmStatic
    fun reportPublish(editModel: VideoPublishEditModel?, context: Any?, isTemplate: Boolean) =
        send("adjust_publish", editModel, mapOf("is_template" to if (isTemplate) 1 else 0))

    @JvmStatic
    fun reportCost(costTime: Long, editModel: VideoPublishEditModel?, context: Any?) =
        send("editor_pro_export_cost", editModel, mapOf("cost_time" to costTime))

    @JvmStatic
    fun reportResult(errorMessage: String?, costTime: Long, status: Int, errorCode: Int?) =
        send("editor_pro_export_result", null, mapOf("error_msg" to errorMessage, "cost_time" to costTime, "status" to status, "error_code" to errorCode))

    @JvmStatic
    fun reportTrim(currentTime: Long, duration: Long, editModel: VideoPublishEditModel?, source: String?, event: String) =
        send(event, editModel, mapOf("current_time" to currentTime, "duration" to duration, "source" to source))

    @JvmStatic
    fun reportApply(editModel: VideoPublishEditModel?, featureType: String, isShow: Boolean, isSingle: Boolean) =
        send(if (isShow) "${featureType}_apply_show" else "${featureType}_apply", editModel, mapOf("is_single" to if (isSingle) 1 else 0))

    @JvmStatic
    fun reportEditModel(editModel: VideoPublishEditModel?, context: Any?) =
        send("edit_model_state", editModel, emptyMap())

    @JvmStatic
    fun reportEditModel(editModel: VideoPublishEditModel?, context: Any?, changed: Boolean) =
        send("edit_model_state", editModel, mapOf("is_changed" to if (changed) 1 else 0))

    @JvmStatic
    fun reportEdit(
        feature: String,
        editModel: VideoPublishEditModel?,
        context: Any?,
        enterMethod: String?,
        isMulti: Boolean,
        isOverlay: Boolean,
        tabName: String?,
        extra: Map<String, Any?>?,
        flags: Int,
    ) = send(
        "click_$feature",
        editModel,
        (extra ?: emptyMap()) + mapOf("enter_method" to enterMethod, "is_multi" to if (isMulti) 1 else 0, "is_overlay" to if (isOverlay) 1 else 0, "tab_name" to tabName)
    )

    @JvmStatic
    fun reportEdit(
        editModel: VideoPublishEditModel?,
        videoLength: Long,
        viceVideoDuration: Long,
        videoCount: Int,
        hasPlayer: Boolean,
        isDraft: Boolean,
        nleModel: Any?,
        enterFrom: String?,
        isTemplate: Boolean,
        isRestore: Boolean,
    ) = send(
        "enter_video_edit_page",
        editModel,
        mapOf(
            "video_length" to videoLength, "vice_video_duration" to viceVideoDuration, "video_cnt" to videoCount,
            "has_player" to if (hasPlayer) 1 else 0, "is_draft" to if (isDraft) 1 else 0, "enter_from" to enterFrom,
            "is_template" to if (isTemplate) 1 else 0, "is_restore" to if (isRestore) 1 else 0,
        )
    )

    @JvmStatic
    fun logAdjust(event: String, trackParams: Map<String, Any?>?, listKey: String?, adjustType: String?) =
        send(event, null, (trackParams ?: emptyMap()) + mapOf("list_key" to listKey, "adjust_type" to adjustType))

    /** A slot's counter kept as a string extra; 0 when it holds none or no number. */
    @JvmStatic
    fun getLong(slot: NLENode?, key: String): Long = slot?.getExtra(key)?.toLongOrNull() ?: 0L

    @JvmStatic
    fun getLongExtra(slot: NLENode?, key: String): Long = getLong(slot, key)

    @JvmStatic
    fun readSlotDuration(slot: NLENode?, key: String): Long = getLong(slot, key)

    @JvmStatic
    fun setString(slot: NLENode?, key: String, value: String) {
        slot?.setExtra(key, value)
    }

    @JvmStatic
    fun putSlotExtra(slot: NLENode?, key: String, value: String) = setString(slot, key, value)
}
