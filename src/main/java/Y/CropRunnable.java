/*
 * Applies crop state to one of three crop views, chosen by `type` when `run()` executes: 0 updates
 * a `CropFragment3`, 1 updates a `CropScene`, and 2 lays out a hidden `CropView2` and restores
 * state from its NLE track slot. The five `Object` fields change meaning with `type`, so each job
 * casts them to what it expects. In modes 0 and 1 the view's crop mode is set first, then the
 * free-mode rect, then the image matrix. Each job runs between `TraceLogger.begin` and `end`, and
 * any throwable is rethrown unless `ExceptionFilter.isHandled` accepts it.
 */
package Y;

import X.CropFragment3;
import X.CropGeometry;
import X.CropGestureController;
import X.CropInput;
import X.CropInputWithUrl;
import X.CropMath;
import X.CropMode;
import X.CropRatioInfo;
import X.CropScene;
import X.CropSceneFullStates;
import X.CropSceneStates;
import X.CropView2;
import X.ExceptionFilter;
import X.ItemViewHolder6;
import X.MaterialRectInt;
import X.PublishEditHelper3;
import X.RectUtils3;
import X.SettingHolder4C;
import X.TraceLogger;
import X.ViewUtils5;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.ies.cutsame.util.Size;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public class CropRunnable implements Runnable {

    /**
     * Selects the job in `run()`; any value other than 0, 1 or 2 makes `run()` do nothing.
     */
    public final int type;

    /**
     * Holds a `CropFragment3` for type 0, a `CropScene` for type 1 and a `CropView2` for type 2.
     */
    public Object target;
    /**
     * Holds a `CropMode` for types 0 and 1, and a `CropGestureController` for type 2.
     */
    public Object cropMode;
    /**
     * Holds a nullable `Float` free-mode ratio for types 0 and 1, and a `MaterialRectInt` for type
     * 2.
     */
    public Object ratio;
    /**
     * Holds a `Matrix` for types 0 and 1 that is only null-checked (non-null skips the matrix
     * restore), and a `CropMode` for type 2.
     */
    public Object matrix;
    /**
     * Holds a `CropInputWithUrl` for type 0, a `CropInput` for type 1, and a nullable `Float`
     * ratio for type 2.
     */
    public Object cropConfig;

    /**
     * Parameters come in a different order than the fields: `matrix` first and `type` last.
     */
    public CropRunnable(Object matrix, Object target, Object cropConfig, Object cropMode, Object ratio, int type) {
        this.type = type;
        this.target = target;
        this.cropMode = cropMode;
        this.ratio = ratio;
        this.matrix = matrix;
        this.cropConfig = cropConfig;
    }

    /**
     * A rethrown throwable skips `TraceLogger.end`; one that `ExceptionFilter` accepts is
     * swallowed and the trace still ends.
     */
    public static final void runCommentScene(CropRunnable original) {
        CropRunnable cropRunnable = original;

        TraceLogger.begin("CommentImageCropScene@fd78.updateDataByCropInput$1$1$1");
        try {
            cropRunnable.updateCommentSceneData();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CommentImageCropScene@fd78.updateDataByCropInput$1$1$1");
    }

    public static final void runCropScene(CropRunnable original) {
        CropRunnable cropRunnable = original;

        TraceLogger.begin("CropScene@5e1.updateDataByCropInput$1$1$1");
        try {
            cropRunnable.updateCropSceneData();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CropScene@5e1.updateDataByCropInput$1$1$1");
    }

    public static final void runRestoreCropSlot(CropRunnable original) {
        CropRunnable cropRunnable = original;

        TraceLogger.begin("CropMaterialEditor@2db1.onSlotSelected$2");
        try {
            cropRunnable.restoreCropSlot();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CropMaterialEditor@2db1.onSlotSelected$2");
    }

    /**
     * Sets the mode first, because the free/origin check below reads the mode back from the view.
     */
    public final void updateCommentSceneData() {
        ((CropFragment3) this.target).getCropView().setCropMode((CropMode) this.cropMode);
        if (((CropFragment3) this.target).getCropView().getCropMode() == CropMode.FREE || ((CropFragment3) this.target).getCropView().getCropMode() == CropMode.ORIGIN) {
            CropView2 cropView = ((CropFragment3) this.target).getCropView();
            Float ratio = (Float) this.ratio;
            float freeRatio;
            if (ratio != null) {
                freeRatio = ratio;
            } else {
                // Fall back to the image's own aspect ratio
                CropRatioInfo info = ((CropFragment3) this.target).stateHolder;
                int height = info.height;
                // A zero height yields ratio 0 instead of dividing; for example, width 1080 and
                // height 1920 give 0.5625.
                freeRatio = height == 0 ? 0.0f : (float) info.width / height;
            }
            cropView.setFreeModeCropRect(freeRatio);
        }
        // When no matrix was passed, the preview is reset to the stored matrix; an explicit ratio
        // then reapplies the NLE transform on top of it.
        if ((Matrix) this.matrix == null) {
            ((CropFragment3) this.target).getPreviewImage().setImageMatrix(((CropFragment3) this.target).stateHolder.matrix);
            if ((Float) this.ratio != null) {
                CropFragment3 inst1 = (CropFragment3) this.target;
                CropInputWithUrl cropInput = (CropInputWithUrl) this.cropConfig;
                Rect rect = inst1.getCropView().getRect();
                RectF cropRect = new RectF(rect);
                RectF displayRect = RectUtils3.getDisplayRect(inst1.getPreviewImage());
                Matrix matrix = new Matrix(inst1.getPreviewImage().getImageMatrix());
                Size cropSize = ((CropSceneStates) inst1.getStateHolder().$value).cropSize;
                if (cropSize != null) {
                    // One scale value serves both axes; `mirrorX` flips only the sign of the x
                    // scale.
                    float f5 = CropGeometry.fitScale(cropInput.cropNleScale, cropRect, displayRect, cropSize);
                    float f2 = cropInput.cropNleTranslateX;
                    float f3 = cropInput.cropNleTranslateY;
                    float cropWidth = cropRect.width();
                    float ratioVal = (float) cropSize.width / cropSize.height;
                    float f6 = f2 * cropWidth;
                    // Translations are fractions of the crop size; the height is derived as width
                    // divided by the crop aspect. With width 800 and `cropSize` 1000x500 (ratio
                    // 2), `translateX` 0.1 gives 80 px and `translateY` 0.25 gives 100 px.
                    float f7 = f3 * (cropWidth / ratioVal);
                    matrix.postScale(cropInput.mirrorX ? -f5 : f5, f5, cropRect.centerX(), cropRect.centerY());
                    // Rotation is inverted around the crop center, so 90 becomes 270; -90 gives
                    // 450, which equals 90. Because these are post-operations, scale and rotation
                    // act first and the translation is applied last.
                    matrix.postRotate(360.0f - (cropInput.cropNleRotation % 360.0f), cropRect.centerX(), cropRect.centerY());
                    matrix.postTranslate(f6, f7);
                    inst1.getPreviewImage().setImageMatrix(matrix);
                }
            }
            ((CropFragment3) this.target).fitImageToCrop();
        }
    }

    /**
     * Follows the same flow as `updateCommentSceneData`, plus a setting-gated origin ratio, input
     * sanitizing and a photo-mode gate.
     */
    public final void updateCropSceneData() {
        ((CropScene) this.target).getCropView().setCropMode((CropMode) this.cropMode);
        // Only when the setting is on, nothing explicit was passed and the mode is a fixed preset,
        // the origin ratio is recomputed from that mode.
        if (SettingHolder4C.isEnabled() && (Float) this.ratio == null && (Matrix) this.matrix == null && (CropMode) this.cropMode != CropMode.FREE && (CropMode) this.cropMode != CropMode.ORIGIN) {
            ((CropScene) this.target).getCropView().setOriginRatio(((CropScene) this.target).getCropView().computeRatio((CropMode) this.cropMode));
        }
        if (((CropScene) this.target).getCropView().getCropMode() == CropMode.FREE || ((CropScene) this.target).getCropView().getCropMode() == CropMode.ORIGIN) {
            ((CropScene) this.target).getCropView().setFreeModeCropRect((Float) this.ratio != null ? ((Float) this.ratio).floatValue() : ((CropScene) this.target).cropRect.getDefaultRatio());
        }
        if ((Matrix) this.matrix == null) {
            ((CropScene) this.target).getImageView().setImageMatrix(((CropScene) this.target).cropRect.matrix);
            // The stored NLE transform is reapplied only in photo creation mode.
            if ((Float) this.ratio != null && PublishEditHelper3.isPhotoCreationMode(((CropScene) this.target).getPublishModel())) {
                CropScene inst2 = (CropScene) this.target;
                CropInput cropInput = (CropInput) this.cropConfig;
                Rect rect = inst2.getCropView().getRect();
                RectF cropRect = new RectF(rect);
                RectF displayRect = RectUtils3.getDisplayRect(inst2.getImageView());
                Matrix matrix = new Matrix(inst2.getImageView().getImageMatrix());
                Size cropSize = ((CropSceneFullStates) inst2.getStateHolder().$value).cropSize;
                if (cropSize != null) {
                    float f1 = cropInput.cropNleScale;
                    // A NaN, infinite or non-positive scale becomes 1. NaN or infinite
                    // translations and rotation become 0 below, so a garbage input leaves the
                    // reset matrix unchanged.
                    if (Float.isNaN(f1) || Float.isInfinite(f1) || f1 <= 0.0f) {
                        f1 = 1.0f;
                    }
                    float f2 = cropInput.cropNleTranslateX;
                    if (!Float.isNaN(f2) && !Float.isInfinite(f2)) {
                    } else {
                        f2 = 0.0f;
                    }
                    float f3 = cropInput.cropNleTranslateY;
                    if (!Float.isNaN(f3) && !Float.isInfinite(f3)) {
                    } else {
                        f3 = 0.0f;
                    }
                    float f4 = cropInput.cropNleRotation;
                    if (Float.isNaN(f4) || Float.isInfinite(f4)) {
                        f4 = 0.0f;
                    }
                    float f5 = CropGeometry.fitScale(f1, cropRect, displayRect, cropSize);
                    // The fitted scale is checked the same way, so `postScale` never receives 0 or
                    // NaN.
                    if (Float.isNaN(f5) || Float.isInfinite(f5) || f5 <= 0.0f) {
                        f5 = 1.0f;
                    }
                    float cropWidth = cropRect.width();
                    float ratioVal = (float) cropSize.width / cropSize.height;
                    float f6 = f2 * cropWidth;
                    float f7 = f3 * (cropWidth / ratioVal);
                    // `f1` is reused here to hold the signed x scale.
                    if (!cropInput.mirrorX) {
                        f1 = f5;
                    } else {
                        f1 = -f5;
                    }
                    matrix.postScale(f1, f5, cropRect.centerX(), cropRect.centerY());
                    matrix.postRotate(360.0f - (f4 % 360.0f), cropRect.centerX(), cropRect.centerY());
                    matrix.postTranslate(f6, f7);
                    inst2.getImageView().setImageMatrix(matrix);
                }
            }
            ((CropScene) this.target).refreshChrome();
        }
        // Clears the slider's animating flag at the end whatever branch ran, when a holder exists.
        ItemViewHolder6 i = ((CropScene) this.target).sliderHolder;
        if (i != null) {
            i.animating = false;
        }
    }

    /**
     * Runs only while the view is attached but not visible. Making it visible at the end means
     * later runs return early while it stays shown.
     */
    public final void restoreCropSlot() {
        if (((CropView2) this.target).getParent() != null && ((CropView2) this.target).getVisibility() != View.VISIBLE) {
            ((CropGestureController) this.cropMode).viewSize = new Pair<>(((CropView2) this.target).getWidth(), ((CropView2) this.target).getHeight());
            MaterialRectInt targetRectInt = (MaterialRectInt) this.ratio;

            // `fitRect` returns the fitted width and height as `Number`s, which are truncated to
            // `int` below.
            Pair pair = CropMath.fitRect(targetRectInt.width / targetRectInt.height, ((CropView2) this.target).getWidth(), ((CropView2) this.target).getHeight());
            CropView2 cropView = (CropView2) this.target;
            int rectWidth = (int) ((Number) pair.getFirst()).floatValue();
            int rectHeight = (int) ((Number) pair.getSecond()).floatValue();
            // Center the fitted rect inside the view
            cropView.cropRect.left = (cropView.getWidth() - rectWidth) / 2.0f;
            cropView.cropRect.right = cropView.cropRect.left + rectWidth;
            cropView.cropRect.top = (cropView.getHeight() - rectHeight) / 2.0f;
            cropView.cropRect.bottom = cropView.cropRect.top + rectHeight;
            cropView.invalidate();
            ((CropView2) this.target).setCropMode((CropMode) this.matrix);
            if (((CropView2) this.target).getCropMode() == CropMode.FREE && (Float) this.cropConfig != null) {
                ((CropView2) this.target).setFreeModeCropRect(((Float) this.cropConfig));
            }
            CropGestureController cropGesture = (CropGestureController) this.cropMode;
            NLETrackSlot nleSlot = cropGesture.trackSlot;
            // The slot is restored only when it carries the "crop_matrix" extra. The crop is
            // clamped into bounds before the slot values are read back.
            if (nleSlot != null && nleSlot.hasExtra("crop_matrix")) {
                if (!cropGesture.isCropInsideBounds()) {
                    cropGesture.clampToBounds();
                }
                NLEEditor editor = cropGesture.editor;
                if (editor != null) {
                    editor.LIZJ();
                }
                // Stores the slot's current transform and scale on the controller.
                cropGesture.slotTransformX = nleSlot.getTransformX();
                cropGesture.slotTransformY = nleSlot.getTransformY();
                cropGesture.originalScale = nleSlot.getScale();
            }
            ViewUtils5.updateVisibility(View.VISIBLE, (CropView2) this.target);
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                runCommentScene(this);
                break;
            }
            case 1: {
                runCropScene(this);
                break;
            }
            case 2: {
                runRestoreCropSlot(this);
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with `type`, for example "1_Y.CropRunnable@…".
        return type + "_" + super.toString();
    }

}
