/*
 * Supplies two router configs. The first is gemini_slm_router, routed by the Gemini selector and
 * mapping slm and gemini to model names. The second is a post-processor whose lazily invoked
 * provider builds a response entity from count and the semicolon-joined emoji list. No emoji
 * mapping entry is included.
 */
package app.ui

class GeminiSlmRouterProvider(
    private val emojiList: List<String>,
    private val count: Int
) : ItemSource {
    override fun getItems(): List<RouterConfig> {
        return listOf(
            // gemini_slm_router 路由
            RouterConfig("gemini_slm_router").apply {
                routeSelector = { SmartReplyRouteSelector.geminiSlmRoute() }
                mapping = mapOf(
                    "slm" to "lang_model",
                    "gemini" to "gemini_nano_model"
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
            }
        )
    }
}
