/*
 * Turns a ConversationAudit record into an AuditUserInfo. It looks up the applicant and the
 * inviter among the given contacts and fetches the conversation from the social IM store by its
 * short id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.network.model.ConversationAudit

object ConversationAuditConverter {
    @JvmStatic
    fun toAuditItem(conversationAudit: ConversationAudit, list: List<*>): AuditUserInfo {
        // Every element is cast to BaseContact, so the list must hold only contacts; an id not
        // found in the list yields a null user.
        val applyUser = list.firstOrNull {
            (it as BaseContact).uid == conversationAudit.applyUserId.toString()
        } as IMUser?
        val inviteUser = list.firstOrNull {
            (it as BaseContact).uid == conversationAudit.inviteUser.toString()
        } as IMUser?
        val string = conversationAudit.applyUserId.toString()
        val applyId = conversationAudit.applyId
        val createTimeInMs = conversationAudit.createTimeInMs
        val string2 = conversationAudit.inviteUser.toString()
        // A null reason becomes an empty string.
        val applyReason = conversationAudit.applyReason ?: ""
        val conversation = ConversationManager.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
            .getConversation(conversationAudit.conversationShortId.toString())
        return AuditUserInfo(applyUser, string, conversation, applyId, createTimeInMs, string2, inviteUser, applyReason)
    }
}
