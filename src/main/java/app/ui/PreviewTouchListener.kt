/*
 * Turns gesture callbacks into changes to CropFragment3's preview image. A drag moves the image
 * matrix by whole-pixel deltas and marks a change as pending. A pinch post-scales the matrix about
 * the focus point, while the image stays at least 0.8 of the crop frame. A release with
 * currentScale 0 only fits the image to the crop. Any other release may recenter and rescale the
 * image about a pivot at the screen width and height. It then clears the flags, restarts the
 * overlay fade and restores the chrome.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import gesture.GestureEvent

    class PreviewTouchListener(val fragment : CropFragment3) : TextStickerGestureAdapter(){


        /**
         * Only dims the overlay; the movement comes from consumeRotation.
         */
        override fun onScroll( e: GestureEvent?, dx: Float, dy: Float): Boolean {
            fragment.dimOverlay()
            return true
        }
       override fun consumeRotation(gestureEvent: GestureEvent?) : Boolean {

            // Deltas are truncated toward zero, so 3.7 moves by 3. The matrix is copied, changed
            // and set back, giving the view a new matrix.
            gestureEvent?.delta?.let {
                val dx = it.x.toInt().toFloat()
                val dy = it.y.toInt().toFloat()
                val matrix = Matrix(fragment.getPreviewImage().imageMatrix)
                matrix.postTranslate(dx, dy)
                fragment.getPreviewImage().imageMatrix = matrix
            }

            // Marked even when the event or delta is null; hasPendingChange reports true until a
            // release clears it.
            fragment.pendingChange = true
            fragment.interactive = false
            return true
        }

       override fun onScale(detector: ScaleGestureDetector?): Boolean{

            detector ?: return false
            val scaleFactor = detector.scaleFactor
            val focusX = detector.focusX
            val focusY = detector.focusY

            val src = RectUtils3.imageRect(fragment.getPreviewImage())

                val crop: CropRegion = fragment.cropRegionLazy.value

                val widthRatio = src.width() / crop.getRect().width()
                val heightRatio = src.height() / crop.getRect().height()

                // Scaling is skipped in either direction once the image is below 0.8 of the crop
                // frame in width or height. For example, 790px against a 1000px crop is skipped.
                if (widthRatio >= 0.8f && heightRatio >= 0.8f) {
                    val matrix = Matrix(fragment.getPreviewImage().imageMatrix)
                    matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
                    fragment.getPreviewImage().imageMatrix = matrix
                }

            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean{
            fragment.dimOverlay()
            return true
        }



        override fun onUp(e: MotionEvent?): Boolean {
            // fitImageToCrop sets interactive to false, and the next lines set it back to true
            // right after the call returns.
            if (fragment.currentScale == 0f){
                fragment.fitImageToCrop()
                fragment.pendingChange = false
                fragment.interactive = true
                fragment.scheduleFade()
                return true
            }
            // dimOverlay runs before scheduleFade. Since dimOverlay clears the handler, the
            // reverse order would cancel the fade that was just scheduled.
            val onEnd: () -> Unit = {
                fragment.pendingChange = false
                fragment.interactive = true
                fragment.dimOverlay()
                fragment.scheduleFade()
                fragment.showChrome()
            }


                val crop = RectF(fragment.getCropView().getRect())
                val corners = CropGeometry.rotatedCorners(crop, fragment.currentScale)

                val mappedW = RectUtils3.transformedRect(
                    view = fragment.getPreviewImage(),
                    scale = fragment.currentScale,
                    pivotX = fragment.getScreenWidth(),
                    pivotY = fragment.getScreenHeight(),
                )
                // The shift moves the image center onto the point (screen width, screen height).
                // For example, on a 1080x2340 screen with the center at (540, 1170), dx is 540 and
                // dy is 1170. The scale then pivots on that same point.
                if (CropGeometry.anyPointInside(corners, mappedW)) {
                    val src = RectUtils3.imageRect(fragment.getPreviewImage())

                    val dx = fragment.getScreenWidth() - src.centerX()
                    val dy = fragment.getScreenHeight() - src.centerY()
                    val matrix = Matrix(fragment.getPreviewImage().imageMatrix)
                    matrix.postTranslate(dx, dy)
                    fragment.getPreviewImage().imageMatrix = matrix

                    val mapped = RectUtils3.transformedRect(
                        view = fragment.getPreviewImage(),
                        scale = fragment.currentScale,
                        pivotX = fragment.getScreenWidth(),
                        pivotY = fragment.getScreenHeight(),
                    )
                    val s = CropGeometry.computeScale(
                        corners,
                        mapped,
                        fragment.getScreenWidth(),
                        fragment.getScreenHeight(),
                    )
                    val pivotX = fragment.getScreenWidth()
                    val pivotY = fragment.getScreenHeight()
                    val scaleMatrix = Matrix(fragment.getPreviewImage().imageMatrix)
                    scaleMatrix.postScale(s, s, pivotX.toFloat(), pivotY.toFloat())
                    fragment.getPreviewImage().imageMatrix = scaleMatrix



                }
                // Runs on both branches, so every non-zero release restores the flags, the overlay
                // and the chrome.
                onEnd()
            return true
        }
    }
