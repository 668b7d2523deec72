/*
 * Fades the children of a frame layout toward chosen edges. Each child is drawn into its own
 * offscreen layer. Strips filled with a vertical alpha gradient are then drawn over it in DST_OUT
 * mode, erasing the child fully at the edge and not at all edgeSize pixels inward. Only the top
 * strip is drawn as is; the other edges reuse the same strip and shader by rotating the canvas
 * about the view centre. onSizeChanged must run before drawing, because it builds the shader and
 * caches the size that the strips use.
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

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.app.R;

public final class EdgeTransparentView extends FrameLayout {
    public Paint edgePaint;
    /**
     * Edge bitmask, as the rotations below place the strips: 1 top, 2 bottom, 4 right, 8 left, and
     * any combination; 0 means all four edges.
     */
    public int position;
    public float edgeSize;
    /**
     * Only alpha matters under DST_OUT: opaque white erases fully, and transparent leaves the
     * child untouched.
     */
    public final int[] gradientColors = new int[]{Color.WHITE,
            Color.TRANSPARENT};
    public final float[] gradientPositions = new float[]{0, 1};
    public int viewWidth;
    public int viewHeight;

    public EdgeTransparentView(final Context context,
                               AttributeSet attrs) {
        super(context, attrs, 0);
        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        edgePaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.EdgeTransparentView);
        position = typedArray.getInt(
                R.styleable.EdgeTransparentView_position_edge, 0);
        edgeSize = typedArray.getDimension(
                R.styleable.EdgeTransparentView_width_edge,
                DensityUtils3.dpToPx(20f, getContext()));
        typedArray.recycle();
    }

    @Override
    public final void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
            // The layer confines the erasing to this child's pixels; drawn straight onto the
            // canvas, DST_OUT would also clear whatever lies beneath the layout.
            int saved = canvas.saveLayer(0, 0,
                    getWidth(), getHeight(), null,
                    Canvas.ALL_SAVE_FLAG);
            boolean drawChild = super.drawChild(canvas, child, drawingTime);
            if (position == 0 || (position & 1) != 0) {
                // The strip starts 3 px outside the edge, where the CLAMP shader keeps the
                // full-erase colour.
                canvas.drawRect(0, -3, viewWidth, edgeSize, edgePaint);
            }
            if (position == 0 || (position & 2) != 0) {
                int count = canvas.save();
                // A half turn about the centre puts the top strip on the bottom edge with the
                // gradient flipped, so the opaque end faces outward.
                canvas.rotate(
                        180,
                        viewWidth / 2f,
                        viewHeight / 2f);
                canvas.drawRect(0, -3, viewWidth, edgeSize,
                        edgePaint);
                canvas.restoreToCount(count);
            }
            // This offset moves a quarter-turned strip from the centre onto a side edge. For a 100
            // x 300 view it is 100, so the rect from -100 to 200 spans the full 300 px height.
            int translate = (viewHeight - viewWidth) / 2;
            if (position == 0 || (position & 4) != 0) {
                int count = canvas.save();
                // A quarter turn clockwise puts the strip on the right edge; the 270 degree turn
                // below puts it on the left.
                canvas.rotate(
                        90,
                        viewWidth / 2f,
                        viewHeight / 2f);
                canvas.translate(0, translate);
                canvas.drawRect(-translate, -3, translate + viewWidth,
                        edgeSize, edgePaint);
                canvas.restoreToCount(count);
            }
            if (position == 0 || (position & 8) != 0) {
                int count = canvas.save();
                canvas.rotate(
                        270,
                        viewWidth / 2f,
                        viewHeight / 2f);
                canvas.translate(0, translate);
                canvas.drawRect(-translate, -3, translate + viewWidth,
                        edgeSize, edgePaint);
                canvas.restoreToCount(count);
            }
            canvas.restoreToCount(saved);
            return drawChild;
    }

    public final void setPosition(int newPosition) {
        if (newPosition == position) {
            return;
        }
        position = newPosition;
        invalidate();
    }

    /**
     * The paint alpha scales the shader's alpha, so lowering it weakens every fade; an unchanged
     * value skips the redraw.
     */
    public final void setPaintAlpha(int value) {
        Paint paint = edgePaint;
        if (paint == null) {
            return;
        }
        if (paint.getAlpha() == value) {
            return;
        }
        edgePaint.setAlpha(value);
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient ends at edgeSize in strip coordinates and rotates with the canvas, so one
        // shader serves every edge.
        edgePaint.setShader(
                new LinearGradient(0, 0, 0, edgeSize, gradientColors,
                        gradientPositions, Shader.TileMode.CLAMP));
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
