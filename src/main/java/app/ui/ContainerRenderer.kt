/*
 * Wraps a base marker and, on a downgrade request, swaps in a fallback marker from the request's
 * downgradeMaker. The fallback renders into the view and config that the last render call stored.
 * render and stop queue their work through ConnectionProvider.post and stop any fallback first.
 * handleDowngrade depends on render having run, and reports each successful switch to
 * inactivityCallback.
 */
package app.ui

import org.json.JSONObject

internal class ContainerRenderer(
    private val renderRequest2: RenderRequest2,
    private val baseMarker: BaseMarker3?,
    private val engineType: EngineType5,
    private val marker: ViewListener,
) : BaseMarker3,
    RenderValidator {

    /**
     * Holds the fallback marker from the latest handleDowngrade; while it is set, getType reports
     * its type instead of the base marker's.
     */
    private var currentMarker: BaseMarker3? = null
    private var renderView2: RenderView2? = null
    /**
     * Receives a DowngradeInfo2 just before the fallback marker renders; while it is null,
     * downgrades go unreported.
     */
    var inactivityCallback: ProgressCallback10? = null
    private var renderConfig: RenderConfig? = null

    override fun getType(): EngineType5 {
        val currentType = currentMarker?.getType()
        if (currentType != null) {
            return currentType
        }
        val base = baseMarker
        // With neither marker present the type is EngineType5.NONE.
        return base?.getType() ?: EngineType5.NONE
    }

    override fun start() {
    }

    override fun stop() {
        ConnectionProvider.post {
            currentMarker?.stop()
            currentMarker = null
            baseMarker?.stop()
            marker.stop()
        }
    }

    override fun sendData(json: JSONObject) {
        baseMarker?.sendData(json)
    }

    init {
        // When the base marker implements RendererCallback, this container is attached to it at
        // the request's priority.
        if (baseMarker is RendererCallback) {
            (baseMarker as RendererCallback).attach(this, renderRequest2.priority)
        }
    }

    override fun render(
        renderView: RenderView2,
        renderConfig: RenderConfig?
    ) {
        ConnectionProvider.post {
            currentMarker?.stop()
            currentMarker = null
            renderView2 = renderView
            this.renderConfig = renderConfig
            baseMarker?.render(
                renderView,
                this.renderConfig
            )
        }
    }

    override fun handleDowngrade(
        from: EngineType5,
        errorCode: Int,
        message: String,
        isTimeout: Boolean
    ): Boolean {
        // Returns false until render has stored a view, so no fallback can be built before the
        // first render.
        val view = renderView2 ?: return false
        var nextMarker: BaseMarker3? = null
        val downgradeMaker = renderRequest2.downgradeMaker
        nextMarker = downgradeMaker?.createMarker(errorCode)
        val to = nextMarker?.getType()
        if (nextMarker != null) {
            for (callback in listOfNotNull(inactivityCallback)) {
                val downgradeInfo = DowngradeInfo2()
                downgradeInfo.code = errorCode
                downgradeInfo.message = message
                downgradeInfo.fromType = from.getTypeString()
                downgradeInfo.toType = to?.getTypeString()
                downgradeInfo.isTimeout = isTimeout
                callback.onDowngrade(downgradeInfo)
            }
        }
        nextMarker?.render(
            view,
            renderConfig
        )
        // A null nextMarker also clears currentMarker, so getType falls back to the base marker's
        // type.
        currentMarker = nextMarker
        return nextMarker != null
    }
}
