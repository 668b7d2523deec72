/*
 * Per-frame update for an animation that eases the crop's scale toward the scene's baseScale and
 * moves the crop by a fixed total offset. Scale and translation are applied as increments: the
 * shared MovementScore holders record how much has been applied so far, so each frame applies only
 * the difference from the previous frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.RectF;

public final class CropAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MovementScore scaleRef;
    public final ImageCropScene sceneState;
    public final boolean applyScale;
    public final RectF cropRect;
    public final MovementScore translateXRef;
    public final MovementScore translateYRef;
    public final float deltaX;
    public final float deltaY;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float previousScale = this.scaleRef.element;
        // Interpolates from the last applied scale toward baseScale and turns that into a ratio
        // for scaleCropBy; for example, previous 2, base 1 and fraction 0.5 give 1.5, a step of
        // 0.75.
        float newScale = (this.sceneState.baseScale - previousScale) * floatValue + previousScale;
        float scaleStep = newScale / previousScale;
        if (this.applyScale) {
            this.cropRect.centerX();
            this.cropRect.centerY();
            this.sceneState.scaleCropBy(scaleStep);
            this.scaleRef.element = newScale;
        }
        float totalX = this.deltaX;
        float stepY = 0.0f;
        float stepX;
        if (totalX == 0.0f) {
            stepX = 0.0f;
        } else {
            // This frame's offset is the total times the fraction minus what was already applied;
            // for example, deltaX 100, applied 40 and fraction 0.6 give 20.
            stepX = totalX * floatValue - this.translateXRef.element;
        }
        this.translateXRef.element += stepX;
        float totalY = this.deltaY;
        if (totalY != 0.0f) {
            stepY = totalY * floatValue - this.translateYRef.element;
        }
        this.translateYRef.element += stepY;
        this.sceneState.translateCrop(stepX, stepY);
    }

    public CropAnimationUpdateListener(MovementScore scaleRef, ImageCropScene imageCropScene, boolean applyScale, RectF rectF, MovementScore translateXRef, MovementScore translateYRef, float deltaX, float deltaY) {
        this.scaleRef = scaleRef;
        this.sceneState = imageCropScene;
        this.applyScale = applyScale;
        this.cropRect = rectF;
        this.translateXRef = translateXRef;
        this.translateYRef = translateYRef;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }
}
