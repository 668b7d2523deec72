/*
 * Holds the Keva store, a JSON converter and an in-memory copy of news anchor content, and builds
 * the per-user key under which that content is stored.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.NewsAnchorContent

object NewsAnchorCache {
    @JvmField
    val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("news_anchor") }

    @JvmField
    val gsonLazy: Lazy<JsonConverter> = lazy { JsonConverter }

    @JvmField
    var cachedContent: NewsAnchorContent? = null

    /**
     * 获取最新内容的 key，这里引入了登录用户的 id，用作区分。
     */
    @JvmStatic
    fun getContentKey(): String {
        // Any failure yields a null id, so the key ends in "null"; user 42 gives
        // KEY_NEWS_ANCHOR_CONFIG_CONTENT_42.
        val userId = runCatching {
            AccountServiceHolder.ensureInitialized()
            AccountServiceHolder.instance.getUserService()?.curUserId
        }.getOrNull()
        return "KEY_NEWS_ANCHOR_CONFIG_CONTENT_$userId"
    }
}
