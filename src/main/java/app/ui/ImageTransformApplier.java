/*
 * Copies nullable canvas settings into an ImageTransformState, scaling the translations by the
 * given factors and using identity defaults for missing values.
 */
package app.ui;

public final class ImageTransformApplier {
    public static final void applyTransform(ImageTransformState imageTransformState, CanvasSettingsParams canvasSettingsParams, float heightFactor, float widthFactor) {
        Float translationX = canvasSettingsParams.translationX;
        // X is multiplied by widthFactor and Y by heightFactor, even though height comes first in
        // the parameters; for example, 0.25 × 800 = 200.
        imageTransformState.translationX = (translationX != null ? translationX.floatValue() : 0.0f) * widthFactor;
        Float translationY = canvasSettingsParams.translationY;
        imageTransformState.translationY = (translationY != null ? translationY.floatValue() : 0.0f) * heightFactor;
        // The pivot is reset to the crop centre, so rotation always turns about it.
        imageTransformState.pivotY = imageTransformState.cropRect.centerY();
        imageTransformState.pivotX = imageTransformState.cropRect.centerX();
        Float scale = canvasSettingsParams.scale;
        imageTransformState.scale = scale != null ? scale.floatValue() : 1.0f;
        Float rotation = canvasSettingsParams.rotation;
        imageTransformState.rotationDegrees = rotation != null ? rotation.floatValue() : 0.0f;
        Boolean mirrored = canvasSettingsParams.mirrored;
        imageTransformState.mirrorX = mirrored != null ? mirrored.booleanValue() : false;
    }
}
