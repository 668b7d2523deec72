/*
 * Two stateless checks that read string flags from a conversation's or a message's ext map, where
 * a missing map or key yields false.
 */
package app.ui

object BotReplyChecks {

    fun hasBotRepliedCreator(conversation: Conversation): Boolean {
        // True only when the key holds a non-empty value; a null coreInfo, ext or value gives
        // false.
        return conversation.coreInfo?.ext?.get("a:bot_replied_creator_uid")?.isNotEmpty() == true
    }

    fun isSmartReplyAutoReply(message: ChatMessage): Boolean {
        val botType = message.ext?.get("a:bot_type")
        val replyType = message.ext?.get("a:reply_type")
        return botType == "smart_reply" && replyType == "auto_reply"
    }
}
