/*
 * Drives a self-side gift layout for EngineType5.LYNX. start checks that the request has a
 * container view and optionally launches the template through RenderLauncher. Failures are
 * reported to the request's lifeCycle. sendData forwards layout updates to the attached giftView.
 */
package app.ui

import org.json.JSONObject

internal class LynxSelfSideRenderer(
    private val request: LynxRenderRequest,
    private val marker: HybridContainerFactory,
) : BaseRenderer2() {

    /**
     * Looked up by class in the request's typedExtras; null when none was supplied.
     */
    private val cameraProvider = request.typedExtras[CameraProvider::class.java] as CameraProvider?
    private val handlers = request.handlers

    var giftView: LynxGiftView? = null

    override fun getType(): EngineType5 {
        return EngineType5.LYNX
    }

    override fun render(renderView: RenderView2, renderConfig: RenderConfig?) {
    }

    override fun start() {
        val renderView = request.containerConfig.renderViewContainer
        if (renderView == null) {
            request.lifeCycle?.onError(EngineType5.LYNX, PlayResult2(-18, "renderView is null", null))
            return
        }
        val lifeCycle = request.lifeCycle
        val flags = request.renderFlags
        // renderFlags 1 skips the launch; any other value launches it, with true as the second
        // argument only when the flags equal 2.
        if (flags != 1) {
            val response = RenderLauncher.launch(
                request.resourceUri,
                flags == 2,
                request.assetId,
                request.lynxTemplate,
                request.startTimeMs,
                RenderOptions3()
            )
            if (!response.success) {
                lifeCycle?.onError(EngineType5.LYNX, PlayResult2(response.code, response.message, null))
                return
            }
        }
        ConnectionProvider.post {
        }
    }

    override fun stop() {
        ConnectionProvider.post {
        }
    }

    override fun sendData(json: JSONObject) {
        // Sends the JSON as a named event; does nothing while giftView or its sparkView is null.
        giftView?.sparkView?.sendEvent("live_stream_self_side_layout_update", json)
    }
}
