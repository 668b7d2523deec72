/*
 * Holds one image's editing transform relative to a crop rectangle and turns it into an android
 * Matrix; ImageTransformApplier fills its public fields from canvas settings.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class ImageTransformState {
    public float translationX;
    public float translationY;
    public float pivotY;
    public float pivotX;
    public float scale;
    public float rotationDegrees;
    public boolean mirrorX;
    public RectF cropRect;

    /**
     * Post-concatenation means a point is first scaled about the crop centre (x scale negated when
     * mirrorX), then rotated about the pivot, then translated; reordering these calls changes the
     * result.
     */
    public final Matrix toMatrix() {
        Matrix matrix = new Matrix();
        matrix.postScale(this.mirrorX ? -this.scale : this.scale, this.scale, this.cropRect.centerX(), this.cropRect.centerY());
        matrix.postRotate(this.rotationDegrees, this.pivotX, this.pivotY);
        matrix.postTranslate(this.translationX, this.translationY);
        return matrix;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("translationX = ");
        sb.append(this.translationX);
        sb.append(" \ntranslationY = ");
        sb.append(this.translationY);
        sb.append(" \npivotY = ");
        sb.append(this.pivotY);
        sb.append(" \npivotX = ");
        sb.append(this.pivotX);
        sb.append(" \nscale = ");
        sb.append(this.scale);
        sb.append(" \nrotationDegrees = ");
        sb.append(this.rotationDegrees);
        sb.append("\n mirrorX = ");
        sb.append(this.mirrorX);
        sb.append(" \n");
        return StringBuilderPool.release(sb);
    }

    /**
     * Starts as the identity transform, with scale 1 and no rotation, translation or mirroring,
     * and with the pivot at the crop rectangle's centre.
     */
    public ImageTransformState(RectF cropRect) {
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        this.cropRect = cropRect;
        this.rotationDegrees = 0.0f;
        this.scale = 1.0f;
        this.pivotX = centerX;
        this.pivotY = centerY;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.mirrorX = false;
    }
}
