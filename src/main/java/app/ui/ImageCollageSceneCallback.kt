/*
 * Handles layout picks and scroll requests for the layout list of a CollageEditScene. A pick is
 * ignored while the gesture controller reports movement; otherwise the scene is reset, the cell
 * selection cleared, the parameter stored and applied through sceneActions with the current items'
 * image info, and then the loading pattern and cell count follow the new layout. The two scroll
 * methods log each request and then either animate or jump, one centring the target position and
 * the other aligning it to the list start.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam

/**
 * Handles layout selection and list scrolling of the image collage scene
 */
class ImageCollageSceneCallback(val scene: CollageEditScene) :
    OnLayoutSelectedListener3 {

    override fun onLayoutSelected(param: CollageIntParam) {
        val gestureController = scene.requireGestureController()
        // A collage that has been moved by a gesture is not reset by a layout pick.
        if (gestureController.hasMoved) {
            return
        }
        scene.resetCollage()
        // -1 clears the selected cell before the new layout is applied.
        gestureController.selectedIndex = -1
        scene.collageParam = param
        val collageParam = CollageHelper.toCollageParam(param)
        // Image info comes from a copy of the edit state's items; the completion callback does
        // nothing.
        scene.sceneActions.onUseLayout(
            collageParam,
            scene.requireEditState().items.toList().map { it.imageInfo },
            {
            }
        )
        scene.panelLoadingView?.setPattern(param)
        scene.collageState.setCellCount(param.cells.size)
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {
        ImageCollageLogger.logMessage(
            "ImageCollageScene",
            "initLayoutRecyclerView scrollToPos: $position smooth: $smooth"
        )
        if (smooth) {
            scene.thumbRecyclerView?.smoothScrollToPosition(position)
        } else {
            scene.thumbRecyclerView?.let {
                RecyclerCenterScroller.scrollToCenter(it, position)
            }
        }
    }

    override fun scrollToPositionStart(position: Int, smooth: Boolean) {
        ImageCollageLogger.logMessage(
            "ImageCollageScene",
            "initLayoutRecyclerView scrollToPosStart: $position smooth: $smooth"
        )
        if (smooth) {
            scene.thumbRecyclerView?.apply {
                val layoutManager = layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Only a list with a LinearLayoutManager scrolls here; with any other layout
                    // manager the call does nothing.
                    val smoothScroller = TopSmoothScroller(context, 1)
                    smoothScroller.targetPosition = position
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }
        } else {
            scene.thumbRecyclerView?.apply {
                val layoutManager = layoutManager
                // An offset of 0 places the item at the list's start edge without animation.
                if (layoutManager is LinearLayoutManager) {
                    (layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(
                            position,
                            0
                        )
                }
            }
        }
    }
}
