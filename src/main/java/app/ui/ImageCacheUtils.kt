package app.ui

import android.net.Uri

/**
 * 图片缓存工具类
 */
object ImageCacheUtils {
    private const val TEMPLATE_MARK = "~tplv-"

    @JvmStatic
    fun lookup(uri: Uri): ImageUrlKey? {
        // URIs whose host is not whitelisted are never parsed or cached.
        if (!ImageRequestHelper2.isWhitelistedHost(uri.host)) return null

        val urlStr = uri.toString()
        var cachedConfig = ImageUrlKey.templateCache.get(urlStr)

        if (cachedConfig != null) {
            // Cache hit: ensure the cached page name matches the current one
            if (cachedConfig.bizScene?.pageName != null) {
                // A hit is returned unchanged only if its page name equals the page_name logged
                // for its URI. Otherwise the scene is re-parsed in place, which changes the shared
                // cache entry for every holder of it.
                val currentPage = cachedConfig.uri?.let { ImageLogCache.getParam(it.toString(), "page_name") }?.toString()
                if (currentPage == cachedConfig.bizScene?.pageName) {
                    return cachedConfig
                }
            }
            // Page name missing or changed: re-parse only the scene info
            cachedConfig.bizScene = UriSceneParser.parsePageInfo(cachedConfig.uri)
            return cachedConfig
        }

        // Cache miss: build the config
        val builder = ImageUrlBuilder(uri)
        // A null build is not cached, so that URL is rebuilt on every lookup.
        var result = builder.build2()

        // Put result into cache
        if (result != null) {
            ImageUrlKey.templateCache.put(urlStr, result)
        }

        return result
    }

    /**
     * 提取模板名
     * e.g. "/img/crop~tplv-..." -> "crop"
     */
    @JvmStatic
    fun extractTemplateName(path: String): String {
        // 1. 定位核心锚点
        val idx = path.indexOf(TEMPLATE_MARK)
        // A mark at index 0 has no name before it. For example, "/img/crop~tplv-x" gives start 4
        // and name "crop", while "crop~tplv-x" has no '/' and gives "".
        if (idx <= 0) return ""

        // 2. 寻找左侧最近的 '/'
        val start = path.lastIndexOf('/', idx - 1)

        if (start == -1) return ""

        // 3. 截取 (Start+1 到 Idx)，空白时返回空串
        return path.substring(start + 1, idx).takeIf { it.isNotBlank() } ?: ""
    }
}
