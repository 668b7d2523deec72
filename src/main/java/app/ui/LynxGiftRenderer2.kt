/*
 * Renders a gift through a LynxGiftView described by a RenderRequest2. The constructor pulls the
 * LynxInfo2, an optional CameraProvider and the event handlers out of the request. bindView and
 * stop pass their work to PoolManager.startup, and updateLayout forwards layout JSON to the spark
 * view. reportError turns a native failure into a code -26 result unless the validator claims it
 * first.
 */
package app.ui

import org.json.JSONObject
import kotlin.jvm.internal.AwS272S0300000_26
import kotlin.jvm.internal.AwS553S0100000_26

class LynxGiftRenderer2(request: RenderRequest2, containerCreator: HybridContainerFactory) : BaseRenderer2() {
    var view: LynxGiftView? = null
    val request: RenderRequest2 = request
    val containerCreator: HybridContainerFactory = containerCreator
    val lynxInfo: LynxInfo2
    val cameraProvider: CameraProvider?
    val eventHandlers: Map<String, Stoppable>

    init {
        // Construction throws IllegalStateException when the request carries no LynxInfo2, so
        // every instance has a lynxInfo.
        lynxInfo = request.lynxInfo ?: throw IllegalStateException("Request.LynxInfo should not be null")
        cameraProvider = request.getComponent(CameraProvider::class.java)
        eventHandlers = request.eventHandlers
    }

    override fun getType() = EngineType5.LYNX

    override fun bindView(view: RenderView2?, listener: RenderConfig?) {
        if (view == null) {
            listener?.listener?.onError(EngineType5.LYNX, PlayResult2(-18, "renderView is null", null))
            return
        }
        PoolManager.startup(AwS272S0300000_26(this, view, listener, 37))
    }

    fun reportError(lifecycleServer: CompositeLifeCycle, reason: Int, str: String?) {
        val engine = EngineType5.LYNX
        val useTemplate = view?.useTemplate ?: false
        // When renderType is not 1, a validator returning true for this engine, reason, message
        // and template flag swallows the error, and nothing reaches lifecycleServer.
        if (renderType != 1) {
            val modelValidator = validator
            if (modelValidator?.validate(engine, reason, str, useTemplate) == true) {
                return
            }
        }
        lifecycleServer.onError(
            engine,
            PlayResult2(
                -26,
                "reason: $reason, str = $str",
                null
            ).apply {
                completeInfo = CompleteInfo().also {
                    it.touchStop = view?.useTemplate ?: false
                }
            }
        )
    }

    override fun start() {
    }

    override fun stop() {
        PoolManager.startup(AwS553S0100000_26(this, 660))
    }

    override fun updateLayout(layout: JSONObject) {
        // While no view or spark view exists, the layout update is dropped.
        view?.sparkView?.sendEvent("live_stream_self_side_layout_update", layout)
    }
}
