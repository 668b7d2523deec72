/*
 * Supplies mall-specific hooks to the host bridge: URL rewriting, a JSON config built from
 * settings, the viewport spec, the template loader, element factories keyed by type name, and
 * typefaces. getConfig carries the most logic, merging the card settings with derived reuse and
 * flatten switches. The other hooks delegate to shared helpers, and isRegressionOrOffline resolves
 * the dependency service on each call.
 */
package app.ui

import android.graphics.Typeface
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.n
import org.json.JSONObject

class MallMmkProvider : MmkHostBridge {
    
    /**
     * A null URL is passed on as an empty string.
     */
    override fun resolveUrl(url: String?): String? = CardUrlResolver.transformUrl(url ?: "")

    /** Returns the card config from settings (defaults when unset), with the reuse and flatten switches added. */
    override fun getConfig(): JSONObject? {
        val mgr = SettingsManager.getInstance()
        // Falls back to CardConfigHolder.defaultConfig both when the setting is missing and when
        // getValue returns null.
        val settings = mgr.getValue("ec_gec_card_config", n::class.java, CardConfigHolder.defaultConfig) ?: CardConfigHolder.defaultConfig
        val merged = n()
        // Every settings entry is copied into the fresh n before the derived switches are added.
        for ((key, value) in settings.entrySet()) {
            merged.LJJ(key, value.LIZJ())
        }

        // Each gec_card_ flag is added again under its name without that prefix and defaults to
        // false when absent; the pool size defaults to 50.
        merged.LJJI(JsonValueReader.getBoolean(settings, "gec_card_element_view_reuse_enable") ?: false, "element_view_reuse_enable")
        merged.LJJI(JsonValueReader.getBoolean(settings, "gec_card_element_view_reuse_only_cache_image_enable") ?: false, "element_view_reuse_only_cache_image_enable")
        merged.LJJI(JsonValueReader.getBoolean(settings, "gec_card_inline_image_reuse_enable") ?: false, "inline_image_reuse_enable")
        merged.LJJIFFI(JsonValueReader.getInt(settings, "gec_card_reuse_pool_max_count") ?: 50, "reuse_pool_max_count")

        // When the setting is absent, MynaCore decides whether leaf flatten is on.
        val leafFlattenEnabled = JsonValueReader.getBoolean(settings, "gec_card_enable_leaf_flatten") ?: MynaCore.isLeafFlattenEnabled
        // Level flatten is only enabled together with leaf flatten.
        val levelFlattenEnabled = if (leafFlattenEnabled) {
            // For example, gec_card_enable_leaf_flatten false with gec_card_enable_level_flatten
            // true still gives enable_level_flatten false.
            JsonValueReader.getBoolean(settings, "gec_card_enable_level_flatten") ?: MynaCore.isLevelFlattenEnabled
        } else {
            false
        }
        merged.LJJI(leafFlattenEnabled, "enable_leaf_flatten")
        merged.LJJI(levelFlattenEnabled, "enable_level_flatten")
        // Converts the result to an org.json JSONObject by reparsing its string form.
        return JSONObject(merged.toString())
    }

    override val tag: Any?
        get() = if ("tt_shop_mall" == "tt_shop_mall") "tt_shop_mall" else null

    /**
     * Returns true when the service reports offline; otherwise the regression-test flag decides.
     */
    override fun isRegressionOrOffline(): Boolean {
        val service = ApplicationDependencyServiceLoader.resolve()
        if (!service.isOffline) {
            val regression = ApplicationDependencyServiceLoader.resolve().isRegressionTest
            return regression
        }
        return true
    }

    override fun getViewportConfig(): ContainerStatus =
        DesignSpecFactory.createSpec(750f, 1f, 1f)

    override fun createLoader(): Loader2 = LynxTemplateProvider("mall")

    /**
     * Returns null for unknown type names. For "image", ImageLoadController is used only when the
     * session config sets useLoadController.
     */
    override fun createElement(session: TemplateSession, type: String): MynaView? = when (type) {
        "image" -> if (session.config.useLoadController) ImageLoadController(session) else ImageComponent2(session)
        "mmk-s-video" -> VideoRenderer2(session)
        "mmk-s-live" -> LiveRenderer2(session)
        "mmk-s-video-time" -> VideoTimeViewComponent(session)
        else -> null
    }

    /**
     * Only the family picks the typeface; weight and italic are ignored.
     */
    override fun createTypeface(weight: Int, family: String, italic: Boolean): Typeface? =
        FontLoader.loadTypeface(family)

    override fun onPreload() {}
    override fun onRelease() {}
}
