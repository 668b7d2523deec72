/*
 * Gesture listener for a media card image. A double tap works out which scale the zoom will move
 * to and uses that to flip the holder's zoom flag and the visibility of its text. A confirmed
 * single tap starts the dismiss animation from the current matrix when single taps are enabled.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener {
    public final boolean singleTapEnabled;
    public final MediaCardViewHolder holder;

    public DoubleTapZoomListener(boolean singleTapEnabled, MediaCardViewHolder holder) {
        super();
        this.singleTapEnabled = singleTapEnabled;
        this.holder = holder;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        ZoomableView zoomableView = holder.imageView;
        ZoomGestureHandler3 gestureHandler = zoomableView.gestureHandler;
        // The scale calculator is created on first use and kept on the gesture handler; an
        // existing listener of another type would fail the cast below.
        if (gestureHandler.gestureListener == null) {
            gestureHandler.gestureListener = new ZoomScaleCalculator(gestureHandler);
        }
        GestureListener9 listener = gestureHandler.gestureListener;
        gestureHandler.currentMatrix.getValues(gestureHandler.matrixValues);
        float[] matrixValues = gestureHandler.matrixValues;
        boolean atDoubleTapScale = false;
        // Index 0 of the matrix values is the X scale.
        float currentScale = matrixValues[0];
        float zoomScale = ((ZoomScaleCalculator) listener).computeZoomScale(currentScale);
        ZoomGestureBase zoomBase = zoomableView.gestureHandler;
        float maxZoom = zoomBase.doubleTapScale;
        // A doubleTapScale of 0 makes the base scale the target; for example, base 1 and
        // doubleTapScale 0 with a computed scale of 1 counts as at the double-tap scale.
        if (zoomScale == (maxZoom == 0.0f ? zoomBase.baseScale : maxZoom)) {
            atDoubleTapScale = true;
        }

        AtomicBoolean flag = this.holder.getFlag();
        boolean notAtDoubleTapScale = !atDoubleTapScale;
        // The flag is set to atDoubleTapScale only if it holds the opposite value, and the text is
        // shown when the tap leads away from the double-tap scale.
        flag.compareAndSet(notAtDoubleTapScale, atDoubleTapScale);
        this.holder.updateTextVisibility(notAtDoubleTapScale);
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (singleTapEnabled) {
            DragDismissController controller = holder.imageView.dismissController;
            // The current matrix is copied to the snapshot first, so the dismiss animation starts
            // from the matrix in effect at the tap.
            controller.snapshotMatrix.set(controller.currentMatrix);
            controller.animateDismiss(true);
        }

        return super.onSingleTapConfirmed(e);
    }
}
