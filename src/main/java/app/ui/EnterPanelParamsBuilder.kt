/*
 * Acts as a callback that fills an EventParamsBuilder with panel-entry tracking fields. Boolean
 * flags become 1 or 0, and null strings become empty. is_first_show is always 1, and the position
 * is shifted to be 1-based. For any entry not from the comment anchor, the panel config's JSON
 * fields are merged in last.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.config.AnchorPanelConfig
import com.ss.android.ugc.aweme.ecommerce.model.ProductListModel

/**
 * Build event params for panel entry.
 * 构建面板进入埋点参数。
 */
class EnterPanelParamsBuilder(
    @JvmField val scene: Int,
    @JvmField val position: Int,
    @JvmField val duration: Long,
    @JvmField val model: ProductListModel?,
    @JvmField val isFullPage: Boolean?,
    @JvmField val enterFrom: String?,
    @JvmField val entranceForm: String?,
    @JvmField val isPrefetchEnabled: Boolean,
    @JvmField val useCache: Boolean,
    @JvmField val autoShow: Boolean
) : Function1<EventParamsBuilder, Unit> {

    override fun invoke(params: EventParamsBuilder) {
        // Duration is written unchanged.
        params.put("duration", duration)
        params.put("is_prefetch_enabled", if (isPrefetchEnabled) 1 else 0)
        params.put("use_cache", if (useCache) 1 else 0)
        params.put("enter_from", enterFrom ?: "")
        params.put("scene", scene)
        params.put("entrance_form", entranceForm ?: "")
        params.put("auto_show", if (autoShow) 1 else 0)
        params.put("is_first_show", 1)

        // is_full_page: full-screen panel config or explicit full-page flag
        val fullPage = if (model?.panelConfig?.panelFullScreen == true || isFullPage == true) 1 else 0
        params.put("is_full_page", fullPage)

        // position: 1-based index
        params.put("position", position + 1)

        // Merge panel config params for entries not coming from the comment anchor
        if (enterFrom != "comment_anchor") {
            // Without a model config, a fixed default config with the video_anchor value is
            // serialized instead.
            val panelConfig = model?.panelConfig ?: AnchorPanelConfig(
                0, "video_anchor", 0, false, 0, false, false, false, false,
                LinkedHashMap()
            )
            val paramsMap = JsonUtils.jsonToMap(JsonUtils.toJson(panelConfig))
            // Config fields are added after the fixed keys, and a null map adds nothing.
            params.putAll(paramsMap ?: emptyMap())
        }
    }
}
