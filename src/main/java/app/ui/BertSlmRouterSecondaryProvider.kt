/*
 * Builds the same three router configs as the primary variant, except that bert_slm_router takes
 * its route from the secondary selector. Value providers are lambdas, so entities are created only
 * when invoked. Emojis are joined with semicolons, so ["a","b"] gives "a;b". Count goes in as an
 * Int for the post-processor but as text, e.g. "3", for canned_message_list.
 */
package app.ui

class BertSlmRouterSecondaryProvider(
    private val emojiList: List<String>,
    private val count: Int
) : ItemSource {
    override fun getItems(): List<RouterConfig> {
        return listOf(
            // bert_slm_router 路由
            RouterConfig("bert_slm_router").apply {
                routeSelector = { SmartReplyRouteSelector.bertSlmSecondaryRoute() }
                mapping = mapOf(
                    "slm" to "custom_prompt_processor",
                    "bert" to "tokenizer"
                )
                mode = 2
            },

            // smart_reply_post_processor 后处理
            RouterConfig("smart_reply_post_processor").apply {
                valueProvider = {
                    BeautyLimitSmartReplyResponseEntity(
                        canned_count = count,
                        emoji_list = emojiList.joinToString(";")
                    )
                }
                mode = 0
            },

            // Emoji 参数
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
