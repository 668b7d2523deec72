/*
 * Turns gestures from the cells view into fragment state changes and callbacks. A tap toggles an
 * overlay on a cell: the focused cell gets an album icon, earlier cells get delete and copy icons,
 * and later cells get none. The overlay view is then attached into the tapped cell. Taps, double
 * taps and scale gestures do nothing while the state asks to intercept grid gestures, and double
 * tap and scale act only on the focused cell.
 */
package app.ui

import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import kotlin.math.abs

class GridInteractionHandler(val fragment: CameraLayoutGridFragment) : LayoutGestureCallback {

    /**
     * Returns true only when a new selection is made; tapping the selected cell again closes its
     * overlay, and a pending skipNextClick consumes the tap.
     */
    override fun onCellAttach(cell: ZoomableLayoutView, pos: Int): Boolean {
        return with(fragment) {
            if (selectedPosition == pos) {
                clearOverlay()
                return false
            }

            if (skipNextClick) {
                skipNextClick = false
                return false
            }

            if (stateHolder().state.shouldInterceptGridGestures) {
                return false
            }

            // The previous overlay is cleared before the new position is recorded, so its close is
            // reported with the old position.
            clearOverlay()
            selectedPosition = pos

            // The focused cell gets the album icon, cells before it get delete/copy icons
            val view = cell.context.let { context ->
                if (pos == focusedIndex) {
                    AlbumIconCell(context).also { icon ->
                        val params = FrameLayout.LayoutParams(-1, -1)
                        ViewLayoutHook.beforeSetLayoutParams(icon)
                        icon.layoutParams = params
                        icon.onAlbumIconClicked = { callbacks().onAlbumIconClicked.invoke(pos) }
                    }
                } else if (pos < focusedIndex) {
                    DeleteCopyCell(context).also { icon ->
                        val params = FrameLayout.LayoutParams(-1, -1)
                        ViewLayoutHook.beforeSetLayoutParams(icon)
                        icon.layoutParams = params
                        icon.onDeleteIconClicked = { callbacks().onDeleteIconClicked.invoke(pos) }
                        icon.onCopyIconClicked = { callbacks().onCopyIconClicked.invoke(pos) }
                    }
                } else null
            }

            // For cells after the focused one the view is null, and since clearOverlay already
            // emptied overlayView no notification is sent, although selectedPosition still records
            // the tap.
            updateOverlay(view)

            overlayView?.let { overlay ->
                cell.addView(overlay)
            }

            true
        }
    }

    override fun onCellDoubleTap(pos: Int) {
        with(fragment) {
            skipNextClick = false

            if (stateHolder().state.shouldInterceptGridGestures) {
                return
            }

            if (pos == focusedIndex) {
                callbacks().onCameraPreviewDoubleTap.invoke()
            }
        }
    }

    override fun onCellScale(pos: Int, detector: ScaleGestureDetector): Boolean {
        return with(fragment) {
            skipNextClick = false

            if (stateHolder().state.shouldInterceptGridGestures) {
                return false
            }

            // A scale counts only when its factor differs from 1 by more than 1%; for example
            // 1.005 is ignored while 1.02 is forwarded.
            if (pos == focusedIndex && abs(detector.scaleFactor - 1f) > 0.01f) {
                callbacks().onCameraPreviewScale.invoke(detector)
                true
            } else {
                false
            }
        }
    }

    override fun onCellSelected(pos: Int) {
        fragment.run {
            callbacks().onItemDragEnd.invoke(pos)
        }
    }

    override fun onCellLongPressed(pos: Int) {
        fragment.run {
            callbacks().onItemScaleEnd.invoke(pos)
        }
    }
}
