/*
 * A top chat banner for an ongoing group shot. shouldShow keeps it hidden for a period after the
 * last dismissal time saved for the conversation in IM settings. bindContent reads the notice
 * message's extras into OngoingGroupShotData, logs an event, fills the text and wires the buttons.
 * dismiss hides the view and tells it that it was hidden.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.tiktok.lite.R

class OngoingGroupShotBanner(
    host: HostActivity?,
    val sessionInfo: SessionInfo,
    parent: ViewGroup,
) : BaseSectionItem(ChatNoticeType.ONGOING_GROUP_SHOT, parent, R.layout.cga) {

    val host = host

    override fun dismiss() {
        val view = mView as OngoingGroupShotView?
        if (view != null) {
            view.visibility = View.GONE
            view.onHidden()
        }
    }

    /**
     * A missing or non-numeric saved time counts as 0, so the banner shows whenever the current
     * time is past 259200000.
     */
    override suspend fun shouldShow(chatNotice: ChatNoticeTaskWrapper): Boolean {
        val lastDismissAt = ImSettingsHelper.getSettingValue(sessionInfo.conversationId, "aigs_notice_last_dismiss_time")
            ?.toLongOrNull() ?: 0L
        // Show again once three days have passed since the last dismissal
        return lastDismissAt + 259200000L < System.currentTimeMillis()
    }

    /**
     * The cast fails for any wrapper that is not a NoticeDismissInfo. Missing extras become empty
     * strings, and missing or non-numeric numbers become 0.
     */
    override fun bindContent(t: ChatNoticeTaskWrapper): Any? {
        val message = (t as NoticeDismissInfo).noticeMessage
        val ext = message.msgContent.extras
        val contact: BaseContact? = ImContactApiProvider.get().userService().findContact(ext["creator_id"] ?: "", null, "im_ai_group_shot")
        val data = OngoingGroupShotData(
            taskId = ext["task_id"] ?: "",
            templateId = ext["template_id"] ?: "",
            lastMessageId = ext["last_msg_id"]?.toLongOrNull() ?: 0L,
            conversationId = sessionInfo.conversationId,
            displayName = contact?.displayName ?: "",
            currentCount = ext["current_count"]?.toIntOrNull() ?: 0,
            totalCount = ext["total_count"]?.toIntOrNull() ?: 0,
            chatType = sessionInfo.chatType,
        )
        val view = mView as OngoingGroupShotView?
        if (view != null) {
            view.background = null
            view.visibility = View.VISIBLE
            // The analytics event fires on every bind where the view exists, whether or not host
            // is set.
            ChatInitHolder.holder.groupShotAnalytics().trackEvent("chat", EntryPoint2.ONGOING_TOP_BANNER, ActionSource4.JOIN, ChatTypeHelper.toLogChatType(sessionInfo.chatType))
            // Without a host, no click listeners are attached and the text is left unset.
            if (host != null) {
                val onClose = { dismiss() }
                view.findViewById<TuxTextView>(R.id.lib).setOnClickListener { OngoingGroupShotHelper.openOngoingLaunchPage3(host, data) }
                view.findViewById<TuxIconView>(R.id.fl6).setOnClickListener { onClose() }
                val argString = view.context.getString(R.string.gdy)
                // The counts are formatted as current over total, so extras of 2 and 5 give "2/5"
                // as the second format argument after the display name.
                val statusFormat = "${data.currentCount}/${data.totalCount}"
                val displayName = data.displayName
                view.findViewById<TextView>(R.id.it6).text = String.format(argString, displayName, statusFormat)
            }
        }
        // Returns mView even when it is null.
        return mView
    }
}
