/*
 * Builds analytics parameter sets for the quick-share button and sends them through
 * EventTracker.trackEventAll as either quick_share_button or recall_quick_share_button. Both
 * methods take chat_type and to_user_id from the contact's kind and work out strategy_type the
 * same way. Each method ends by copying every pitayaExtra entry as a string, so an extra key that
 * repeats an earlier parameter name is written after it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

object QuickShareEventReporter {

    @JvmStatic
    fun reportQuickShareButton(
        isShowOnly: Boolean,
        awemeId: String?,
        author: String?,
        groupId: String?,
        shareType: String?,
        contactItem: IMContact?,
        triggerSource: String?,
        isUseDefault: Boolean?,
        pitayaExtra: Map<String, Any>?
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", shareType)
        b.putSanitized("action_type", if (isShowOnly) "show" else "click")
        b.putSanitized("trigger", groupId)
        // An IMUser adds its uid and a private chat type, and an IMConversation adds its
        // conversation id and a group chat type; any other contact, or null, adds neither key.
        if (contactItem is IMUser) {
            b.putSanitized("to_user_id", contactItem.uid)
            b.putString("chat_type", "private")
        } else if (contactItem is IMConversation) {
            b.putSanitized("to_user_id", contactItem.conversationId)
            b.putString("chat_type", "group")
        }
        b.putSanitized("content_type", "video")
        // use_default is 1 only when isUseDefault is true; false and null both give 0.
        b.putInt(if (isUseDefault == true) 1 else 0, "use_default")
        val i = isUseDefault
        // strategy_type is "default" when isUseDefault is true. Otherwise it is the extra map's
        // strategy_type value as text, or an empty string when the map or the key is missing.
        val strategyType = if (i == true) "default" else {
            pitayaExtra?.get("strategy_type")?.toString() ?: ""
        }
        b.putSanitized("strategy_type", strategyType)

        b.putSanitized("group_id", awemeId)
        b.putSanitized("author_id", author)
        b.putSanitized("pitaya_trace_id", triggerSource)

        if (pitayaExtra != null) {
            for (entry in pitayaExtra.entries) {
                b.putString(entry.key, entry.value.toString())
            }
        }

        EventTracker.trackEventAll("quick_share_button", b.params)
    }

    @JvmStatic
    fun reportRecallQuickShare(
        isShow: Boolean,         
        groupId: String?,
        authorId: String?,
        isImagesPost: Boolean,
        enterFrom: String?,
        contactItem: IMContact?,
        pitayaTraceId: String?,
        showReason: String?,
        unshowReason: String?,
        triggerSource: String?,
        isUseDefault: Boolean?,
        pitayaExtra: Map<String, Any>?
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        if (contactItem is IMUser) {
            b.putSanitized("to_user_id", contactItem.uid)
            b.putString("chat_type", "private")
        } else if (contactItem is IMConversation) {
            b.putSanitized("to_user_id", contactItem.conversationId)
            b.putString("chat_type", "group")
        }
        // The recall event reports use_default only while SyncGate is enabled.
        if (SyncGate.isEnabled()) {
            b.putInt(if (isUseDefault == true) 1 else 0, "use_default")
        }
        // When isImagesPost is true, content_type is "video"; when it is false, content_type is an
        // empty string.
        b.putSanitized("content_type", if (isImagesPost) "video" else "")
        b.putSanitized("group_id", groupId)
        b.putSanitized("author_id", authorId)
        b.putInt(if (isShow) 1 else 0, "is_show")
        b.putSanitized("show_reason", showReason)
        b.putSanitized("unshow_reason", unshowReason)
        b.putSanitized("strategy_type",
            if (isUseDefault == true) "default"
            else pitayaExtra?.get("strategy_type")?.toString() ?: ""
        )
        b.putSanitized("pitaya_trace_id", pitayaTraceId)
        b.putSanitized("request_trigger", triggerSource)
        if (pitayaExtra != null) {
            for ((k, v) in pitayaExtra) {
                b.putString(k, v.toString())
            }
        }
        EventTracker.trackEventAll("recall_quick_share_button", b.params)
    }
}
