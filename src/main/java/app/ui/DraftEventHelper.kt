/*
 * Marks analytics event names as publish-flow events and clears the stored page and play fields
 * for a draft when it loads. Both methods combine a built-in list with configured values or loaded
 * ids from elsewhere.
 */
package app.ui

import com.ss.android.ugc.aweme.lancet.PlayerGroupIdRecorderData

// 类
object DraftEventHelper {
    // 属性
    val publishEventNames = ListUtils16.asList("shoot", "publish", "publish_finish", "enter_video_shoot_page", "record_video", "click_upload_entrance", "enter_video_edit_page", "enter_video_post_page", "click_save_local_on_edit_page", "save_draft", "draft_save", "stay_time", "prop_entrance_show", "click_prop_entrance", "change_record_mode", "enter_text_edit_page", "click_text_next_button", "enter_text_style_edit_page")
    // 办法
    fun isPublishEvent(eventName: String?): Boolean {
        // A null name gives false, and a null configured array counts as empty. "save_draft"
        // matches the built-in list, while any other name matches only if the configured array
        // contains it.
        val eventName = eventName ?: return false
        var value = PublishAnalyticsCreationTrackerExtensionHolder.publishAnalyticsCreationTrackerExtension.getValue() as Array<out Any?>?
        if (value == null) {
            value = emptyArray<String>()
        }
        val publicKeys = value
        return publishEventNames.contains(eventName) || ArrayUtils.indexOf(eventName, publicKeys) >= 0
    }

    fun resetDraftRecord(eventName: String?, id: String?) {
        // This acts only on "draft_load" with a non-null id, and skips any id already in
        // loadedIds. Otherwise every page, play, author and request field of that id's record is
        // set to "".
        if (eventName == "draft_load" && id != null) {
            if (CreationIdHelper.loadedIds().contains(id)) {
                return
            }
            val data: PlayerGroupIdRecorderData = CreationIdHelper.getRecorderData(id)
            data.lastPlayGid = ""
            data.lastPagePlayGid = ""
            data.lastPageName = ""
            data.prePagePlayGid = ""
            data.prePageName = ""
            data.authorId = ""
            data.requestId = ""
        }
    }
}
