package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LynxView 打开工具类
 * 用于将 webview 的 URL 转换为 lynxview 加载
 */
class LynxViewLauncher {

    companion object {
        /**
         * 单例访问
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LynxViewLauncher() }
    }

    /**
     * 初始化标志，确保只初始化一次
     */
    val initialized = AtomicBoolean(false)

    /**
     * 使用 URL 打开 LynxView
     * @param originalUrl 原始 webview URL
     */
    fun openLynxView(originalUrl: String) {

        // 解析 URL 并提取路径
        val uri = UriProtector.parse(originalUrl)
        // Only a URL that has a path is passed to the segment parser.
        val path = uri.path

        if (path != null) {
            UrlPathParser.extractPathSegment(path, true)
        }

        // URL 编码
        val encodedUrl = try {
            URLEncoder.encode(originalUrl, "UTF-8")
        } catch (e: Exception) {
            // If encoding throws, the raw URL is used unencoded.
            originalUrl
        }

        // 构建 aweme:// URL
        val lynxViewUrl = buildString {

            append("aweme://lynxview?url=$encodedUrl")

            append("&enable_pre_code_cache=1")
            append("&spark_perf_biz=ug_incentive")

            append("&enable_pre_decode=1")
        }

        // The lock and getAndSet make the ug_incentive cache holder register at most once, even
        // with concurrent callers. It is always registered before the first preload below.
        synchronized(this) {
            if (!initialized.getAndSet(true)) {
                // 先注册 ug_incentive 业务的预创建缓存
                val viewCacheHolder = ViewCacheHolder().apply {
                    name = "ug_incentive"
                    cacheSize = 10
                }
                LynxPreloader.register(viewCacheHolder)
            }
        }
        // 使用 LynxView 的预加载 SDK
        LynxPreloader.preload(
            schema = lynxViewUrl,
            preloadConfigGetter = null,
            skipChecker = LynxPreloadCallback(),
            syncPreloadBlock = false,
            crossplatformUbParams = LynxPreloadListener()
        )
    }
}
