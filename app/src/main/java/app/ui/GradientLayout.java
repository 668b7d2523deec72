/*
 * LinearLayout that paints a rounded linear gradient behind its children. Callers set colors,
 * positions, orientation and radius. onSizeChanged turns these into full-view bounds and a
 * LinearGradient whose end point follows the orientation. onDraw fills the rounded rectangle with
 * that gradient. Setters only store values, so a change shows at the next size change, or at the
 * next draw through setLg. As a ViewGroup it skips onDraw unless drawing is enabled, for example
 * by a background or setWillNotDraw(false).
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class GradientLayout extends LinearLayout {
    public RectF bounds;
    public int[] colors;
    public LinearGradient linearGradient;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float[] positions;
    public Orientation orientation;
    public float radius;
    public int x1;
    public int y1;

    public GradientLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills in a missing end point from the measured size only while both coordinates are
        // still zero. This feeds the getters and later size changes, not the gradient that is
        // already built.
        if (this.colors != null && this.positions != null && this.x1 == 0 && this.y1 == 0) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            if (this.orientation == Orientation.TOP_BOTTOM) {
                this.y1 = measuredHeight;
            }
            if (this.orientation == Orientation.LEFT_RIGHT) {
                this.x1 = measuredWidth;
            }
            if (this.orientation == Orientation.TL_BR) {
                this.x1 = measuredWidth;
                this.y1 = measuredHeight;
            }
        }
        // Nothing is painted until a gradient exists, built by onSizeChanged or supplied through
        // setLg, and until onSizeChanged has set the bounds.
        if (this.linearGradient != null && canvas != null) {
            this.paint.setShader(this.linearGradient);
            if (this.bounds != null) {
                canvas.drawRoundRect(this.bounds, getRadius(), getRadius(), this.paint);
            }
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 0 by 0 size keeps the previous bounds and gradient.
        if (w != 0 || h != 0) {
            int[] gradientColors = this.colors;
            float[] gradientPositions = this.positions;
            if (gradientColors != null && gradientPositions != null) {
                this.bounds = new RectF(0.0f, 0.0f, w, h);
                if (this.orientation == Orientation.TOP_BOTTOM) {
                    this.y1 = h;
                }
                if (this.orientation == Orientation.LEFT_RIGHT) {
                    this.x1 = w;
                }
                if (this.orientation == Orientation.TL_BR) {
                    this.x1 = w;
                    this.y1 = h;
                }
                // The gradient runs from the top-left corner to (x1, y1) and clamps beyond it. For
                // a 300 by 100 view, TOP_BOTTOM gives (0, 100), LEFT_RIGHT gives (300, 0) while y1
                // is still 0, and TL_BR gives (300, 100). Other orientations keep whatever setX1
                // and setY1 stored. LinearGradient rejects colors and positions of different
                // lengths.
                this.linearGradient = new LinearGradient(0.0f, 0.0f, this.x1, this.y1, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            }
        }
    }

    public final int[] getColors() {
        return this.colors;
    }

    public final LinearGradient getLg() {
        return this.linearGradient;
    }

    public final Orientation getOrientation_2() {
        return this.orientation;
    }

    public final float[] getPositions() {
        return this.positions;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final int getX1() {
        return this.x1;
    }

    public final int getY1() {
        return this.y1;
    }

    /**
     * Stored only; the gradient is rebuilt at the next size change.
     */
    public final void setColors(int[] colors) {
        this.colors = colors;
    }

    public final void setLg(LinearGradient linearGradient) {
        this.linearGradient = linearGradient;
    }

    public final void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public final void setPositions(float[] positions) {
        this.positions = positions;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setX1(int x1) {
        this.x1 = x1;
    }

    public final void setY1(int y1) {
        this.y1 = y1;
    }
}
