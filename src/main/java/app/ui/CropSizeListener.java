/*
 * Handles a tap on a size option in a CropScene. Unless the scene is locked, a new ratio type is
 * stored. Type 5 switches the crop view to free mode; any other type animates the image over 300
 * ms to a matrix covering the new crop rectangle, with extra scale when rotateAngle is not zero.
 * Every tap on an unlocked scene then scrolls angleRecycler and sends a click_size_adjust_bar
 * event with the size name.
 */
package app.ui;

import app.lambda.CropAnimUpdateListener;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class CropSizeListener implements CropOptionListener {
    public final CropScene this$0;

    public CropSizeListener(CropScene scene) {
        this.this$0 = scene;
    }

    @Override
    public final void onRatioSelected(CropOption ratioItem, int position) {
        // A locked scene drops the tap entirely, including the scroll and the tracking.
        if (this.this$0.isLocked()) {
            return;
        }
        CropMode mode;
        CropScene scene = this.this$0;
        int ratioType = ratioItem.ratioType;
        // Re-tapping the current type skips the crop work, but scrolling and tracking below still
        // run.
        if (scene.currentRatioIndex != ratioType) {
            scene.currentRatioIndex = ratioType;
            if (ratioType == 5) {
                // Free mode changes only the crop view's mode; no matrix is computed and no
                // animation runs.
                scene.getCropView().setCropMode(AspectRatioMapper.getAspectRatioMode(ratioType));
            } else {
                mode = AspectRatioMapper.getAspectRatioMode(ratioType);
                // Interaction is turned off before the animation starts.
                scene.setInteractive(false);
                Rect crop = scene.getCropView().getRect();
                CropView2 cropView = scene.getCropView();
                // The rectangle for the new ratio; crop holds the current rect, and both go to the
                // update listener.
                RectF targetRect = cropView.getCropRect(cropView.getCropSize(mode));

                // A separate copy serves as the animation's starting matrix.
                Matrix oldImageMatrix = new Matrix(scene.getImageView().getImageMatrix());

                RectF dstRect = RectUtils3.getImageRect(scene.getImageView());

                Matrix newTargetMatrix = new Matrix(scene.getImageView().getImageMatrix());

                // The larger ratio makes the image fill the target in both directions. For
                // example, a 720x1280 target over a 1080x1080 image gives max(0.667, 1.185), about
                // 1.185.
                float ratio = Math.max(targetRect.width() / dstRect.width(), targetRect.height() / dstRect.height());

                // Angle in degrees; when it is zero, the cover ratio alone is enough.
                float angle = scene.rotateAngle;
                if (angle != 0f) {
                    List<PointF> topLeft2 = CropGeometry.rotatedCorners(targetRect, angle);
                    RectF dst = RectUtils3.getRotatedImageRect(scene.getImageView(), scene.rotateAngle, scene.getCenterX(), scene.getCenterY());
                    Matrix scaleMatrix = new Matrix();
                    // Scales the rotated image rect by the cover ratio about its own centre, then
                    // centres it on the scene centre, the same pivot requiredScale uses.
                    scaleMatrix.postScale(ratio, ratio, dst.centerX(), dst.centerY());
                    scaleMatrix.postTranslate(scene.getCenterX() - dst.centerX(), scene.getCenterY() - dst.centerY());

                    scaleMatrix.mapRect(dst, dst);
                    // If a rotated crop corner still lies outside, ratio grows by the factor that
                    // brings the farthest corner back onto an edge.
                    if (CropGeometry.anyPointInside(topLeft2, dst)) {
                        ratio *= CropGeometry.requiredScale(topLeft2, dst, scene.getCenterX(), scene.getCenterY());
                    }
                }


                // Scales about the image centre, then moves that centre onto the target centre.
                newTargetMatrix.postScale(ratio, ratio, dstRect.centerX(), dstRect.centerY());
                // 计算平移
                newTargetMatrix.postTranslate(targetRect.centerX() - dstRect.centerX(), targetRect.centerY() - dstRect.centerY());

                // Any running ratio animation is cancelled first, so only one animator updates the
                // matrix.
                ValueAnimator valueAnimator = scene.ratioAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                scene.ratioAnimator = ValueAnimator.ofFloat(0f,1f);
                ValueAnimator valueAnimator2 = scene.ratioAnimator;
                if (valueAnimator2 != null) {
                    valueAnimator2.setDuration(300L);
                }
                ValueAnimator valueAnimator3 = scene.ratioAnimator;
                if (valueAnimator3 != null) {
                    // Passes 1 as the last argument, where CropRatioListener passes 0.
                    valueAnimator3.addUpdateListener(new CropAnimUpdateListener(targetRect,crop,scene,oldImageMatrix,newTargetMatrix, mode, 1));
                }

                ValueAnimator valueAnimator4 = scene.ratioAnimator;
                if (valueAnimator4 != null) {
                    valueAnimator4.start();
                }
            }
        }

        // Runs for every tap on an unlocked scene, even when the ratio was unchanged.
        RecyclerView recyclerView = this.this$0.angleRecycler;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }

        CropReporter reporter = CropReporter.INSTANCE;
        VideoPublishEditModel videoPublishEditModel = this.this$0.getPublishModel();
        // The size name comes from the ratio type, not the list position.
        String sizeName = DeprecatedViewUtilsKt22.getSizeName(ratioItem.ratioType);
        reporter.getClass();
        // The parameters start from the publish model and gain size_name before the event is sent.
        EventParams7 eventParams = CropReporter.buildParams(videoPublishEditModel);
        eventParams.putString("size_name", sizeName);
        EventTracker43.trackEventAll("click_size_adjust_bar", eventParams.params);
    }

    @Override
    public final void scrollTo(int i) {
        // The same scroll as after a selection, skipped while the list is null.
        RecyclerView recyclerView = this.this$0.angleRecycler;
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(i);
        }
    }
}
