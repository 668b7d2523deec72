/*
 * Decides whether a Lynx page URL is intercepted, gated by the LsLynxImageMonitorExp config. It
 * resolves a channel and bundle from the URL's query parameters, or from an embedded url or surl
 * parameter matched against cached patterns. The channel is then checked against a block list
 * before an allow list. handleSparkContext separately registers a request hook on the Spark
 * context when the config is enabled, and errors in each path are reported to
 * LocalServiceErrorMonitor instead of being thrown.
 */
package app.ui

import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.image.LsLynxImageMonitorExp
import kotlin.jvm.internal.AwS549S0100000_22

class LynxUrlInterceptor : LocalServiceHandler {
    /**
     * Null until resolveChannelBundle first needs patterns, then holds "ecom_prefix" plus every
     * non-empty pattern from AccessKeyProvider and is reused; a list set from outside replaces
     * that default.
     */
    var urlPatterns: List<String>? = null

    override fun handleSparkContext(context: SparkContext?, url: String?) {
        try {
            if (LsLynxImageMonitorExp.configLazy.getValue().enable != true) return
            // A null context throws here and is reported through the catch below rather than
            // escaping.
            context!!.registerListener(SparkRequestHook())
        } catch (e: Exception) {
            LocalServiceErrorMonitor.reportError(ErrorCode.SPARK_INTERCEPTOR_ERR, e)
        }
    }

    /**
     * Returns channel and bundle, either of which may be null, or null when the URL parses to
     * empty, has no target URL, or an exception occurs.
     */
    fun resolveChannelBundle(url: String?): Pair<String?, String?>? {
        try {
            val uri = UriUtils.parse(url)
            if (uri == Uri.EMPTY) return null

            var channel = UriUtils.getQueryParameter(uri, "channel")
            var bundle = UriUtils.getQueryParameter(uri, "bundle")
            // When both explicit query parameters are present they are returned as-is and no
            // pattern lookup happens.
            if (channel != null && bundle != null) return Pair(channel, bundle)

            // Otherwise the target comes from url, falling back to surl; with neither, the result
            // is null even if one of channel or bundle was present.
            val targetUrl = UriUtils.getQueryParameter(uri, "url")
                ?: UriUtils.getQueryParameter(uri, "surl")
                ?: return null

            val patterns = urlPatterns
                ?: mutableListOf("ecom_prefix").apply {
                    AccessKeyProvider.getPatterns().forEach { pattern ->
                        if (pattern.toString().isNotEmpty()) add(pattern.toString())
                    }
                }.also { urlPatterns = it }

            // The first pattern that yields a bundle access fills only the missing values, so an
            // explicit channel or bundle from the query is kept; if none matches, the pair keeps
            // its nulls.
            for (pattern in patterns) {
                val bundleAccess = GeckoResourceResolver.findBundleAccess(targetUrl, pattern)
                if (bundleAccess != null) {
                    if (bundle == null) bundle = bundleAccess.bundle
                    if (channel == null) channel = bundleAccess.channel
                    break
                }
            }
            return Pair(channel, bundle)
        } catch (e: Exception) {
            LocalServiceErrorMonitor.reportError(ErrorCode.SPARK_INTERCEPTOR_ERR, e)
            return null
        }
    }

    override fun matchInterceptRules(url: String?): Boolean {
        if (url == null) return false
        if (LsLynxImageMonitorExp.configLazy.getValue().enable != true) return false

        try {
            val result = resolveChannelBundle(url)
            if (result != null) {
                val channel = result.first
                val bundle = result.second
                // Without a channel no list can match, so the method falls through to false.
                if (channel != null) {
                    val self = LsLynxImageMonitorExp.configLazy.getValue()

                    val blockLynxUrlList = self.blockLynxUrlList
                    if (blockLynxUrlList != null) {
                        val chanConf = blockLynxUrlList[channel]
                        if (chanConf != null) {
                            val bundleList = chanConf.bundleList
                            // An empty bundle or an empty bundle list matches the whole channel
                            if (bundle.isNullOrEmpty() || (bundleList != null && (bundleList.isEmpty() || bundleList.contains(bundle)))) {
                                // A block-list match returns false before the allow list is
                                // consulted, so blocking wins over allowing.
                                TaskRunner.run(AwS549S0100000_22(result, 12))
                                return false
                            }
                        }
                    }

                    val allowLynxUrlList = self.allowLynxUrlList
                    if (allowLynxUrlList != null) {
                        val chanConf = allowLynxUrlList[channel]
                        if (chanConf != null) {
                            val bundleList = chanConf.bundleList
                            // Same matching rule as the block list: with bundleList ["a"], bundle
                            // "a" or an empty bundle matches while "b" does not.
                            if (bundle.isNullOrEmpty() || (bundleList != null && (bundleList.isEmpty() || bundleList.contains(bundle)))) {
                                TaskRunner.run(AwS549S0100000_22(result, 13))
                                return true
                            }
                            // A channel on the allow list whose bundle does not match is refused
                            // outright.
                            return false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LocalServiceErrorMonitor.reportErrorDetail(ErrorCode.SPARK_INTERCEPTOR_ERR, null, null, e)
        }
        // Unlisted channels, unresolvable URLs and caught errors all end here as false.
        return false
    }
}
