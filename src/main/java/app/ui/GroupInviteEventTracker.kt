/*
 * Builds analytics parameters for group join and invitation card events, and logs card clicks and
 * shows in the background. buildEventParams flattens caller and invite info into fixed string
 * keys, while buildEventExtras gathers conversation context for a card. trackClick and trackShow
 * each hand the session, card and sender to a log coroutine launched on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent

class GroupInviteEventTracker : JoinGroupAnalytics {

    override fun buildEventParams(
        enterFrom: String?,
        enterMethod: String?,
        inviteInfo: InviteEventInfo?,
        joinSource: JoinGroupSource?
    ): Map<String, String> {
        // Each missing value becomes an empty string, so all seven keys are always present; for
        // example, a null inviteInfo yields five empty invite fields.
        val joinEnterFrom = enterFrom ?: ""
        val joinEnterMethod = enterMethod ?: ""
        val invitingReceiveEnterFrom = inviteInfo?.inviteEnterFrom ?: ""
        val invitingReceiveEnterMethod = inviteInfo?.inviteEnterMethod ?: ""
        val inviteEvent = inviteInfo?.inviteEvent ?: ""
        val joinMemberLabel = inviteInfo?.joinMemberLabel ?: ""
        val joinMemberType = inviteInfo?.joinMemberType ?: ""

        val eventParams = mutableMapOf(
            "join_enter_from" to joinEnterFrom,
            "join_enter_method" to joinEnterMethod,
            "invite_enter_from" to invitingReceiveEnterFrom,
            "invite_enter_method" to invitingReceiveEnterMethod,
            "invite_event" to inviteEvent,
            "join_member_label" to joinMemberLabel,
            "join_member_type" to joinMemberType
        )

        // The join source key is added only when a source is given, so the map holds seven or
        // eight entries.
        if (joinSource != null) {
            eventParams["a:join_group_source"] = joinSource.value
        }

        return eventParams
    }

    override fun trackClick(
        sessionInfo: SessionInfo?,
        invitationCard: GroupInviteCardContent,
        eventSender: EventSender
    ) {
        // A new scope is created on every call and not kept, so the launched log work cannot be
        // cancelled from here, and the call returns at once.
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
            null,
            null,
            GroupInviteCardClickLogCoroutine(this, sessionInfo, invitationCard, eventSender, null),
            3
        )
    }

    override fun trackShow(
        sessionInfo: SessionInfo?,
        invitationCard: GroupInviteCardContent,
        eventSender: EventSender
    ) {
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
            null,
            null,
            GroupInviteCardShowLogCoroutine(this, sessionInfo, invitationCard, eventSender, null),
            3
        )
    }

    companion object {
        fun buildEventExtras(
            sessionInfo: SessionInfo?,
            invitationCard: GroupInviteCardContent
        ): Map<String, Any?> {
            // With no session info the result is empty, even if the card carries event extras.
            val extras = mutableMapOf<String, Any?>()
            if (sessionInfo != null) {
                val isGroup = sessionInfo.isGroupChat
                extras["chat_type"] = if (isGroup) {
                    ServiceRegistry5.getService5().getConversationType(sessionInfo.conversationId)
                } else {
                    "private"
                }
                extras["conversation_id"] = sessionInfo.conversationId
                extras["join_conversation_id"] = invitationCard.group?.conversationId ?: ""
                
                // Membership is looked up in the local conversation store; an unknown conversation
                // counts as not joined and reports 0.
                val conversationStore = ConversationStoreFactory.getStore(ConversationStore2.TIKTOK_SOCIAL_IM)
                val conversation = conversationStore.getConversationById(invitationCard.group?.conversationId)
                val isMember = conversation?.isMember ?: false
                extras["is_already_in_group"] = if (isMember) "1" else "0"
                
                // Card extras are copied last, so they overwrite earlier keys of the same name;
                // the two type keys are renamed, e.g. a:et_group_type becomes join_group_type.
                invitationCard.eventExtra?.forEach { (key, value) ->
                    if (key == "a:et_group_type") {
                        extras["join_group_type"] = value
                    } else if (key == "a:et_chat_type") {
                        extras["join_chat_type"] = value
                    } else {
                        extras[key] = value
                    }
                }
            }
            return extras
        }
    }
}
