/*
 * Per-frame update for a crop animation that linearly blends scale and translation between fixed
 * start and end values. It keeps the current rotation, applies the result to the scene through
 * applyTransform, and passes the progress on to the corner-mask overlay.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class CropScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageCropScene sceneState;
    public final float startScale;
    public final float endScale;
    public final float startTransformX;
    public final float endTransformX;
    public final float startTransformY;
    public final float endTransformY;
    public final boolean reverse;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ImageCropScene imageCropScene = this.sceneState;
        float fromScale = this.startScale;
        float toScale = this.endScale;
        float fromX = this.startTransformX;
        float toX = this.endTransformX;
        float fromY = this.startTransformY;
        float toY = this.endTransformY;
        // Rotation is read fresh on each frame and is not animated, so it keeps whatever value the
        // current transform holds.
        float rotation = imageCropScene.currentTransform.getRotation();
        imageCropScene.getClass();
        CanvasSettingsParams params = new CanvasSettingsParams();
        // Each value is start plus (end minus start) times the fraction; for example, scale 1 to 2
        // at fraction 0.25 gives 1.25.
        params.scale = fromScale + ((toScale - fromScale) * floatValue);
        params.translationX = fromX + ((toX - fromX) * floatValue);
        params.translationY = fromY + ((toY - fromY) * floatValue);
        params.rotation = rotation;
        imageCropScene.applyTransform(params);
        // The overlay may be absent; when it is present it receives the same fraction and the
        // reverse flag.
        CornerMaskCropView cornerMaskCropView = this.sceneState.cropOverlay;
        if (cornerMaskCropView != null) {
            cornerMaskCropView.setAnimationProgress(floatValue, this.reverse);
        }
    }

    public CropScaleUpdateListener(ImageCropScene imageCropScene, float startScale, float endScale, float startTransformX, float endTransformX, float startTransformY, float endTransformY, boolean reverse) {
        this.sceneState = imageCropScene;
        this.startScale = startScale;
        this.endScale = endScale;
        this.startTransformX = startTransformX;
        this.endTransformX = endTransformX;
        this.startTransformY = startTransformY;
        this.endTransformY = endTransformY;
        this.reverse = reverse;
    }
}
