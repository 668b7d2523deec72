/*
 * Holds draft-related analytics: lists of function names grouped by page, and three static loggers
 * that each fill a fresh EventParams7 and send it through EventTracker43.trackEventAll under a
 * fixed event name. The loggers keep no state between calls; each builds its parameters only from
 * its arguments and the model.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.Collections

object DraftEventLogger {

    val mobLimitRepo: Keva = Keva.getRepo("draft_mob_limit_keva")

    val autoSaveFunctions: List<String> = ListUtils16.toList(
        arrayOf(
            "saveTextVideoFromEdit",
            "clickPopupFromEdit",
            "click_exit_edit_page_auto_save",
            "clickSheetFromEdit",
            "ai_livephoto_cancel_edit_auto_save",
            "ai_livephoto_click_loading_sheet",
            "ai_livephoto_publish_auto_save"
        )
    )

    val publishAutoSaveFunctions: List<String> = ListUtils16.toList(
        arrayOf(
            "autoSaveDraftAfterPublished",
            "saveBeforePublish",
            "clickSaveFromPublish"
        )
    )

    val recordPageEventNames: List<String> = Collections.singletonList("clickPopupFromRecord")

    @JvmStatic
    fun logPostPageFunctionClick(
        model: VideoPublishEditModel,
        functionName: String,
        quitType: String
    ) {

        // getMediaCounts returns a pair read as (videos, pictures); both values are narrowed to
        // Int before logging.
        val pair = PublishEventUtils.getMediaCounts(model)
        val videoCount = pair.first.toInt()
        val picCount = pair.second.toInt()
        val eventParams = EventParams7()
        eventParams.putString("creation_id", model.getCreationId())
        eventParams.putString("shoot_way", model.mShootWay)
        eventParams.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
        // putInt takes the value first and the key second, unlike putString; the draft flag is
        // logged as 1 or 0.
        eventParams.putInt(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        eventParams.putString("content_source", PublishEditHelper3.getContentSourceType(model))
        eventParams.putString("content_type", PublishEditHelper3.getContentTypeStr(model))
        eventParams.putInt(picCount, "pic_cnt")
        eventParams.putInt(videoCount, "video_cnt")
        eventParams.putString("function", functionName)
        // This flag goes out as the string "1" or "0", while is_draft and
        // is_from_multi_photo_special_page go out as ints.
        eventParams.putString("is_from_save_local_popup", if (model.creativeModel.editSaveLocalModel.isFromQuickPublish) "1" else "0")
        eventParams.putString("enter_from", quitType)
        eventParams.putString("content_size", PublishEditHelper2.getSourceSummary(model))
        eventParams.putInt(if (model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0, "is_from_multi_photo_special_page")
        EventTracker43.trackEventAll(
            "post_page_function_click",
            eventParams.params
        )
    }

    @JvmStatic
    fun logEnterDraftSelection(quitType: String, isInLongPress: Boolean) {
        val eventParams = EventParams7()
        // A long press logs long_press; any other entry logs click_select.
        eventParams.putString("action_type", if (isInLongPress) "long_press" else "click_select")
        eventParams.putString("enter_from", quitType)
        EventTracker43.trackEventAll("enter_draft_selection", eventParams.params)
    }

    @JvmStatic
    fun logSelectDraft(params: Int, selectType: String, fromPage: String) {
        val eventParams = EventParams7()
        eventParams.putString("action_type", selectType)
        eventParams.putString("enter_from", fromPage)
        // The int argument is the number of selected drafts, logged as select_count.
        eventParams.putInt(params, "select_count")
        // Only an exact match on shoot_page_edit_tab sets is_from_edit_tab to 1; any other page
        // logs 0.
        eventParams.putInt(if (fromPage == "shoot_page_edit_tab") 1 else 0, "is_from_edit_tab")
        EventTracker43.trackEventAll("select_draft", eventParams.params)
    }
}
