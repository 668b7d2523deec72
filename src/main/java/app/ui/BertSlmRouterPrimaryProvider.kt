/*
 * Supplies three router configs. The first is bert_slm_router, whose route comes from the primary
 * selector and which maps slm and bert to processor names. The other two are a post-processor and
 * an emoji mapping entry, both built from the same inputs. Their values are lambdas, so entities
 * are created only when invoked. Emojis are joined with semicolons, so an empty list gives an
 * empty string. The post-processor takes count as an Int, while the emoji mapping gets its decimal
 * text.
 */
package app.ui

class BertSlmRouterPrimaryProvider(
    private val emojiList: List<String>,
    private val count: Int
) : ItemSource {
    override fun getItems(): List<RouterConfig> {
        return listOf(
            // bert_slm_router 路由
            RouterConfig("bert_slm_router").apply {
                routeSelector = { SmartReplyRouteSelector.bertSlmPrimaryRoute() }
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
