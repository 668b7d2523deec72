/*
 * Groups three callbacks that receive a created SurfaceView, a mask Rect and a local image View.
 */
package app.ui

import android.graphics.Rect
import android.view.SurfaceView
import android.view.View

data class CommentImageEditPreviewUIActions(
    val onSurfaceViewCreated: (SurfaceView) -> Unit,
    val updateMaskRectF: (Rect) -> Unit,
    val updateLocalImageView: (View) -> Unit
)
