/*
 * Answers routing and classification questions about a conversation by reading string values from
 * its coreInfo.ext and settingInfo.ext maps. The two chatbot methods parse a JSON string stored
 * under "a:conv_routing" and fall back to a default value on a null conversation, a missing or
 * empty string, or malformed JSON. The single-chat checks parse a numeric ext value and reject
 * non-positive ids and the current user. The methods share no state and can be called in any
 * order.
 */
package app.ui

import org.json.JSONObject

object ConversationHelper {
    /**
     * Returns a default LeadGenChatBotInfo unless the routing JSON parses. For keys absent from
     * the JSON, optBoolean and optString give false and "".
     */
    fun getChatbotRouting(conversation: Conversation?): LeadGenChatBotInfo {
        if (conversation == null) {
            return LeadGenChatBotInfo()
        }
        val routing = conversation.coreInfo?.ext?.get("a:conv_routing") ?: ""
        if (routing.isEmpty()) {
            return LeadGenChatBotInfo()
        }
        return try {
            val json = JSONObject(routing)
            LeadGenChatBotInfo(
                chatbotExist = json.optBoolean("chatbot_exist"),
                chatbotId = json.optString("chatbot")
            )
        } catch (e: Exception) {
            LeadGenChatBotInfo()
        }
    }

    /**
     * Unlike getChatbotRouting, this yields the chatbot id only when the JSON's "biz_uid" is
     * non-empty and equals getCurrentUserId(). For example, biz_uid "42" with current user "7"
     * returns "".
     */
    fun getChatbotId(conversation: Conversation?): String {
        if (conversation == null) {
            return ""
        }
        val routing = conversation.coreInfo?.ext?.get("a:conv_routing") ?: ""
        if (routing.isEmpty()) {
            return ""
        }
        return try {
            val json = JSONObject(routing)
            val bizUid = json.optString("biz_uid")
            if (!bizUid.isNullOrEmpty() && bizUid == getCurrentUserId()) {
                json.optString("chatbot")
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun isFilteredSingleChat(conversation: Conversation): Boolean {
        if (!conversation.isSingleChat) {
            return false
        }
        // A missing or non-numeric "filtered" value makes toLongOrNull return null, which returns
        // false early.
        val filteredValue = conversation.coreInfo?.ext?.get("filtered")?.toLongOrNull() ?: return false
        // For example, "0", "-3" or the current user's own id give false, and any other positive
        // id gives true.
        if (filteredValue <= 0 || isCurrentUser(filteredValue)) {
            return false
        }
        return true
    }

    fun isInboxTypeFive(conversation: Conversation?): Boolean {
        if (conversation == null) {
            return false
        }
        return conversation.inboxType == 5
    }

    /**
     * Compares the raw string rather than a parsed number, and unlike isStrangerSingleChat it does
     * not require a single chat.
     */
    fun isStranger(conversation: Conversation): Boolean {
        val strangerValue = conversation.coreInfo?.ext?.get("stranger")
        return strangerValue != null && isValidId(strangerValue) && strangerValue != "0"
    }

    fun isStrangerSingleChat(conversation: Conversation): Boolean {
        if (!conversation.isSingleChat) {
            return false
        }
        val strangerValue = conversation.coreInfo?.ext?.get("stranger")?.toLongOrNull() ?: return false
        // Same rule as isFilteredSingleChat: only a positive id that is not the current user
        // counts as a stranger.
        if (strangerValue <= 0 || isCurrentUser(strangerValue)) {
            return false
        }
        return true
    }

    fun isSupportedByHostApi(conversation: Conversation): Boolean {
        // Returns false when the provider has no host API.
        return IMHostApiProvider.getHostApi()?.isSupportedType(conversation) ?: false
    }

    fun needsHumanAgent(conversation: Conversation?): Boolean {
        if (conversation == null) {
            return false
        }
        val tag = conversation.settingInfo?.ext?.get("a:user_conversation_tag")
        // This is a substring match, so any tag string containing "need_human" counts. A missing
        // settingInfo, ext or tag gives false.
        return tag?.contains("need_human") ?: false
    }
}
