/*
 * Adds drag-to-dismiss on top of the zoom gesture handling it extends. A drag that starts while
 * the content sits at its top scales the view down around the target rect as the vertical offset
 * grows, and can move it with the finger. Each gesture update first feeds the current matrix scale
 * to offset targets. While dragging, the update rebuilds the matrix from a snapshot taken when the
 * drag began; otherwise it defers to the base zoom behavior. On reset, the drag scale picks
 * between animating back to the snapshot and a shrink-to-10% dismiss. The dragPhase field and the
 * inherited animating flag gate every step.
 */
package app.ui

import Y.ARunnableS119S0100000_34
import Y.AUListenerS267S0100000_34
import android.content.Context
import android.graphics.Matrix

class DragDismissController(helper: DragGestureHelper2, context: Context) :
    ZoomGestureHandler3(helper, context), DragTransitionTarget {
        /**
         * A LinkedHashSet, so listeners are notified in the order they were added, and adding the
         * same listener twice has no effect.
         */
        val listeners = LinkedHashSet<DragStateListener>()
        /**
         * The list is created on first access, which happens on the first gesture update.
         */
        val dragTargets = lazy { mutableListOf<OffsetListener2>() }

        var dragEnabled = true
        var maxDragFactor = 0.7f
        // -1 idle, 3 dragging, 1 restoring, 2 dismissing
        var dragPhase = -1
        var atTop = true
        val targetMatrix = Matrix()
        val animMatrix = Matrix()
        /**
         * The restore animation and the dismiss animation share this listener.
         */
        val animListener = AUListenerS267S0100000_34(this, 23)

        override fun setDragTransitionEnabled(enabled: Boolean) {
            dragEnabled = enabled
        }

        override fun setMaxDragTransitionFactor(factor: Float) {
            maxDragFactor = factor
        }

        override fun addDragListener(listener: DragStateListener) {
            listeners.add(listener)
        }

        override fun removeDragListener(listener: DragStateListener) {
            listeners.remove(listener)
        }

        override fun onGestureUpdate(helper: DragGestureHelper2) {
            // Every target receives matrixValues[0], the X scale of the current matrix, on every
            // update, including updates made while animating.
            dragTargets.value.forEach { target ->
                currentMatrix.getValues(matrixValues)
                target.onOffset(matrixValues[0])
            }

            if (animating || isMoving()) return

            // A drag starts only from idle, while enabled, while the content is at its top and
            // while touchState is 4. The matrix at that moment is kept in targetMatrix as the base
            // for the drag and the restore target.
            if (dragEnabled &&
                helper.touchState == 4 &&
                atTop && dragPhase == -1
            ) {
                dragPhase = 3
                targetMatrix.set(currentMatrix)
                listeners.forEach { it.onDragBegin(dragPhase) }
            }

            if (dragPhase == 3) {
                val current = currentMatrix
                val handler = gesture
                val target = targetRect
                // The matrix is reset from the snapshot on each update, so the scale and
                // translation replace the previous frame's values instead of adding to them.
                current.set(targetMatrix)
                val offsetY = handler.offsetY
                val scale = computeDragScale()
                current.postScale(scale, scale, target.centerX(), target.centerY())
                listeners.forEach { it.onDragProgress(scale, dragPhase) }
                if (translateEnabled) {
                    current.postTranslate(handler.offsetX, offsetY)
                }
                updateMatrix()
            } else {
                super.onGestureUpdate(helper)
            }
        }

        override fun onGestureEnd(helper: DragGestureHelper2) {
            // Unless an animation started, the phase returns to idle. atTop becomes false once the
            // view's top is more than 0.001 below the base rect's top. onReset must run before
            // this method for a drag to end in an animation, because it acts only while the phase
            // is still 3.
            super.onGestureEnd(helper)
            if (animating) return
            dragPhase = -1
            atTop = (viewRect.top - baseRect.top).let {
                it > 0.001f
            }.not()
        }

        override fun onReset() {
            if (animating) return
            if (dragPhase == 3) {
                val scale = computeDragScale()
                listeners.forEach { it.onDragEnd(dragPhase) }
                // The result is compared with maxDragFactor. With a view height of 1000, an offset
                // of 200 gives 0.8 and restores, while an offset of 400 gives 0.6 and dismisses.
                // The restore animates from the current matrix back to the snapshot.
                if (!(scale < maxDragFactor)) {
                    dragPhase = 1
                    animating = true
                    animMatrix.set(targetMatrix)
                    listeners.forEach { it.onDragBegin(dragPhase) }
                    animateMatrixTo(
                        animMatrix,
                        animationDuration,
                        ARunnableS119S0100000_34(this, 185),
                        animListener,
                    )
                } else {
                    animateDismiss(false)
                }
            }
        }

        /**
         * Maps the downward offset to a scale between 0.05 and 1. Offsets of zero or less, or a
         * disabled drag, give 1. An offsetY of 300 on a 1000-high view gives 0.7, and anything
         * past 950 clamps to 0.05.
         */
        fun computeDragScale(): Float {
            if (dragEnabled && gesture.offsetY > 0f) {
                val factor = gesture.offsetY / viewRect.height()
                return 1 - if (factor > 0.95f) 0.95f else factor
            }
            return 1.0f
        }

        override fun onDragTargetOk(coord: Any) {
            onReset()
        }

        /**
         * When rotate is true, the matrix is first moved by the offset between the centers of
         * targetRect and baseRect, then shrunk to 10% around the target center. Otherwise it
         * shrinks in place around the base center.
         */
        fun animateDismiss(rotate: Boolean) {
            dragPhase = 2
            animating = true
            animMatrix.set(currentMatrix)
            if (rotate) {
                val dx = targetRect.centerX() - baseRect.centerX()
                val dy = targetRect.centerY() - baseRect.centerY()
                animMatrix.postTranslate(dx, dy)
                animMatrix.postScale(0.1f, 0.1f, targetRect.centerX(), targetRect.centerY())
            } else {
                animMatrix.postScale(0.1f, 0.1f, baseRect.centerX(), baseRect.centerY())
            }
            listeners.forEach { it.onDragBegin(dragPhase) }
            animateMatrixTo(animMatrix, animationDuration, ARunnableS119S0100000_34(this, 59), animListener)
        }
    }
