package app.ui

import java.io.File
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BulletinImageGeckoManager {
    val forestHolder: Lazy<Any?> = lazy(AFwS175S0000000_1.`get$arr$`(200))

    @Volatile
    var cachedResPath: String? = null

    @JvmStatic
    fun fetchGeckoImageResPath(
        cacheKey: String,
        scope: CoroutineScope,
        callback: (Boolean, String) -> Unit
    ) {
        val cached = cachedResPath
        if (cached != null && StringUtils10.exists(cached)) {
            val sbLog = StringBuilderUtils.newStringBuilder()
            sbLog.append("BulletinImageGeckoManager")
            sbLog.append("getGeckoImageResPathWithFetch: ")
            sbLog.append("success: true cache res:")
            sbLog.append(cacheKey)
            sbLog.append(" path:")
            sbLog.append(cached)
            BulletinLogger.log(StringBuilderUtils.toStringAndRelease(sbLog))
            callback.invoke(java.lang.Boolean.TRUE, cached)
            return
        }

        val extractor = ClipboardTextExtractor(cacheKey, callback)
        scope.launch(Dispatchers.IO) {
            BulletinImageFetchCoroutine("", "tiktok_social_bulletin_image", cacheKey, extractor).invoke(this)
        }
    }

    @JvmStatic
    fun getImageResPath(cacheKey: String, imageType: String, isDarkMode: Boolean): String {
        val theme = if (isDarkMode) "dark" else "light"
        val sb = StringBuilderUtils.newStringBuilder()
        val separator = File.separator
        sb.append(separator)
        sb.append(cacheKey)
        sb.append(separator)
        sb.append(theme)
        sb.append(separator)
        sb.append(imageType)
        sb.append(".png")
        return StringBuilderUtils.toStringAndRelease(sb)
    }
}
