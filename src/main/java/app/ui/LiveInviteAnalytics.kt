/*
 * Reports the invite page-show event at most once per tab name for the life of the process,
 * through the chat analytics service when one is found. The shared reportedKeys map is its only
 * state. Tab keys are turned into fixed labels before logging.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics

object LiveInviteAnalytics {

    // Tab keys whose page-show event has already been reported
    private val reportedKeys = mutableMapOf<String, Boolean>()

    fun reportInvitePageShow(
        tabName: String,
        enterFrom: String,
        conversationId: String,
        viewTabCache: String,
        chatType: String,
        inviteUserList: List<IMContact>?
    ) {
        if (reportedKeys[tabName] == true) {
            return
        }
        // The key is marked before the service lookup, so if no service is found the tab still
        // counts as reported and is not tried again.
        reportedKeys[tabName] = true
        pluggableSpiForReal(IIMChatDetailAnalytics::class.java)?.let {
            it.logEvent(
                "group_invite_page_show",
                arrayOf(
                    "enter_from" to enterFrom,
                    "conversation_id" to conversationId,
                    "chat_type" to chatType,
                    "group_type" to IMGroupService.getService().getGroupType(conversationId),
                    "tab_name" to when (tabName) {
                        // Only these four live tabs get a label; any other key, the friends tab
                        // included, logs an empty string.
                        TabKey.TAB_KEY_LIVE_MOST_GIFT_COUNT.value -> "top_gifter"
                        TabKey.TAB_KEY_LIVE_MOST_WATCH_TIME.value -> "top_viewer"
                        TabKey.TAB_KEY_LIVE_TOP_GUEST.value -> "top_guests"
                        TabKey.TAB_KEY_LIVE_SMB.value -> "top_interester"
                        else -> ""
                    },
                    "viewer_ranking_period" to viewTabCache,
                    "invite_user_list" to inviteUserList?.size.toString()
                ),
                CurrentImUser.resolveOwnerId()
            )
        }
    }

}
