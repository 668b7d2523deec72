/*
 * Fades the children of a frame layout toward chosen edges, and the whole effect can be switched
 * off. When it is on, each child is drawn into an offscreen layer. DST_OUT strips, rotated from
 * the top one, then cut the child's alpha at the edges chosen by the position bitmask (1 top, 2
 * bottom, 4 right, 8 left, 0 all). The bottom strip can stop short of the right corner. The shader
 * is built only in onSizeChanged, so gradient colours and stops set afterwards need another size
 * change before they show.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R;

public final class GradientEdgeTransparentView extends FrameLayout {
    public Paint edgePaint;
    public int position;
    /**
     * Length left unfaded at the right end of the bottom edge; the default of 0 fades the whole
     * edge.
     */
    public float fadeRightMargin;
    public float edgeSize;
    public int viewWidth;
    public int viewHeight;

    /**
     * Erase strength by alpha: full at the edge, 0xD9 of 0xFF a quarter of the way in, and none at
     * edgeSize.
     */
    public int[] gradientColors = new int[]{Color.WHITE, 0xD9000000, Color.TRANSPARENT};
    public float[] gradientPositions = new float[]{0, 0.25f, 1};
    public boolean isTransparent = true;

    public GradientEdgeTransparentView(final Context context,
                                       AttributeSet attrs) {
        super(context, attrs, 0);
        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        if (edgePaint != null) {
            edgePaint.setXfermode(
                    new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.EdgeTransparentView);
        position = typedArray.getInt(
                R.styleable.EdgeTransparentView_position_edge, 0);
        edgeSize = typedArray.getDimension(
                R.styleable.EdgeTransparentView_width_edge,
                DpConverter.dpToPx(20));
        fadeRightMargin = typedArray.getDimension(
                R.styleable.EdgeTransparentView_fade_right_margin,
                DpConverter.dpToPx(0));
        typedArray.recycle();
    }

    public final void setGradientColor(int[] gradientColor) {
        // Must match the stop array in length by the time the shader is next built, or
        // LinearGradient throws.
        gradientColors = gradientColor;
    }

    public final void setGradientPosition(float[] gradientPositions) {
        this.gradientPositions = gradientPositions;
    }

    @Override
    public final boolean drawChild(Canvas canvas,
                                   View child,
                                   long drawingTime) {
        // When the effect is off, children draw directly and no offscreen layer is made.
        if (isTransparent) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                    Canvas.ALL_SAVE_FLAG);
            boolean drawChild = super.drawChild(canvas, child, drawingTime);
            if (position == 0 || (position & 1) != 0) {
                if (edgePaint != null) {
                    canvas.drawRect(0, -3, viewWidth, edgeSize, edgePaint);
                }
            }
            if (position == 0 || (position & 2) != 0) {
                int count = canvas.save();
                canvas.rotate(
                        180,
                        viewWidth / 2f,
                        viewHeight / 2f);
                if (edgePaint != null) {
                    // After the half turn, x runs from right to left on screen, so starting at
                    // fadeRightMargin leaves that many pixels unfaded at the right end. With 16 px
                    // on a 200 px view, the fade covers x 0 to 184.
                    canvas.drawRect(fadeRightMargin, -3, viewWidth, edgeSize,
                            edgePaint);
                }
                canvas.restoreToCount(count);
            }
            // For a 100 x 300 view the offset is 100, so the quarter-turned rect from -100 to 200
            // lands on a side edge and covers its full 300 px.
            int translate = (viewHeight - viewWidth) / 2;
            if (position == 0 || (position & 4) != 0) {
                int count = canvas.save();
                canvas.rotate(
                        90,
                        viewWidth / 2f,
                        viewHeight / 2f);
                canvas.translate(0, translate);
                if (edgePaint != null) {
                    canvas.drawRect(-translate, -3, translate + viewWidth,
                            edgeSize, edgePaint);
                }
                canvas.restoreToCount(count);
            }
            if (position == 0 || (position & 8) != 0) {
                int count = canvas.save();
                canvas.rotate(
                        270,
                        viewWidth / 2f,
                        viewHeight / 2f);
                canvas.translate(0, translate);
                if (edgePaint != null) {
                    canvas.drawRect(-translate, -3, translate + viewWidth,
                            edgeSize, edgePaint);
                }
                canvas.restoreToCount(count);
            }
            canvas.restoreToCount(saved);
            return drawChild;
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }

    public final void setPosition(int newPosition) {
        if (newPosition == position) {
            return;
        }
        position = newPosition;
        invalidate();
    }

    public final void setIsTransparent(boolean value) {
        // Always redraws, even when the value is unchanged.
        isTransparent = value;
        invalidate();
    }

    public final void setPaintAlpha(int value) {
        Paint paint = edgePaint;
        if (paint != null) {
            if (paint.getAlpha() == value) {
                return;
            }
            edgePaint.setAlpha(value);
            invalidate();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (edgePaint != null) {
            edgePaint.setShader(
                    new LinearGradient(0, 0, 0, edgeSize, gradientColors,
                            gradientPositions, Shader.TileMode.CLAMP));
        }

        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
