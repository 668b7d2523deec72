/*
 * Fetches a web page and turns its meta tags into an OgMetaSuccess or an OgMetaError. fetchOgMeta
 * turns an enqueued stream request into a suspending call, rejects non-2xx statuses and reads the
 * body on the IO dispatcher. It then collects meta tags with the regexes held by
 * BulletinPreviewOGFetcher, picks the title, description and image with og:, twitter: and
 * bare-name fallbacks, strips a host prefix for the domain, optionally runs a remote content check
 * and resolves relative image urls against the page url. Each failing step returns an OgMetaError
 * instead of throwing, and only successes are stored in BulletinPreviewOGFetcher.cache, keyed by
 * the requested url.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.retrofit2.mime.TypedInput
import com.ss.android.ugc.aweme.hybridkit.forest.TTNetRetrofitApi
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinNewsContentCheckRequest
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import java.net.URI
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 文件功能：OG Meta信息获取与解析
 * 请求网页、解析 HTML 中的 meta 标签、做内容安全校验，并把结果写入 BulletinPreviewOGFetcher 的缓存。
 */
internal object OgMetaFetchContinuation {

    /**
     * 获取指定URL的OG元数据。
     * 1. 请求头带 x-tt-dataflow-id 与 x-tt-pns-dt-pass-id；
     * 2. 请求的两项超时均为 5s；
     * 3. 成功结果写入缓存。
     *
     * @param url 要获取OG元数据的URL
     * @return 失败时为 OgMetaError，成功时为 OgMetaSuccess
     */
    suspend fun fetchOgMeta(url: String): Any {
        val retrofitFactory = BulletinPreviewOGFetcher.retrofitFactory.value
        // A missing factory is treated like a failed request and ends in the response-null error
        // below.
        val response = if (retrofitFactory == null) {
            null
        } else {
            // Suspends until the callback adapter resumes cont; cancelling the calling coroutine
            // cancels the request through invokeOnCancellation.
            suspendCancellableCoroutine<ApiResponse?> { cont ->
                try {
                    val headers = mapOf(
                        "x-tt-dataflow-id" to "671089670",
                        "x-tt-pns-dt-pass-id" to "268959752"
                    )
                    val option = RequestOptions().apply {
                        enableStream = true
                        retryEnabled = false
                        connectTimeoutMillis = 5 * 1000L
                        readTimeoutMillis = 5 * 1000L
                        useTtnet = true
                    }

                    val request = retrofitFactory.createBuilder(url)
                        .apply {
                            retryOnFailure = true
                            setRetryCount(3)
                            followRedirect = true
                        }
                        .build()
                        .retrofit
                        .create(TTNetRetrofitApi::class.java)
                        .getStreamRequest(url, headers, option)

                    request.enqueue(object : RetrofitCallbackAdapter(cont) {})
                    cont.invokeOnCancellation { request.cancel() }
                } catch (e: Throwable) {
                    // 初始化 Retrofit / 构造请求时的异常，直接返回 null，避免抛错
                    if (cont.isActive) {
                        // The isActive check avoids resuming a continuation that is no longer
                        // active.
                        cont.resume(null)
                    }
                }
            }
        }
            ?: return OgMetaError(message = "BulletinPreviewOGFetcher response null")

        val code = response.outcome.statusCode
        // Integer division keeps only the status class: 204 / 100 is 2 and passes, while 301 / 100
        // is 3 and fails, so only 2xx bodies are parsed.
        if (code / 100 != 2) {
            return OgMetaError(
                code = code,
                message = response.outcome.statusMessage
            )
        }

        // 读取 body 字符串时，可能出现 null 或异常，这里都兜住
        val html = (response.body as TypedInput)
            .run {
                withContext(Dispatchers.IO) {
                    try {
                        // in is a Kotlin keyword, hence the backticks; use closes the reader, and
                        // with it the stream, even when readText throws.
                        `in`().bufferedReader().use { reader ->
                            reader.readText()
                        }
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
        // A read failure yields null above, so an unreadable body and an empty body end in the
        // same error.
        if (html.isNullOrEmpty()) {
            return OgMetaError(
                code = code,
                message = "BulletinPreviewOGFetcher fetchOgMeta html should not be null"
            )
        }

        // 逐个 meta 标签解析属性，以 property（或 name）为键、content 为值，同名键只保留第一个
        val metaTags: Map<String, String>? = if (html.isEmpty()) {
            null
        } else {
            try {
                val tags = LinkedHashMap<String, String>()
                for (tag in BulletinPreviewOGFetcher.metaTagRegex.findAll(html)) {
                    val attributes = LinkedHashMap<String, String>()
                    for (attribute in BulletinPreviewOGFetcher.attributeRegex.findAll(tag.value)) {
                        // Group 1 is the attribute name, lowercased, and the value is the first
                        // non-null of groups 2, 3 and 4; an attribute with no value is skipped,
                        // and a repeated name within one tag overwrites the earlier one.
                        val attributeName = attribute.groups[1]?.value?.lowercase(Locale.ROOT)
                        val attributeValue = attribute.groups[2]?.value
                            ?: attribute.groups[3]?.value
                            ?: attribute.groups[4]?.value
                        if (attributeName != null && attributeValue != null) {
                            attributes[attributeName] = attributeValue
                        }
                    }
                    // property wins over name. Example: property OG:Title with content " Hi " is
                    // stored as og:title with value Hi, and a later og:title tag in the page is
                    // ignored.
                    val key = (attributes["property"] ?: attributes["name"])?.lowercase(Locale.ROOT)
                    val content = attributes["content"]?.trim()
                    if (!key.isNullOrEmpty() && !content.isNullOrEmpty() && !tags.containsKey(key)) {
                        tags[key] = BulletinPreviewOGFetcher.unescapeHtml(content)
                    }
                }
                tags
            } catch (throwable: Throwable) {
                // Any regex or unescape failure discards every tag collected so far instead of
                // returning a partial map.
                null
            }
        }
        if (metaTags == null) {
            return OgMetaError(
                code = code,
                message = "BulletinPreviewOGFetcher parse html should not be null"
            )
        }

        // Keys were lowercased during parsing, so these lookups match any case used in the page.
        val title =
            metaTags["og:title"] ?: metaTags["twitter:title"] ?: metaTags["title"]
        val desc = metaTags["og:description"] ?: metaTags["twitter:description"]
        ?: metaTags["description"]
        val image = metaTags["og:image"] ?: metaTags["twitter:image"]
        ?: metaTags["image"]

        // The host comes from the requested url. A parse failure or a missing host leaves domain
        // null without failing the result.
        val domain = try {
            UriProtector.parse(url)?.host?.let { host ->
                BulletinPreviewOGFetcher.hostPrefixRegex.replaceFirst(host, "")
            }
        } catch (throwable: Throwable) {
            null
        }

        // Example: title A and description B give "A B"; with only a description the text starts
        // with a space.
        val combinedText = buildString {
            if (!title.isNullOrBlank()) append(title)
            if (!desc.isNullOrBlank()) append(" ").append(desc)
        }
        // Mode 1 skips the check. Otherwise the check runs only for non-blank text and passes only
        // on a non-null response with status_code 0. Any exception counts as a failure, and blank
        // text counts as passed.
        val safeCheckResult = if (BulletinPreviewSettings.contentCheckMode.value != 1 && combinedText.isNotBlank()) {
            try {
                val requestQss = BulletinNewsContentCheckRequest(combinedText)
                val responseQss = NotificationApi.getApi().checkBulletinNewsContent(requestQss)
                responseQss != null && responseQss.status_code == 0
            } catch (throwable: Throwable) {
                false
            }
        } else {
            true
        }

        return OgMetaSuccess(
            parseTimeMillis = System.currentTimeMillis(),
            title = title,
            description = desc,
            rawUrl = url,
            image = if (url.isNotEmpty() && !image.isNullOrEmpty()) {
                try {
                    // An image with a scheme is kept as is. URI.create throws on illegal
                    // characters, and in that case the raw image string is returned.
                    if (!URI.create(image).scheme.isNullOrEmpty()) {
                        // image 本身就是绝对路径
                        image
                    } else {
                        val baseUri = URI.create(url)
                        // An image starting with // gets the page's scheme and a colon as prefix,
                        // or https: when the page has none. Any other relative path resolves
                        // against the page url: img/i.png on a page at path /p becomes /img/i.png
                        // on the page's host.
                        if (image.startsWith("//")) {
                            // 协议相对地址：沿用页面地址的 scheme，缺省为 https
                            val baseScheme = baseUri.scheme
                            "${if (baseScheme.isNullOrEmpty()) "https" else baseScheme}:$image"
                        } else {
                            // 相对路径：以页面地址为基准解析
                            baseUri.resolve(image).toString()
                        }
                    }
                } catch (throwable: Throwable) {
                    image
                }
            } else {
                null
            },
            domain = domain,
            safeCheckResult = safeCheckResult
        ).also { ogMeta ->
            // null 值的 title/description 也正常存储
            BulletinPreviewOGFetcher.cache.put(url, ogMeta)
        }
    }
}
