/*
 * Bundles the callbacks a camera layout grid fires: preview surface and size, per-item delete,
 * copy and album icons, cover visibility, scale, double-tap, item scale and drag ends, and a query
 * for the player's visible rectangle.
 */
package app.ui

import android.graphics.Rect
import android.view.ScaleGestureDetector
import android.view.Surface

/**
 * Index parameters identify a grid item, and the Boolean of onGridCoverVisible comes before its
 * index.
 */
data class CameraLayoutGridActions(
    val onCameraPreviewSurfaceReady: (Surface) -> Unit,
    val onCameraPreviewSurfaceDestroyed: () -> Unit,
    val onCameraPreviewSizeReady: (Int, Int) -> Unit,
    val onDeleteIconClicked: (Int) -> Unit,
    val onCopyIconClicked: (Int) -> Unit,
    val onAlbumIconClicked: (Int) -> Unit,
    val onGridCoverVisible: (Boolean, Int) -> Unit,
    val onCameraPreviewScale: (ScaleGestureDetector) -> Unit,
    val onCameraPreviewDoubleTap: () -> Unit,
    val onItemScaleEnd: (Int) -> Unit,
    val onItemDragEnd: (Int) -> Unit,
    val onObtainNLEPlayerVisibileRect: () -> Rect
)
