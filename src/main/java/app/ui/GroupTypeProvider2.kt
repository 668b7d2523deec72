/*
 * Classifies IM conversations by reading string keys from each conversation's coreInfo ext map,
 * fetching by id from the ConversationStore2 instance for TIKTOK_SOCIAL_IM. getCompositeTypes
 * lists two public-group composites, fan and campus, and getGroupTypes reduces them to plain type
 * strings that isGroupOwner and isMuted match against. Missing ext values usually fall back to the
 * normal group chat value. Other methods derive chat-type labels, clean up mock groups and decide
 * invite eligibility.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType

class GroupTypeProvider2 : GroupInfoProvider {
    override fun getCompositeTypes(): List<GroupCompositeType> {
        return listOf(
            GroupCompositeType(
                GroupCategory.PUBLIC_GROUP.value,
                GroupType2.FAN_GROUP.value,
                AccessCriteriaType.UNKNOWN.value
            ),
            GroupCompositeType(
                GroupCategory.PUBLIC_GROUP.value,
                GroupType2.CAMPUS_GROUP.value,
                AccessCriteriaType.UNKNOWN.value
            )
        )
    }

    /**
     * Drops composites whose groupType is null or empty, so with the current list this yields the
     * fan and campus values in that order.
     */
    fun getGroupTypes(): List<String> {
        return getCompositeTypes()
            .mapNotNull { it.groupType?.takeIf { type -> type.isNotEmpty() } }
    }

    /**
     * True only when the conversation's group type, defaulted to normal group chat when absent, is
     * one of getGroupTypes' values.
     */
    override fun isGroupOwner(conversation: Conversation3?): Boolean {
        return getGroupTypes().contains(getGroupType(conversation))
    }

    override fun getGroupType(conversation: Conversation3?): String {
        return conversation?.coreInfo?.ext?.get("a:group_type")
            ?: GroupType2.NORMAL_GROUP_CHAT.value
    }

    /**
     * Precedence: a single chat gives an empty string, then a non-empty a:et_group_type, then a
     * non-empty a:group_type, else normal group chat; an id with no stored conversation gives an
     * empty string. Example: et empty and group "x" gives "x".
     */
    override fun getEffectiveGroupType(conversationId: String) =
        ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(conversationId)
            .run {
                if (this?.isSingleChat == true) ""
                else this?.coreInfo?.ext?.let { ext ->
                    val etGroupType = ext["a:et_group_type"]
                    val groupType = ext["a:group_type"]
                    when {
                        !etGroupType.isNullOrEmpty() -> {
                            etGroupType
                        }
                        !groupType.isNullOrEmpty() -> {
                            groupType
                        }
                        else -> GroupType2.NORMAL_GROUP_CHAT.value
                    }
                } ?: GroupType2.NORMAL_GROUP_CHAT.value
            } ?: ""

    /**
     * The a:group_business_type text is parsed as an integer and passed through orZero before
     * being mapped with AccessCriteriaType.valueOf.
     */
    override fun getBusinessType(conversationId: String) =
        ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(conversationId)
            .run {
                AccessCriteriaType.valueOf(this?.coreInfo?.ext?.get("a:group_business_type")?.toIntOrNull().orZero())
            }

    /**
     * Decided only by whether InvitationCache holds a value for the id, not by the conversation
     * store.
     */
    override fun isGroupConversation(conversationId: String): Boolean {
        return InvitationCache.getCachedValue(conversationId) != null
    }

    override fun isGroupChatActive(conversation: Conversation3?): Boolean {
        return conversation?.coreInfo?.ext
            ?.get("a:group_type") == GroupType2.FAN_GROUP.value
    }

    override fun getGroupTypeById(conversationId: String): String {
        return ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(conversationId)
            ?.coreInfo?.ext
            ?.get("a:group_type")
            ?: GroupType2.NORMAL_GROUP_CHAT.value
    }

    override fun refreshConversation(conversation: Conversation3?) {
        // Acts only on temporary group chats: the mock group is deleted first, then the deletion
        // event is tracked; any other conversation is left as is.
        fun Conversation3.isGroupChatTempMockOrBack() {
            if (this.isGroupChat && this.isTemp) {
                MockGroupManager.instance.deleteMockGroup()
                EventTracker43.trackEventAll("group_chat_inbox_delete_mock_group", emptyMap())
            }
        }
        conversation?.isGroupChatTempMockOrBack()
    }

    /**
     * Defined as the negation of isMuted, so it is true when the stored conversation's group type
     * is not in getGroupTypes.
     */
    override fun isCreatedByMe(conversationId: String): Boolean {
        return !isMuted(conversationId)
    }

    /**
     * Looks the conversation up with findConversation instead of getConversationById, then applies
     * the fan-group check.
     */
    override fun isDisplayed(conversationId: String): Boolean {
        return isGroupChatActive(
            ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).findConversation(conversationId)
        )
    }

    override fun getChatTypeById(conversationId: String): String {
        return getChatType(ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(conversationId))
    }

    override fun isMuted(conversationId: String): Boolean {
        return getGroupTypes().contains(getGroupTypeById(conversationId))
    }

    /**
     * Order matters: the fan-group check runs before the campus checker is consulted, and anything
     * matching neither is labelled "group".
     */
    override fun getChatType(conversation: Conversation3?): String {
        return when {
            isGroupChatActive(conversation) -> "fan_group"
            (ServiceRegistry5.campusGroupChecker.value as GroupGuideChecker).accepts(conversation) -> "campus_group"
            else -> "group"
        }
    }

    override fun getDisplayName(conversationId: String): String {
        return ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(conversationId)
            ?.coreInfo?.ext
            ?.get("a:et_chat_type")
            .let {
                if (it.isNullOrNotEmpty()) it ?: "" else "group"
            }
    }

    /**
     * True only when the status provider reports a BanTimed status for the stored conversation.
     */
    override fun isSupportedGroupType(conversationId: String): Boolean {
        val conversation = ConversationStore2.getInstance(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(conversationId)
        val status = ServiceRegistry5.getGroupStatusProvider().getStatus(conversation)
        return status is BanTimed
    }

    override fun canInviteMember(
        getMessage: ChatMessage4?,
        isMute: Boolean?,
        currentCount: Int,
        isJoinByQr: Boolean
    ): Boolean {
        // Every condition must hold; a null isMute counts as not muted. Example: currentCount 1
        // with isJoinByQr true returns false whatever the message.
        return getMessage != null
                && MessageHelper2.isSelfSent(getMessage)
                && !MessageHelper2.isPlainText(getMessage)
                && isMute != true
                && !(currentCount == 1 && isJoinByQr)
    }
}
