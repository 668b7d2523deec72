/*
 * Starts a POI WebView prewarm when a render_finish message reports a visible product on the
 * open_loop business line and an experiment switch equals 1; FMP completion does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import org.json.JSONObject

class PoiPrewarmMessageHandler(
    private val fragment: PoiDetailSlashFragment
) : FmpCallback {

    override fun onFmpFinish() {

    }

    override fun onMessage(msg: JSONObject) {
        val isProductVisible = msg.optInt("is_product_visible", 0)
        val poiBizLine = msg.optString("poi_bizline")
        val status = msg.optString("status")
        // The experiment is only read once the message itself qualifies
        if (isProductVisible == 1 && poiBizLine == "open_loop" && status == "render_finish"
            && ExperimentStore.getInstance().getIntValue(31744, 0, "poi_third_party_webview_prewarm_timing", true) == 1) {
            // The prewarm also needs a non-null fragment context; without one, nothing happens.
            if (checkPrewarmEnabled(fragment.context)) {
                fragment.context?.let { context ->
                    WebViewPrewarmHelper.prewarm(context, PrewarmScene.POI);
                }
            }
        }
    }
}
