/*
 * Supplies an invite contact list with its title, the order of its contacts, a group-name lookup,
 * member loading and an invite cap. Members load through the conversation actions for the
 * request's conversation id. The group-name query goes to the conversation store with the
 * ordinary, owner and admin roles.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class ContactListProvider: InviteRepository {
    override fun getTitleText(): String {
        ServiceLocator5.instance.appService()
        return AppContextHolder.getContext().getString(R.string.jes)
    }

    /**
     * Returns a new list with null entries dropped and the current user moved to index 0, while
     * the others keep their order. For example, [x, me, y] becomes [me, x, y]. A null input gives
     * an empty list.
     */
    override fun sortCurrentUserFirst(list: List<IMUser>?): List<IMUser> {
        val copy = arrayListOf<IMUser>().apply {
            list?.forEach { if (it != null) add(it) }
        }

        val loginUserId = ServiceLocator5.instance.accountService.curUserId ?: ""
        val iterator = list?.iterator() ?: return copy
        var candidate: IMUser? = null
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Only the first match is moved.
            if ((item as BaseContact?)?.uid == loginUserId) {
                candidate = item
                break
            }
        }
        candidate?.let { copy.remove(it); ListProtector.add(copy, 0, it) }
        return copy
    }

    override fun queryGroupName(shortId: Long, callback: MessageSendCallback) {
        ConversationStore2.Companion.getStore(ImBizType.TIKTOK_SOCIAL_IM).sendMessages(
            shortId,
            MessageType.GROUP_NAME,
            arrayOf(MemberRole2.ORDINARY, MemberRole2.OWNER, MemberRole2.ADMIN),
            false,
            callback
        )
    }

    override fun loadMembers(request: AddMemberRequest, callback: ResultCallback36<List<ConversationMember2>>) {
        // An empty conversation id returns without ever calling the callback.
        if (request.conversationId.isEmpty()) return
        ImSettingsHelper.getConversationActions(request.conversationId).getMembersLoader().loadMembers(request, callback)
    }

    /**
     * One slot is reserved for the current user when it is included, so a count of 20 gives 19.
     */
    override fun getInviteLimit(count: Int, includesSelf: Boolean): Int = if (includesSelf) count - 1 else count
}
