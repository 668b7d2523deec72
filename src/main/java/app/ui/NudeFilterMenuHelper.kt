/*
 * Builds and shows a bottom action sheet for a chat message. showMenuSheet resolves the host
 * activities and the sender's local user record, picks two or three menu items, and shows the
 * sheet under a fixed tag. createUserMenuItem and createNoticeMenuItem supply the items common to
 * both cases, and riskTag maps a message's conversation to a label string.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS100S0400000_10
import kotlin.jvm.internal.AwS221S0300000_10
import kotlin.jvm.internal.AwS369S0200000_10

object NudeFilterMenuHelper {

    fun createUserMenuItem(activity: Activity, message: ChatMessage, sessionInfo: SessionInfo?, imUser: IMUser) =
        MenuItem().apply {
            iconTextRes = R.string.jsm
            tag = 1
            action = AwS100S0400000_10(activity, message, sessionInfo, imUser, 6)
        }

    fun createNoticeMenuItem(activity: Activity, message: ChatMessage, sessionInfo: SessionInfo?) =
        MenuItem().apply {
            iconTextRes = R.string.jwi
            tag = 1
            action = AwS221S0300000_10(activity, message, sessionInfo, 24)
        }

    fun showMenuSheet(context: Context, message: ChatMessage, sessionInfo: SessionInfo?, isRisky: Boolean) {
        val imPrivacyApi = ImPrivacyApi()
        // If the fragment activity, fragment manager, host activity or sender's user record is
        // missing, the call returns without showing a sheet.
        val activity = ActivityResolver.getFragmentActivity(context) ?: return
        val supportFragmentManager = activity.supportFragmentManager ?: return
        val hostActivity = ActivityResolver.getActivity(context) ?: return
        val imUser =
            IMContactApi.get().getUserService().queryUser(message.sender.toString(), message.secSender, "im_local_db")
                ?: return

        // Three items when the caller marks the message risky, or when DuetHelper reports group 0
        // and the message should be masked; otherwise only the notice and user items.
        val items = if (isRisky || (DuetHelper.getGroup() == 0 && MessageMaskUtils.shouldMask(message))) {
            arrayOf(
                createNoticeMenuItem(hostActivity, message, sessionInfo),
                createUserMenuItem(hostActivity, message, sessionInfo, imUser),
                MenuItem().apply {
                    // Only the label depends on whether ImPrivacyApi reports enabled; the action
                    // is the same either way.
                    iconTextRes = if (!imPrivacyApi.isEnabled()) {
                        R.string.gyj
                    } else {
                        R.string.gyi
                    }
                    action = AwS369S0200000_10(context, message, 98)
                }
            )
        } else {
            arrayOf(
                createNoticeMenuItem(hostActivity, message, sessionInfo),
                createUserMenuItem(hostActivity, message, sessionInfo, imUser)
            )
        }

        val bottomActionSheet = BottomActionSheet()
        bottomActionSheet.setActions(*items)
        bottomActionSheet.build()
            .show(supportFragmentManager, "DMMediaNudeFilterHelper#showMenuSheet")
    }

    /**
     * Gives "chat" when the conversation is not found or isRisky() is false, because the null-safe
     * call yields null, which is not equal to true.
     */
    fun riskTag(sessionInfo: ChatMessage): String =
        if (ConversationManager.whenMostCommonType(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(sessionInfo.conversationId)
                ?.isRisky() == true
        ) "filtered_message_request" else "chat"
}
