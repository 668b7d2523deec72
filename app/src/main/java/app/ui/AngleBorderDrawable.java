/*
 * Draws a rounded-rectangle outline whose stroke is shaded by a three-color linear gradient, with
 * the start, mid and end colors at 0, 0.5 and 1, running at a fixed 150° angle. onBoundsChange
 * does all the geometry work: it insets the bounds by half the stroke into the shared bounds rect
 * and installs the gradient shader on the shared paint. draw only strokes that rect with that
 * paint, so it relies on onBoundsChange having run. The gradient line passes through the rect's
 * center and ends on either the left and right edges or the top and bottom edges, depending on the
 * slope and the rect's aspect ratio.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class AngleBorderDrawable extends Drawable {
    public static final int NONE = 0;
    public final int startColor;
    public final int midColor;
    public final int endColor;
    public final float strokeWidth;
    public final float cornerRadius;
    /**
     * Gradient direction in degrees, fed to Math.tan in screen space where y grows downward; the
     * constructor fixes it at 150 whatever colors are passed.
     */
    public final float angle;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stroke rect written by onBoundsChange and read by draw; it is reused rather than reallocated
     * on each bounds change.
     */
    public final RectF bounds = new RectF();

    public AngleBorderDrawable(float strokeWidth, float cornerRadius, int startColor, int midColor, int endColor) {
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.startColor = startColor;
        this.midColor = midColor;
        this.endColor = endColor;
        this.angle = 150.0f;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Style and width are reapplied on every draw. Because the rect was already inset by half
        // the stroke, the stroke, which is centered on the path, has its outer edge on the
        // drawable bounds.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Paint alpha also scales the gradient shader's colors; invalidateSelf asks the callback
        // to redraw with the new value.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @StrategyMarker
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Every edge moves in by half the stroke; the left edge is moved in the set call below.
        // Bounds 0,0,200,100 with stroke 4 give the rect 2,2,198,98.
        float left = bounds.left;
        float top = bounds.top + strokeWidth / 2;
        float right = bounds.right - strokeWidth / 2;
        float bottom = bounds.bottom - strokeWidth / 2;

        this.bounds.set(left + (strokeWidth / 2), top, right, bottom);

        // Gradient line follows the angle and is fitted to the stroke rect
        try {
            // For 150° the slope is tan = -0.5774, so the line climbs about 0.58 px for each px it
            // moves right on screen.
            double rad = Math.toRadians(angle);
            double degree = Math.tan(rad);
            double absDegree = Math.abs(degree);

            // A tolerance comparison is used because the angle is a float; exact 90 or 270 gives a
            // purely vertical gradient, top-to-bottom or bottom-to-top.
            if (Math.abs(angle - 90.0f) < 0.001f) {
                paint.setShader(new LinearGradient(
                        this.bounds.centerX(),
                        this.bounds.top,
                        this.bounds.centerX(),
                        this.bounds.bottom,
                        new int[]{startColor, midColor, endColor},
                        new float[]{0.0f, 0.5f, 1.0f},
                        Shader.TileMode.CLAMP
                ));
            } else if (Math.abs(angle - 270.0f) < 0.001f) {
                paint.setShader(new LinearGradient(
                        this.bounds.centerX(),
                        this.bounds.bottom,
                        this.bounds.centerX(),
                        this.bounds.top,
                        new int[]{startColor, midColor, endColor},
                        new float[]{0.0f, 0.5f, 1.0f},
                        Shader.TileMode.CLAMP
                ));
            } else if (this.bounds.width() <= 0 || this.bounds.height() <= 0) {
                // A zero or negative width or height has no meaningful aspect ratio, so the
                // gradient simply runs corner to corner.
                paint.setShader(new LinearGradient(
                        this.bounds.left,
                        this.bounds.top,
                        this.bounds.right,
                        this.bounds.bottom,
                        new int[]{startColor, midColor, endColor},
                        new float[]{0.0f, 0.5f, 1.0f},
                        Shader.TileMode.CLAMP
                ));
            } else {
                float aspectRatio = this.bounds.height() / this.bounds.width();
                float startX, endX, startY, endY;
                // A slope no steeper than height/width means a line through the center leaves
                // through the left and right edges. Example: rect 2,2,98,98 gives aspect 1; deltaX
                // = -0.5774 × 96 = -55.4, so the line runs from (2, 77.7) to (98, 22.3).
                if (Math.abs(absDegree) <= Double.MAX_VALUE && absDegree <= aspectRatio) {
                    double deltaX = degree * this.bounds.width();
                    startX = this.bounds.left;
                    startY = (float)(this.bounds.centerY() - (deltaX / 2));
                    endX = this.bounds.right;
                    endY = (float)(this.bounds.centerY() + (deltaX / 2));
                } else if (!(Math.abs(absDegree) <= Double.MAX_VALUE) || degree == 0) {
                    paint.setShader(new LinearGradient(
                            this.bounds.left,
                            this.bounds.centerY(),
                            this.bounds.right,
                            this.bounds.centerY(),
                            new int[]{startColor, midColor, endColor},
                            new float[]{0.0f, 0.5f, 1.0f},
                            Shader.TileMode.CLAMP
                    ));
                    // Returning here skips the shared setShader call after the branches, because
                    // this case has already installed its shader.
                    return;
                } else {
                    // A steep slope meets the top and bottom edges instead. Example: rect
                    // 2,2,198,98 has aspect 0.49 < 0.577, so deltaY = -1.732 × 96 = -166.3 and the
                    // line runs from (183.1, 2) to (16.9, 98).
                    double deltaY = (1 / degree) * this.bounds.height();
                    startX = (float)(this.bounds.centerX() - (deltaY / 2));
                    startY = this.bounds.top;
                    endX = (float)(this.bounds.centerX() + (deltaY / 2));
                    endY = this.bounds.bottom;
                }

                paint.setShader(new LinearGradient(
                        startX,
                        startY,
                        endX,
                        endY,
                        new int[]{startColor, midColor, endColor},
                        new float[]{0.0f, 0.5f, 1.0f},
                        Shader.TileMode.CLAMP
                ));
            }
        } catch (Exception ex) {
            // Any exception thrown while building the shader leaves a plain corner-to-corner
            // gradient, so the paint always ends up with some shader.
            paint.setShader(new LinearGradient(
                    this.bounds.left,
                    this.bounds.top,
                    this.bounds.right,
                    this.bounds.bottom,
                    new int[]{startColor, midColor, endColor},
                    new float[]{0.0f, 0.5f, 1.0f},
                    Shader.TileMode.CLAMP
            ));
        }
    }
}
