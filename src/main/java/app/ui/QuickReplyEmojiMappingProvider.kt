/*
 * Supplies only the emoji mapping router config. Its provider builds a canned-message entity from
 * the semicolon-joined emojis and count as text, so ["a","b"] and 3 give "a;b" and "3".
 */
package app.ui

class QuickReplyEmojiMappingProvider(
    private val emojiList: List<String>,
    private val count: Int
) : ItemSource {
    override fun getItems(): List<RouterConfig> {
        return listOf(
            RouterConfig("tiktok_inbox_ai_quick_reply_emoji_mapping").apply {
                valueProvider = {
                    BeautyLimitCannedMessageReplyEntity(
                        emoji_list = emojiList.joinToString(";"),
                        canned_message_list = count.toString()
                    )
                }
                mode = 0
            }
        )
    }
}
