/*
 * Builds a preview view from a fixed schema into the given container while exposing no CTA data;
 * of the render arguments, only the group is used, and the built result is kept in a holder that
 * the view-creation callback also receives.
 */
package app.ui

import android.view.ViewGroup
import kotlin.jvm.internal.AwS236S0300000_25
import kotlin.jvm.internal.AwS573S0100000_11

class MynaPreviewLoader : CtaController {
    override val ctaInfo: AnchorRenderData?
        get() = null

    override fun reset() {}

    override fun render(key: String, group: ViewGroup, params: Map<*, *>, action: AwS573S0100000_11, onDone: () -> Unit, exposureListener: ViewExposureListener) {
        ViewGroupHelper.prepareContainer(group)
        val data = ValueRef<Any?>()
        data.element = PreviewDefaults.get()
        // Fixed schema: it asks for mock data with memory and CDN caching turned off, so every
        // render fetches again.
        val schema = "aweme://myna?type=qrcode_preview&use_mock_data=1&enable_memory_cache=0&enable_cdn_cache=0&url=http%3A%2F%2F203.0.113.10%3A8780%2Frow%2Fexample_feed_tags%2Findex.json&biz=MynaPreview&base_on_width_dp=750&view_scale=1&font_scale=1&show_debug_label=0"
        // The callback holds this holder before the builder returns, and the holder is filled only
        // afterwards, so a callback that runs during creation finds it empty.
        val fetcher = ValueRef<Any?>()
        // The callback receives both holders so it can reach the created view and the preview data
        fetcher.element = MynaViewBuilder.createFromSchema(group, schema, AwS236S0300000_25(data, this, fetcher, group, 37))
    }
}
