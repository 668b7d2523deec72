/*
 * Turns gesture callbacks into image changes on a CropScene. Drags move the image matrix by
 * whole-pixel deltas and lock the scene. Pinches scale around the focus point, but only while the
 * image is not far smaller than the crop frame. On release, the listener may recenter the image on
 * the scene's center and rescale it to a factor from CropGeometry. Every release then clears
 * forceLocked, re-enables interaction and schedules the overlay fade, undoing what the drag set.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import gesture.GestureEvent

class CropTouchListener(val cropView : CropScene) : TextStickerGestureAdapter(){


    /**
     * Only starts the interaction; the movement itself comes from consumeRotation's delta.
     */
    override fun onScroll(e: GestureEvent?, dx: Float, dy: Float): Boolean {
        cropView.startInteraction()
        return true
    }

    /**
     * toInt truncates toward zero, so 3.7 moves by 3 and -2.4 by -2, and fractions are lost on
     * each event. The scene is locked even when the event or its delta is null.
     */
    override fun consumeRotation(gestureEvent: GestureEvent?): Boolean{

        gestureEvent?.delta?.let {
            val dx = it.x.toInt().toFloat()
            val dy = it.y.toInt().toFloat()
            val matrix = Matrix(cropView.getImageView().imageMatrix)
            matrix.postTranslate(dx, dy)
            cropView.getImageView().imageMatrix = matrix
        }
        cropView.forceLocked = true
        cropView.setInteractive(false)
        return true
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        detector ?: return false
        val scaleFactor = detector.scaleFactor
        val focusX = detector.focusX
        val focusY = detector.focusY

        val src = RectUtils3.imageRect(cropView.getImageView())

        val crop: CropRegion = cropView.confirmView.value

        val widthRatio = src.width() / crop.getRect().width()
        val heightRatio = src.height() / crop.getRect().height()

        // Scaling runs only while the image is at least 0.8 of the crop frame in both dimensions.
        // For example, with a 1000px-wide crop, an 800px-wide image scales but a 790px one ignores
        // the pinch in either direction.
        if (widthRatio >= 0.8f && heightRatio >= 0.8f) {
            // When the setting is on, a zoom-in is dropped if the crop would become smaller than a
            // tenth of the scaled image. A 100px crop against a 900px image at factor 1.2 gives
            // 100/1080 ≈ 0.093, so that step is skipped.
            if (SettingHolder4C.isEnabled() && scaleFactor > 1f) {
                val cropRect = crop.getRect()

                val ratioW = cropRect.width() / (src.width() * scaleFactor)
                val ratioH = cropRect.height() / (src.height() * scaleFactor)

                if (ratioW < 0.1f || ratioH < 0.1f) return true
            }

            cropView.applyScale(scaleFactor, focusX, focusY)
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        cropView.startInteraction()
        return true
    }

    /**
     * A scale of 0 skips the geometry and only unlocks the scene.
     */
    override fun onUp(e: MotionEvent?): Boolean {
        if (cropView.scale == 0f){
            cropView.resetInteraction()
            cropView.forceLocked = false
            cropView.setInteractive(true)
            cropView.scheduleFade()
            return true
        }
        val onEnd: () -> Unit = {
            cropView.resetInteraction()
            cropView.forceLocked = false
            cropView.setInteractive(true)
            cropView.scheduleFade()
        }
        val crop = RectF(cropView.getCropView().getRect())
        val corners = CropGeometry.rotatedCorners(crop, cropView.scale)

        val mappedW = RectUtils3.transformedRect(
            view = cropView.getImageView(),
            scale = cropView.scale,
            pivotX = cropView.getCenterX(),
            pivotY = cropView.getCenterY(),
        )
        // When CropGeometry.anyPointInside reports a hit, the image center is moved onto the scene
        // center. The mapped rect is then recomputed and the image is scaled about that same
        // center by the factor CropGeometry computes.
        if (CropGeometry.anyPointInside(corners, mappedW)) {
            val src = RectUtils3.imageRect(cropView.getImageView())

            val dx = cropView.getCenterX() - src.centerX()
            val dy = cropView.getCenterY() - src.centerY()
            val matrix = Matrix(cropView.getImageView().imageMatrix)
            matrix.postTranslate(dx, dy)
            cropView.getImageView().imageMatrix = matrix

            val mapped = RectUtils3.transformedRect(
                view = cropView.getImageView(),
                scale = cropView.scale,
                pivotX = cropView.getCenterX(),
                pivotY = cropView.getCenterY(),
            )
            val s = CropGeometry.computeScale(
                corners,
                mapped,
                cropView.getCenterX(),
                cropView.getCenterY(),
            )

                cropView.applyScale(
                    s,
                    cropView.getCenterX(),
                    cropView.getCenterY(),
                )


        }
        // Runs on both branches, so a release always unlocks the scene and schedules the fade.
        onEnd()
        return true
    }
}
