/*
 * Handles a pendant layer card's lifecycle. Render-ready shows the layer view and reports its
 * ready slot as 1, load success records layerId on the layer, and load error releases the layer.
 * isInit chooses between the init and update event names in both logs.
 */
package app.ui

import android.view.View

class PendantLayerCallback(
    val layer: PendantLayerController,
    val layerId: String,
    val eventLogger: EventLogger?,
    val isInit: Boolean,
) : CardLifecycle() {

    override fun onRenderReady() {
        applyVisibility(View.VISIBLE, layer.view)
        runCatchingSafe {
            layer.session.pageStructure.onChildReady("mix_mall_pendant_layer_ready", 1, ReadySource.NATIVE, emptyMap())
        }
    }

    override fun onLoadSuccess() {
        layer.loadedLayerId = layerId
        eventLogger?.logEvent(
            if (isInit) "init_success" else "update_success",
            true,
            null,
            null,
            null,
            null,
        )
    }

    override fun onLoadError(code: Int?, message: String?) {
        layer.release()
        eventLogger?.logEvent(
            if (isInit) "init_fail" else "update_fail",
            false,
            code,
            "lynx error",
            null,
            message?.let { mutableMapOf("lynx_error_info" to it) },
        )
    }
}
