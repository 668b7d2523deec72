/*
 * Reads conversation ids and conversation data to classify chats. It derives the chat type from
 * the id's shape, builds an icon model, and checks the "tcm", "risk" and "ttcm" markers. Markers
 * are read from the core info ext map first and fall back to the local ext map. The id-based
 * helpers look the conversation up in the social IM store and treat a missing conversation as
 * false.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

object ChatInfoUtils {
    /**
     * An empty id returns 0. An id containing a colon counts as one-to-one, and any other id
     * counts as a group, so "a:b" gives oneToOneChatType.
     */
    fun getConversationType(strConvId: String): Int {
        var type = 0
        if (strConvId.isEmpty()) {
            return type
        }
        type = if (strConvId.contains(":")) {
            ConversationType.oneToOneChatType
        } else {
            ConversationType.groupChatType
        }
        return type
    }


    fun getConversationIcon(conversation: Conversation): UrlModel? {
        val icon = conversation.coreInfo?.icon
        // Wraps the icon URL in a one-element url list; a null or empty icon gives null instead of
        // an empty model.
        return if (!icon.isNullOrEmpty()) {
            UrlModel().apply {
                urlList = mutableListOf(icon)
            }
        } else {
            null
        }
    }

    fun isSingleChatTcm(conversation: Conversation): Boolean {
        // Only single chats can qualify. A "tcm" banner indicator in either ext map then returns
        // true.
        if (!conversation.isSingleChat) {
            return false
        }
        return conversation.coreInfo?.ext?.get("a:banner_indicator") == "tcm" ||
            conversation.localExt?.get("a:banner_indicator") == "tcm"
    }

    fun isHighRisk(conversation: Conversation): Boolean {
        // A core ext value wins even if the local ext differs, and an empty string is used when
        // neither map has the key.
        val riskValue =
            conversation.coreInfo?.ext?.get("risk") ?: conversation.localExt?.get("risk")
            ?: ""
        val riskArray = riskValue.split(":")
        // Requires exactly one colon: "x:high" is true, while "high" or "a:b:high" is false.
        if (riskArray.size != 2) return false
        return riskArray[1] == "high"
    }

    fun isOtherUserTtcm(cid: String): Boolean {
        var isTTcmChat = false
        val conversation: Conversation? =
            ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
                .getConversation(cid)
        if (conversation != null) {
            val tcmType =
                conversation.coreInfo?.ext?.get("a:create_src")
                    ?: conversation.localExt?.get("a:create_src")
            val owner =
                conversation.coreInfo?.ext?.get("a:biz_user_id")
                    ?: conversation.localExt?.get(
                        "a:biz_user_id"
                    )
            // A null owner also differs from the current uid, so a "ttcm" chat with no biz user id
            // counts as another user's.
            if (tcmType == "ttcm" && owner != UserIdProvider.getCurrentUid()) {
                isTTcmChat = true
            }
        }
        return isTTcmChat
    }

    fun isSingleChatTcmById(cid: String): Boolean {
        val conversation: Conversation? =
            ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
                .getConversation(cid)
        if (conversation != null) {
            return isSingleChatTcm(conversation)
        }
        return false
    }
}
