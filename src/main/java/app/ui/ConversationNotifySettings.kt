/*
 * Reads and writes a conversation's notification setting and decides whether a message notifies.
 * getSetting first reads the ext key "a:conv_set_notification", and it falls back to mute and
 * highlight state only when that key is absent or empty. put writes the same key alongside the
 * mute update, so getSetting reads it back.
 */
package app.ui

object ConversationNotifySettings : GroupSessionRegistry {

    override fun getSetting(conversationId: String): ChatSettingType {

        // An unknown conversation yields UNKNOWN, which shouldNotify treats as notifying.
        val conversation = ConversationStore2.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId) ?: return ChatSettingType.UNKNOWN
        val keyValue = conversation.settingInfo?.ext?.get("a:conv_set_notification")
        if (keyValue != null && StringParser.isNotEmpty(keyValue)) {
            // A stored value that matches no ChatSettingType returns UNKNOWN and does not fall
            // back to mute state.
            val setting = ChatSettingType.values().find { setting ->
                setting.value == keyValue
            } ?: ChatSettingType.UNKNOWN
            return setting
        }

        // The conversation is fetched a second time, and a null result yields UNKNOWN here too.
        val conversation2 = ConversationStore2.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId) ?: return ChatSettingType.UNKNOWN

        val isMuted = conversation2.isMute()
        var isHighlight = false
        // Mute takes precedence, so highlight is queried only for unmuted conversations.
        if (!isMuted) {
            val service = ServiceRegistry5.getService5()
            isHighlight = service.isHighlight(conversation2)
        }
        return when {
            isMuted -> ChatSettingType.MUTE
            isHighlight -> ChatSettingType.HIGHLIGHTS
            else -> ChatSettingType.ALL
        }

    }

    override fun put(conversationId: String, type: ChatSettingType) {
        val value = type.value
        val session = ImSettingsHelper.getConversationSession(conversationId = conversationId)
        // toMute sets the mute flag, and the ext map keeps the exact setting.
        session.viewModel.updateMute(type.toMute(), mapOf("a:conv_set_notification" to value))
    }


    override fun shouldNotify(message: ChatMessage4): Boolean {
        val notifyType = getSetting(message.conversationId)
        return when (notifyType) {
            ChatSettingType.MUTE -> {
                false
            }
            ChatSettingType.ALL -> {
                true
            }
            ChatSettingType.HIGHLIGHTS -> {
                // In highlights mode, only messages accepted by isShareVideoInline notify.
                isShareVideoInline(message)
            }
            ChatSettingType.UNKNOWN ->{
                true
            }
        }
    }

}
