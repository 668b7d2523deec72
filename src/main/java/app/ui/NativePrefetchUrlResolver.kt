/*
 * Decides whether a page URL should trigger a native prefetch and, on a match, tags the URL and
 * starts the prefetch. resolvePrefetchUrl reads the prefetch config and matches the URL against a
 * channel list. On a match it appends the prefetch key, sets enable_prefetch to 0 and passes the
 * URL's query parameters to startPrefetch. startPrefetch keeps one PopupRequestContext per channel
 * key in requestsByKey. It launches a lazy job in the app scope that builds a GET request and runs
 * it within the configured timeout, and it cancels the context's earlier job before the new one
 * starts.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.ug.prefetch.libra.NativePrefetchConfig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

object NativePrefetchUrlResolver {

    /**
     * One context per channel key, created on first use and not removed by this object, so later
     * prefetches for the same channel key reuse the context and its pending map.
     */
    @JvmField
    val requestsByKey = mutableMapOf<String, PopupRequestContext>()

    // =========================== URL IDENTIFICATION API ===========================

    /**
     * 智能版本的预取URL识别 - 基于当前config配置
     * 命中渠道时追加预取 key 并启动预取
     * @param url 要检查的URL
     * @return 追加预取参数后的URL，未命中时返回原URL
     */
    @JvmStatic
    fun resolvePrefetchUrl(url: String): String {
        // Any failure while reading the config or parsing the URL is reported and treated as no
        // match, so the original URL is returned. Coroutine cancellation is rethrown instead.
        val (isTargetUrl, foundKeyword) = try {
            val prefetchConfig = try {
                val model = SettingsManager.getInstance().getValueSafely(
                    "ec_ug_native_prefetch_config",
                    NativePrefetchConfig.NativePrefetchConfigModel::class.java,
                    NativePrefetchConfig.DEFAULT
                )
                model ?: NativePrefetchConfig.DEFAULT
            } catch (_: Throwable) {
                NativePrefetchConfig.DEFAULT
            }

            val enabled = prefetchConfig.let { config ->
                val enableParam =
                    UriProtector.parse(url).getQueryParameter("enable_ug_native_prefetch")
                // Without enable_ug_native_prefetch=1, the URL is skipped only when
                // enableWithoutParamsCheck is exactly false; a null flag lets the check pass.
                if (enableParam != "1" && config.enableWithoutParamsCheck == false) return@let false to ""
                // check if enable prefetch from channelList
                val enabledChannel = if (UgNativePrefetchFlag.enabled) {
                    config.channelList?.firstOrNull {
                        url.contains(it)
                    }
                } else null
                if (enabledChannel != null) {
                    return@let true to enabledChannel
                }
                false to ""
            }
            enabled
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ErrorReporter.report(t)
            false to ""
        }

        if (!isTargetUrl) {
            return url
        }

        // 第二步：只修改URI参数，不改变URL结构
        val (modifiedUrl, prefetchKey) = try {
            url.let { bizUrl ->
                val uri = UriProtector.parse(bizUrl)

                // 追加预取 key，并将 enable_prefetch 置为 0
                val updatedUri = uri.buildUpon().appendQueryParameter(
                    "ec_ug_native_prefetch_key",
                    foundKeyword
                ).build()
                    .setQueryParam("enable_prefetch", "0")
                val resultUrl = updatedUri.toString()

                resultUrl to foundKeyword
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ErrorReporter.report(t)
            url to ""
        }
        if (prefetchKey.isNotBlank()) {
            // 有预取 key 时，收集 URL 参数并启动预取
            val params: MutableMap<String, String?> = mutableMapOf()
            // Parameters are read back from the modified URL, so they include the appended
            // ec_ug_native_prefetch_key.
            val uri = UriProtector.parse(modifiedUrl)
            for (name in UriProtector.getQueryParameterNames(uri)) {
                params[name] = uri.getQueryParam(name)
            }
            // The modified page URL itself becomes the request URL and the collected parameters
            // become extras. The same keyword serves as both the context key and the channel key,
            // and onComplete does nothing.
            startPrefetch(modifiedUrl, params, foundKeyword, prefetchKey, "nativeprefetch") {

            }
        }
        return modifiedUrl
    }

    /**
     * 启动懒加载的预取任务，并取消同一 key 下尚未结束的旧任务
     */
    @JvmStatic
    fun startPrefetch(
        url: String,
        extras: Map<String, Any?>,
        key: String,
        channelKey: String,
        source: String,
        onComplete: (PopupRequestContext) -> Unit
    ) {
        BridgeEventReporter.reportEvent("init", "success", key)

        // getOrPut reuses an existing context for channelKey, so a later call with a different key
        // but the same channelKey keeps the first key.
        val context = requestsByKey.getOrPut(channelKey) { PopupRequestContext(key = key) }

        // With a LAZY start, the old job can be cancelled and the new job stored on the context
        // before the body begins.
        val job = EmptyCoroutineScope.appScope.launch(
            start = CoroutineStart.LAZY,
        ) {
            val prefetchConfig =
                try {
                    SettingsManager.getInstance().getValueSafely(
                        "ec_ug_native_prefetch_config",
                        NativePrefetchConfig.NativePrefetchConfigModel::class.java,
                        NativePrefetchConfig.DEFAULT
                    ) ?: NativePrefetchConfig.DEFAULT
                } catch (_: Throwable) {
                    NativePrefetchConfig.DEFAULT
                }

            try {
                // A null networkTimeout means 10000 ms. The limit covers building the request, the
                // network call, result delivery and onComplete.
                val timeout = prefetchConfig.networkTimeout ?: 10000L
                withTimeout(timeout) {
                    val rawApiPath = url
                    val requestInfo =
                        try {
                            val apiPath = if (!rawApiPath.contains(":")) {
                                val uri = UriProtector.parse("https://$rawApiPath")
                                uri.scheme + "://" + uri.authority + uri.path
                            } else rawApiPath

                            val uri = UriProtector.parse(rawApiPath)
                            // Params are parsed from rawApiPath, not from apiPath.
                            val params = uri.queryParameterNames?.associateWith { uri.getQueryParam(it) }
                            // A "headers" value that is not a Map gives null headers.
                            val headers = extras["headers"] as? Map<String, String>
                            NativePrefetchRequest(
                                method = "GET",
                                apiPath = apiPath,
                                params = params,
                                headers = headers
                            )
                        } catch (t: Throwable) {
                            // Any parsing failure becomes an IllegalArgumentException, which the
                            // Exception handler below reports with its message.
                            throw IllegalArgumentException("Invalid prefetch URL: $rawApiPath")
                        }

                    // Stage 1 is recorded as the trigger stage on the result and on the completion
                    // event.
                    runPrefetchStart(key, requestInfo, context, 1, onComplete)
                }
            } catch (t: TimeoutCancellationException) {
                context.reportStatus("request_timeout", true, true)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, for example by a newer prefetch on the same
                // channel key, ends the job normally.
                throw e
            } catch (t: Exception) {
                context.reportStatus(t.message, false, true)
            }
        }
        // Cancelling before assigning means a newer startPrefetch call for the same channel key
        // replaces any unfinished job.
        context.cancelPendingJob()
        context.job = job
        job.start()
    }
}
