/*
 * Builds string parameter maps for alert-tone settings analytics events and sends them through
 * EventLogger. The banner and tone builders start with fixed entry keys. Unless the previous page
 * is the notification settings page or the conversation id is empty, they then merge in details
 * from buildConversationParams. That helper looks the conversation up in the social IM store. For
 * group chats it adds group type and owner account tags, and for other chats a follow-status
 * relation tag. LinkedHashMap keeps keys in insertion order.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

object AlertTonesReporter {

    fun buildBannerParams(
        previousPage: String,
        conversationId: String,
        chatType: String,
        bannerReason: AlertBannerReason,
    ): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["enter_from"] = "alert_tones_settings"
        params["previous_page"] = previousPage
        // The when covers both AlertBannerReason values with no else branch, so a new reason needs
        // its own branch here.
        params["banner_type"] = when (bannerReason) {
            AlertBannerReason.NO_PERMISSION -> "external_push_not_enabled"
            AlertBannerReason.SILENT_MODE -> "silent_mode_active"
        }
        // Entry from the notification settings page, or an empty id, skips every store and contact
        // lookup. The merged keys never clash with the three set above, so putAll adds keys
        // without overwriting any.
        if (previousPage != "notification_settings_page" && conversationId.isNotEmpty()) {
            params.putAll(buildConversationParams(conversationId, chatType))
        }
        return params
    }

    fun buildConversationParams(conversationId: String, chatType: String): MutableMap<String, String> {
        val params = LinkedHashMap<String, String>()
        params["conversation_id"] = conversationId
        params["chat_type"] = chatType
        val store = ConversationStoreProvider.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
        val conversation = store.getConversation(conversationId)
        // A conversation missing from the store (null) counts as not a group and takes the
        // relation_tag branch.
        val isGroup = conversation?.isGroupChat == true
        if (isGroup) {
            ImServiceHub.getGroupService()
                .getGroupType(conversationId)
                ?.takeIf { it.isNotEmpty() }
                ?.let { params["group_type"] = it }
            // Any exception from the owner lookup is swallowed, so group_owner_account_type is
            // just absent and the map is still returned.
            try {
                val ownerId = ImServiceHub.getConversationService().getOwnerId(conversationId)
                val owner: IMUser? = IMServiceLocator.getInstance().contactService.getUser(ownerId, null, "im_local_db")
                owner?.imUserBizInfo?.userB2CAccountInfo?.userTags?.let {
                    params["group_owner_account_type"] = it
                }
            } catch (e: Exception) {
            }
        } else {
            try {
                val imUid = ConversationIdUtil.getSettingLong(conversationId).toString()
                val user: IMUser? = IMServiceLocator.getInstance().contactService.getUser(imUid, null, "alert_tone")
                // An unknown user is recorded as -1. An exception thrown anywhere in this block
                // leaves relation_tag absent.
                params["relation_tag"] = (user?.followStatus ?: -1).toString()
            } catch (e: Exception) {
            }
        }
        return params
    }

    /**
     * Keeps only the derived group or relation keys by stripping the raw id and chat type. An
     * empty id returns an empty map without touching the store.
     */
    fun buildSafeConversationParams(conversationId: String, chatType: String): Map<String, String> {
        if (conversationId.isEmpty()) return emptyMap()
        return buildConversationParams(conversationId, chatType).apply {
            remove("conversation_id")
            remove("chat_type")
        }
    }

    fun buildTonesParams(
        previousPage: String,
        conversationId: String,
        chatType: String,
        tonesId: String,
    ): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["enter_from"] = "alert_tones_settings"
        params["previous_page"] = previousPage
        params["tones_id"] = tonesId
        if (previousPage != "notification_settings_page" && conversationId.isNotEmpty()) {
            params.putAll(buildConversationParams(conversationId, chatType))
        }
        return params
    }

    fun reportEvent(eventName: String, params: Map<String, String>) {
        AccountProvider.instance.getUserId()
        EventLogger.trackEventAll(eventName, params)
    }

    fun reportTonesEnter(enterFrom: String, conversationId: String, chatType: String, tonesId: String) {
        val params = LinkedHashMap<String, String>()
        params["enter_from"] = enterFrom
        params["tones_id"] = tonesId
        // Unlike the builders, this tests enterFrom against the notification settings page and
        // sends no previous_page key.
        if (enterFrom != "notification_settings_page" && conversationId.isNotEmpty()) {
            params.putAll(buildConversationParams(conversationId, chatType))
        }
        reportEvent("ttsocial_alert_tones_settings_enter", params)
    }
}
