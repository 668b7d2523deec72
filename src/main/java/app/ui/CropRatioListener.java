/*
 * Handles a tap on an aspect-ratio option in a CropFragment3. Unless a change is pending, it
 * reports the click. When the ratio type differs from the stored one, it either puts the crop view
 * in free mode (type 5) or computes an image matrix that covers the new crop rectangle and
 * animates to it over 300 ms through CropAnimUpdateListener. Every tap that gets past the pending
 * check then scrolls the thumbnail list to the tapped position.
 */
package app.ui;

import app.lambda.CropAnimUpdateListener;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CropRatioListener implements CropOptionListener {
    public final CropFragment3 this$0;

    public CropRatioListener(CropFragment3 fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onRatioSelected(CropOption ratioItem, int position) {
        CropMode mode;
        // A pending change drops the tap entirely, including the report and the list scroll.
        if (this.this$0.hasPendingChange()) {
            return;
        }
        // Type 5 is reported as free cropping and every other type as a size choice; both use the
        // groupId in the current state.
        if (ratioItem.ratioType == 5) {
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "crop", "freedom", "click", ((CropSceneStates) this.this$0.getStateHolder().value).groupId, false, 16);
        } else {
            EditEventReporter.reportEditFunctionClick(EditEventReporter.INSTANCE, "crop", "size", "click", ((CropSceneStates) this.this$0.getStateHolder().value).groupId, false, 16);
        }
        int ratioType = ratioItem.ratioType;
        // The comparison uses the ratio type, not the list position. Re-tapping the selected type
        // skips all crop work, but the list still scrolls.
        if (this.this$0.selectedIndex != ratioType) {
            this.this$0.selectedIndex = ratioType;
            if (ratioType == 5) {
                this.this$0.getCropView().setCropMode(AspectRatioMapper.getAspectRatioMode(ratioType));
                // Free mode changes only the crop view's mode; the image matrix is left alone and
                // no animation runs.
                this.this$0.freeCropSelected = true;
            } else {
                mode = AspectRatioMapper.getAspectRatioMode(ratioType);
                // Interaction is switched off before the animation starts.
                this.this$0.interactive = false;
                // The current crop rect is captured here and passed to the update listener along
                // with the target rect.
                Rect cropRect = this.this$0.getCropView().getRect();
                CropView2 cropView = this.this$0.getCropView();
                // The crop rectangle the new ratio's size will occupy.
                RectF targetRect = cropView.getCropRect(cropView.getCropSize(mode));

                // A separate copy serves as the animation's starting matrix.
                Matrix oldImageMatrix = new Matrix(this.this$0.getPreviewImage().getImageMatrix());

                RectF dstRect = RectUtils3.getImageRect(this.this$0.getPreviewImage());


                // Starts from the same current matrix; the scale and translation below are
                // appended to it.
                Matrix newTargetMatrix = new Matrix(this.this$0.getPreviewImage().getImageMatrix());




                // The larger ratio makes the image fill the target in both directions. For
                // example, a 600x600 target over an 800x400 image gives max(0.75, 1.5) = 1.5.
                float gate = Math.max(targetRect.width() / dstRect.width(), targetRect.height() / dstRect.height());


                // currentScale is passed as the rotation to the corner and rectangle helpers; when
                // it is 0, the cover scale is used unchanged.
                float angle = this.this$0.currentScale;
                if (angle != 0f) {
                    // The target crop corners rotated by that angle, to be tested against the
                    // image rectangle.
                    List<PointF> topLeft2 = CropGeometry.rotatedCorners(targetRect, angle);
                    RectF dst = RectUtils3.getRotatedImageRect(this.this$0.getPreviewImage(), this.this$0.currentScale, this.this$0.getScreenWidth(), this.this$0.getCenterY());
                    Matrix scaleMatrix = new Matrix();
                    // Applies the cover scale to the rotated image rect, then moves its centre to
                    // (getScreenWidth(), getCenterY()), the same anchor requiredScale uses below.
                    scaleMatrix.postScale(gate, gate, dst.centerX(), dst.centerY());
                    scaleMatrix.postTranslate(this.this$0.getScreenWidth() - dst.centerX(), this.this$0.getCenterY() - dst.centerY());

                    scaleMatrix.mapRect(dst, dst);
                    // If any rotated corner still lies outside the scaled rect, gate grows by the
                    // extra factor that brings the farthest corner back onto an edge.
                    if (CropGeometry.anyPointInside(topLeft2, dst)) {
                        gate *= CropGeometry.requiredScale(topLeft2, dst, this.this$0.getScreenWidth(), this.this$0.getCenterY());
                    }
                }
                // Scales about the image centre, then moves that centre onto the target centre, so
                // the image ends up centred on the new crop box.
                newTargetMatrix.postScale(gate, gate, dstRect.centerX(), dstRect.centerY());

                // 计算平移
                newTargetMatrix.postTranslate(targetRect.centerX() - dstRect.centerX(), targetRect.centerY() - dstRect.centerY());
                // Any running ratio animation is cancelled first, so only one animator updates the
                // matrix.
                ValueAnimator valueAnimator = this.this$0.scaleAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                // A plain 0 to 1 fraction; all matrix and rect values travel inside the update
                // listener.
                this.this$0.scaleAnimator = ValueAnimator.ofFloat(0f,1f);
                ValueAnimator valueAnimator2 = this.this$0.scaleAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.setDuration(300L);
                }
                ValueAnimator valueAnimator3 = this.this$0.scaleAnimator;
                if (valueAnimator3 != null) {
                    // This call passes 0 as the last argument, where CropSizeListener passes 1.
                    valueAnimator3.addUpdateListener(new CropAnimUpdateListener(targetRect,cropRect,this.this$0,oldImageMatrix,newTargetMatrix, mode, 0));
                }

                ValueAnimator valueAnimator4 = this.this$0.scaleAnimator;
                if (valueAnimator4 != null) {
                    valueAnimator4.start();
                }
            }
        }
        // Runs for every tap that got past the pending check, even when the ratio was unchanged.
        RecyclerView recyclerView = this.this$0.thumbnailList;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public final void scrollTo(int i) {
        // The same scroll as after a selection, skipped while the list is null.
        RecyclerView recyclerView = this.this$0.thumbnailList;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(i);
        }
    }
}
