/*
 * Answers a native measure request by finding each requested element id under the container's
 * render node and reporting that view's measured width and height, each passed through
 * FontSizeUtils.toScaledFloat with the context's cached provider. invoke checks the action type,
 * then the bridge's component context, then the id list, and replies "failure" with a zero
 * width/height map at the first check that fails. An optional force_measure flag runs a layout
 * pass over the root Yoga node before any size is read. Every path that returns normally calls
 * onResult exactly once.
 */
package app.ui

import android.view.View

/**
 * 查询指定组件的最新实际布局画布尺寸
 */
internal class MeasureHandler : NativeHandler {

    override operator fun invoke(
        bridge: RenderContainer?,
        action: ActionNode?,
        anchorView: View?,
        callback: NodeCallback
    ) {
        // A null action or any other ActionNode implementation is rejected here.
        if (action !is ActionNodeImpl) {
            callback.onResult(bridge, anchorView, "failure", zeroSizeParams())
            return
        }
        // A null bridge also ends up here, because the safe call yields a null context.
        val containerContext = bridge?.componentContext
        if (containerContext == null) {
            MynaLogger.logError { "execute failed, containerContext null" }
            callback.onResult(bridge, anchorView, "failure", zeroSizeParams())
            return
        }
        // Missing params count as an empty map, so the request then fails on the empty id list
        // below.
        val params = action.getParams() ?: emptyMap()
        val rawIds = params["element_ids"]
        // Entries that are not strings, and empty strings, are dropped; for example ["a", 3, ""]
        // becomes ["a"], and any other container type gives no ids.
        val elementIds: List<String> = when (rawIds) {
            is List<*> -> rawIds.mapNotNull { id -> (id as? String)?.takeIf { it.isNotEmpty() } }
            is Array<*> -> rawIds.mapNotNull { id -> (id as? String)?.takeIf { it.isNotEmpty() } }
            else -> emptyList()
        }
        if (elementIds.isEmpty()) {
            MynaLogger.logWarning { "execute failed, elementIds empty" }
            callback.onResult(bridge, anchorView, "failure", zeroSizeParams())
            return
        }
        val targetsNeedMeasure = params["force_measure"]

        // Only a real Boolean true triggers the layout pass; a string such as "true" is ignored.
        if (targetsNeedMeasure is Boolean && targetsNeedMeasure) {
            val yogaNode = containerContext.renderNode?.yogaNode
            if (yogaNode != null) {
                YogaLayoutUtils.layoutNode(
                    node = yogaNode,
                    layoutDirtyOpt = containerContext.config.enableLayoutDirtyOpt,
                    layoutTwiceOpt = containerContext.config.enableLayoutTwiceOpt,
                )
            }
        }
        // Yields one entry per requested id in request order, so a duplicated id produces a
        // duplicated entry.
        val queriedElementRectList = elementIds
            .mapNotNull { elementId ->
                val matchingElement = containerContext.renderNode
                    ?.takeIf { elementId.isNotEmpty() }
                    ?.findMatchingView(elementId)
                val view = matchingElement?.view
                if (matchingElement != null && view != null) {
                    val measuredWidth = view.measuredWidth
                    val measuredHeight = view.measuredHeight
                    mutableMapOf(
                        "element_id" to elementId,
                        "width" to FontSizeUtils.toScaledFloat(measuredWidth, containerContext.getCachedProvider()),
                        "height" to FontSizeUtils.toScaledFloat(measuredHeight, containerContext.getCachedProvider()),
                    )
                } else {
                    // An id with no matching view still gets an entry, but with no width or
                    // height, so callers must check for those keys.
                    mutableMapOf<String, Any?>("element_id" to elementId)
                }
            }
        val callbackData = if (queriedElementRectList.isEmpty()) zeroSizeParams() else queriedElementRectList
        callback.onResult(
            bridge,
            anchorView,
            if (queriedElementRectList.isNotEmpty()) {
                "success"
            } else {
                "failure"
            },
            callbackData,
        )
    }

    companion object {

        /**
         * Returns a new mutable map on each call, so no failure payload is shared between
         * callbacks.
         */
        private fun zeroSizeParams() = mutableMapOf(
            "width" to 0,
            "height" to 0
        )

    }

}
