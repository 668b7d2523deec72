/*
 * Converts crop settings between the string extras stored on an NLETrackSlot and a
 * LivePhotoCropExtraParams object. toCropParams reads the extras, parsing typed values through
 * TrackUtils and the matrix through CropMatrixUtils. applyCropParams writes a params object back
 * onto a slot as strings. Neither method keeps state; the slot itself is the store both of them
 * share.
 */
package app.ui;

import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class CropExtras {
    /**
     * Returns null for a null slot. Slider rotation, horizontal mirroring and button rotation fall
     * back to 0, false and 0 when their lookup yields null. Crop mode, ratio and the photo-cropped
     * flag stay null in that case, and scale and the two translations are passed on as raw
     * strings.
     */
    @Nullable
    public static final LivePhotoCropExtraParams toCropParams(@Nullable NLETrackSlot slot) {
        if (slot == null) {
            return null;
        }
        Float sliderRotation;
        Boolean mirrorX;
        Float buttonRotation;
        return new LivePhotoCropExtraParams(TrackUtils.getSafeIntExtra(slot, "ep_crop_mode", null), TrackUtils.getSafeFloatExtra(slot, "ep_crop_ratio", null), (sliderRotation = TrackUtils.getSafeFloatExtra(slot, "crop_slider_rotation", null)) == null ? 0.f : sliderRotation.floatValue(), CropMatrixUtils.getCropMatrix(slot), (mirrorX = TrackUtils.getSafeBooleanExtra(slot, "crop_mirror_x", null)) == null ? false : mirrorX.booleanValue(), (buttonRotation = TrackUtils.getSafeFloatExtra(slot, "crop_button_rotation", null)) == null ? 0.f : buttonRotation.floatValue(), slot.getExtra("ep_crop_scale"), slot.getExtra("ep_crop_transX"), slot.getExtra("ep_crop_transY"), TrackUtils.getSafeBooleanExtra(slot, "crop_is_photo_cropped", null));
    }

    /**
     * Does nothing if either argument is null. Nullable fields are written only when set, so the
     * slot keeps its earlier value for any field left null.
     */
    public static final void applyCropParams(@Nullable NLETrackSlot slot, @Nullable LivePhotoCropExtraParams params) {
        if (params == null) {
            return;
        }
        if (slot == null) {
            return;
        }
        LivePhotoCropExtraParams it = params;
        Integer cropMode = it.cropMode;
        if (cropMode != null) {
            slot.setExtra("ep_crop_mode", String.valueOf(cropMode.intValue()));
        }
        Float cropRatio = it.cropRatio;
        if (cropRatio != null) {
            slot.setExtra("ep_crop_ratio", String.valueOf(cropRatio.floatValue()));
        }
        Float sliderRotation = it.sliderRotation;
        if (sliderRotation != null) {
            slot.setExtra("crop_slider_rotation", String.valueOf(sliderRotation.floatValue()));
        }
        Matrix cropMatrix = it.cropMatrix;
        if (cropMatrix != null) {
            slot.setExtra("crop_matrix", CropMatrixUtils.serializeMatrix(cropMatrix));
        }
        // These three extras are written on every call, whatever values the params hold.
        slot.setExtra("crop_mirror_x", String.valueOf(it.mirrorX));
        slot.setExtra("crop_button_rotation", String.valueOf(it.buttonRotation));
        slot.setExtra("crop_is_photo_cropped", String.valueOf(it.isPhotoCropped));
        String scale = it.scale;
        String transX = it.transX;
        String transY = it.transY;
        if (scale != null) {
            slot.setExtra("ep_crop_scale", scale);
        }
        if (transX != null) {
            slot.setExtra("ep_crop_transX", transX);
        }
        if (transY != null) {
            slot.setExtra("ep_crop_transY", transY);
        }
    }
}
