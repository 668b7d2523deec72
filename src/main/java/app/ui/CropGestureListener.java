/*
 * Routes crop gestures to an ImageCropScene. Drags and pinches show the grid's auxiliary lines,
 * the rotation-consuming callback moves the crop by the event point, and pinches scale the crop.
 * Lifting the finger ends the gesture and hides the lines. gestureActive is set by the
 * point-driven move and cleared on up.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import gesture.GestureEvent;

public final class CropGestureListener extends TextStickerGestureAdapter {
    public final ImageCropScene sceneState;

    @Override
    public final boolean onScroll(GestureEvent gestureEvent, float dx, float dy) {
        this.sceneState.gridView.setCanShowAuxiliaryLines(true);
        return true;
    }

    @Override
    public final boolean consumeRotation(GestureEvent gestureEvent) {
        if (gestureEvent != null) {
            PointF pointF = gestureEvent.point;
            if (pointF != null) {
                // The point's coordinates are truncated to whole numbers before they are passed as
                // the crop offset.
                this.sceneState.translateCrop((int) pointF.x, (int) pointF.y);
            }
        }
        ImageCropScene imageCropScene = this.sceneState;
        imageCropScene.gestureActive = true;
        imageCropScene.gridView.setCanShowAuxiliaryLines(true);
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        if (scaleGestureDetector == null) {
            this.sceneState.gridView.setCanShowAuxiliaryLines(false);
            return false;
        }
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        scaleGestureDetector.getFocusX();
        this.sceneState.getClass();
        scaleGestureDetector.getFocusY();
        ImageCropScene imageCropScene = this.sceneState;
        RectF cropRect = imageCropScene.cropRect;
        // Pinch scaling applies only while the crop rectangle is at least 80% of the grid's crop
        // area in both width and height; for example, 700 of 1000 wide is 0.7, so the step is
        // skipped, though the lines are still shown.
        if (cropRect != null && cropRect.width() / imageCropScene.gridView.getCropAreaRect().width() >= 0.8f
                && cropRect.height() / imageCropScene.gridView.getCropAreaRect().height() >= 0.8f) {
            imageCropScene.scaleCropBy(scaleFactor);
        }
        this.sceneState.gridView.setCanShowAuxiliaryLines(true);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        this.sceneState.gridView.setCanShowAuxiliaryLines(true);
        return true;
    }

    @Override
    public final boolean onUp(MotionEvent motionEvent) {
        this.sceneState.getClass();
        // endGesture runs before gestureActive is cleared and the lines are hidden.
        this.sceneState.endGesture();
        ImageCropScene imageCropScene = this.sceneState;
        imageCropScene.gestureActive = false;
        imageCropScene.gridView.setCanShowAuxiliaryLines(false);
        return true;
    }

    public CropGestureListener(ImageCropScene imageCropScene) {
        this.sceneState = imageCropScene;
    }
}
