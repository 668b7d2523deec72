/*
 * Resolves Open Graph metadata for a URL. It rejects empty or unparsable input and adds an https
 * scheme when one is missing. It returns a matching in-memory LRU cache entry younger than a day,
 * and otherwise crawls the page on the IO dispatcher. It also offers an HTML entity unescaper that
 * falls back to the raw text.
 */
package app.ui

import android.os.Build
import android.text.Html
import android.util.LruCache

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.withContext

internal object OgMetaFetcher {

    /**
     * Holds at most 100 results, keyed by the scheme-completed URL.
     */
    val cache = LruCache<String, OgMetaSuccess>(100)

    val OG_KEY_TITLE by lazyFast { "og:title" }
    val KEY_DESCRIPTION by lazyFast { "og:description" }
    val KEY_URL by lazyFast { "og:url" }
    val KEY_IMAGE by lazyFast { "og:image" }

    suspend fun fetch(url: String): OgMetaResult {
        if (url.isEmpty()) {
            return OgMetaError(message = "BulletinPreviewOGFetcher fetchOgMeta url should not be empty")
        }
        val finalUri = runCatching { UriProtector.parse(url) }.getOrNull()
            ?: return OgMetaError(message = "BulletinPreviewOGFetcher fetchOgMeta url should be valid")

        val finalUrl = if (finalUri.scheme.isNullOrEmpty()) {
            val temp = if (url.startsWith("//")) "https:" else "https://"
            temp.plus(url)
        } else {
            url
        }

        // 查缓存
        val cache = cache[finalUrl]
        // cacheTime is compared as epoch milliseconds. 24 * 60 * 60 * 1000 = 86,400,000 ms, so an
        // entry is served for one day; an older one falls through to a fresh crawl.
        if (cache != null && System.currentTimeMillis() < cache.cacheTime + 24 * 60 * 60 * 1000) {
            return cache
        }

        // 拉取OG meta信息
        return withContext(CoroutineDispatchers.ioDispatcher) {
            OgMetaCrawler.crawl(finalUrl)
        }
    }

    fun unescapeHtml(text: String): String {
        // Text without '&' holds no entity, so it skips parsing; any parse failure returns the
        // input unchanged.
        if (!text.contains("&")) return text
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(text).toString()
            }
        }.getOrElse { text }
    }
}
