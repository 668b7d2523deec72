/*
 * Supplies PDP hooks to the host bridge: a static layout config, a default viewport spec, image
 * and rich-text elements, and typefaces. resolveUrl holds the main logic, turning a wrapped link
 * into its transformed target through two cached stages. Both stages write into EcUrlCache.
 */
package app.ui

import android.graphics.Typeface
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONObject

class PdpMmkProvider : MmkHostBridge {
    
    override val tag: Any?
        get() = null

    override fun getConfig(): JSONObject? {
        // Converts the gson config to org.json by reparsing its string form; a parse failure
        // yields null.
        val result = runCatching { JSONObject(LayoutOptConfig.pdpConfig.toString()) }
        return result.getOrNull()
    }

    override fun isRegressionOrOffline(): Boolean {
        val service = ApplicationDependencyServiceLoader.resolve()
        if (!service.isOffline) {
            val regression = ApplicationDependencyServiceLoader.resolve().isRegressionTest
            return regression
        }
        return true
    }

    override fun getViewportConfig(): ContainerStatus {
        ContainerStatus.DEFAULT
        return DesignSpecFactory.createDefaultSpec(false)
    }

    /**
     * Unwraps the `url` query parameter of the given URL and maps the result through the URL cache.
     * Both steps are cached.
     */
    override fun resolveUrl(url: String?): String? {
        var targetUrl = url
        // Null or empty input returns an empty string without touching either cache.
        if (targetUrl.isNullOrEmpty()) return ""
        
        // In the first stage, the link's url query parameter replaces the link. The link itself is
        // kept if that parameter is absent or parsing throws, and whichever value results is
        // cached under the original link.
        targetUrl = EcUrlCache.urlMap.getOrPut(targetUrl) {
            runCatching {
                UriParamReader.getParam(
                    UriProtector.parse(targetUrl), "url"
                ) ?: targetUrl
            }.onFailure {
                MmkLogger.logError { "[MMK] Error parsing URI with UriProtector: $it" }
            }.getOrNull() ?: targetUrl
        }
        
        // The second stage is keyed by the unwrapped URL. A failure or a null transform result is
        // stored as an empty string, so later calls return empty without retrying.
        return EcUrlCache.valueMap.getOrPut(targetUrl) {
            runCatching { EcUrlCache.transformUrl(targetUrl)?.url ?: "" }
                .onFailure { MmkLogger.logError { "[MMK] resolveUrl failed, error: $it" } }
                .getOrNull() ?: ""
        } ?: ""
    }

    override fun createLoader(): Loader2 = LynxTemplateProvider("pdp")

    override fun createElement(session: TemplateSession, type: String): MynaView? = when (type) {
        "image" -> if (session.config.useLoadController) ImageLoadController(session) else ImageComponent2(session)
        "ec-rich-text" -> RichTextComponent(session)
        else -> null
    }

    override fun onPreload() {}
    override fun onRelease() {}

    /**
     * Only the family picks the typeface; weight and italic are ignored.
     */
    override fun createTypeface(weight: Int, family: String, italic: Boolean): Typeface? =
        FontLoader.loadTypeface(family)
}
