/*
 * Reacts to touches on the crop area for SceneryCropPictureAssem. Any touch marks the assem as
 * cropped, which stops CropViewUpdater and SideCropUpdater from refreshing. On ACTION_DOWN the
 * overlay's fade is stopped and its alpha is pinned to 0.25. On ACTION_UP the crop rect is
 * captured once, the overlay is refreshed, and ContainerInitRunnable is posted 310 ms later to
 * crop the bitmap.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class CropTouchListener2 extends TouchIntercepterAdapter {
    public final SceneryCropPictureAssem assem;

    public CropTouchListener2(SceneryCropPictureAssem sceneryCropPictureAssem) {
        this.assem = sceneryCropPictureAssem;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // Set before the null check, so even a null event counts as a crop.
        this.assem.hasCropped = true;
        if (motionEvent != null) {
            // 0 is MotionEvent.ACTION_DOWN; the 1 below is ACTION_UP.
            if (motionEvent.getAction() == 0) {
                CropOverlayView animatedCropView = this.assem.animatedCropView;
                if (animatedCropView != null) {
                    ValueAnimator fadeAnimator = animatedCropView.fadeAnimator;
                    if (fadeAnimator != null && fadeAnimator.isStarted()) {
                        animatedCropView.fadeAnimator.cancel();
                    }
                    // Float comparison with a tiny tolerance; when alpha is already 0.25, the
                    // layer refresh and redraw are skipped.
                    if (!(Math.abs(animatedCropView.overlayAlpha - 0.25f) < Float.MIN_NORMAL)) {
                        animatedCropView.overlayAlpha = 0.25f;
                        ViewAttachTracker.refreshLayer(animatedCropView);
                        animatedCropView.setAlpha(0.25f);
                        animatedCropView.postInvalidate();
                    }
                }
            } else if (motionEvent.getAction() == 1) {
                // Only the first ACTION_UP records the rect, and FitBitmapRunnable reads it as the
                // crop area, so later touches leave it unchanged.
                if (this.assem.cropRect == null) {
                    CropOverlayView animatedCropView2 = this.assem.animatedCropView;
                    this.assem.cropRect = animatedCropView2 != null ? animatedCropView2.getVisibleRect() : null;
                }
                CropOverlayView animatedCropView3 = this.assem.animatedCropView;
                if (animatedCropView3 != null) {
                    animatedCropView3.refresh();
                }
                HandlerHook.viewPostDelay(this.assem.getZoomView(), new ContainerInitRunnable(this.assem), 310L);
            }
        }
    }
}
