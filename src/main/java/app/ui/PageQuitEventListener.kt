/*
 * Turns an "ec_page_quit" event from the product_detail page into a "tiktokec_sv_back_to_video"
 * report through the shared EcomPageState's eventSink, adding has_submitted_order as 1 or 0, with
 * LiveFeatureGate deciding both entry and reporting.
 */
package app.ui

import org.json.JSONObject

internal class PageQuitEventListener(val state: EcomPageState) : AddressEventListener {

    override fun onEvent(event: String, params: String) {
        when (event) {
            "ec_page_quit" -> {
                if (!LiveFeatureGate.isEnabled(state.pageActive)) return
                // Unparseable params or any other page_name end handling, because the return
                // inside apply leaves onEvent itself.
                val json = runCatching { JSONObject(params) }
                    .getOrNull()
                    ?.apply {
                        if (this.optString("page_name") != "product_detail") {
                            return
                        }
                    }
                    ?: return

                json.put("has_submitted_order", if (state.hasSubmittedOrder) 1 else 0)

                if (LiveFeatureGate.shouldReport(null, json, state.pageActive)) {
                    state.eventSink("tiktokec_sv_back_to_video", json)
                }
            }
        }
    }
}
