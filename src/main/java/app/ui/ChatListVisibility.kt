/*
 * Decides visibility rules for conversations and messages from the current inbox type,
 * conversation filters, the mute flag and the user's archive setting. isHiddenMessage looks up the
 * message's conversation, then delegates to isHiddenConversation for group chats and to
 * isUnmutedAndVisible for other chats.
 */
package app.ui

object ChatListVisibility {

    /**
     * A null conversation gives false; every inbox type otherwise has its own branch order.
     */
    fun isHiddenConversation(conversation: Conversation3?): Boolean {
        if (conversation == null) return false
        val result = when (InboxSettings.instance.getInboxType()) {
            InboxType.BUSINESS_INBOX -> {
                // In a business inbox, professional spam returns false before the archivable check
                // is reached.
                val isProfessionalMessagingSpam = ConversationFilters.isProfessionalMessagingSpam(conversation, false)
                when {
                    isProfessionalMessagingSpam -> false
                    !ConversationFilters.isArchivable(conversation) -> true
                    else -> {
                        isKeepArchivedDisabled()
                    }
                }
            }
           InboxType.PRO_CREATOR_INBOX -> {
                when {
                    // In a pro creator inbox, pro spam returns true even when the conversation is
                    // archivable.
                    ConversationFilters.isProSpam(conversation, true) -> true
                    ConversationFilters.isArchivable(conversation) -> isKeepArchivedDisabled()
                    else -> false
                }
            }
           // In a personal inbox, a non-archivable conversation returns true.
           InboxType.PERSONAL_INBOX -> when {
                ConversationFilters.isArchivable(conversation) -> isKeepArchivedDisabled()
                else -> true
            }
        }
        return result
    }

    fun isBlockedContact(conversation: Conversation3): Boolean {
        // The conversation id is turned into a numeric key whose string form is looked up in the
        // local contact store; a missing contact gives false.
        val contactKey = ImSettingsHelper.getSettingLong(conversation.conversationId)
        val user = ContactServiceHolder.getInstance().getUserRepo()
            .findContactByName(contactKey.toString(), null, "im_local_db")

        return user?.isBlock() == true
    }

    fun isHiddenMessage(message: Message2?): Boolean {
        val safeMessage = message ?: return false
        val conversationId = safeMessage.conversationId
        val bizType = ImBizType.TIKTOK_SOCIAL_IM
        val conversation = ConversationStoreFactory.getStore(bizType)
            .getConversation(conversationId)
        // A message whose conversation is not in the store gives false.
        if (conversation == null) {
            return false
        }
        val isHidden = if (conversation.isGroupChat) {
            val contactService = ServiceRegistry5.getGroupMessageService()
            contactService.shouldShow(safeMessage) && isHiddenConversation(conversation)
        } else {
            isUnmutedAndVisible(conversation)
        }

        return isHidden
    }

    /**
     * A null conversation gives true; a muted one gives false without consulting the inbox rules.
     */
    fun isUnmutedAndVisible(conversation: Conversation3?) =
        conversation?.let { (!it.isMute && isHiddenConversation(it)) } ?: true

    private fun isKeepArchivedDisabled(): Boolean {
        val userSettings = ChatListApiHolder.getApi().getArchiveSettings()
        // Null settings give false, so the result is true only when the setting is present and
        // explicitly false.
        return userSettings?.keepConversationsArchived == false
    }
}
