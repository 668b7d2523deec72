package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Custom {@link FrameLayout} to fade out the edges of its child.
 */
public final class FadingEdgeLayout extends FrameLayout {
    // Edge bits: 1 top, 2 bottom, 4 and 8 the side edges; 0 fades every edge.
    public int fadeFlags = 0x10;

    /**
     * Depth of each fade in pixels, converted from 20dp once when the view is created.
     */
    public float fadingWidth = DpConverter2.dpToPx(20);

    public final int[] gradientColors = new int[]{0xFFFFFFFF, 0x00000000};
    public final float[] gradientPositions = new float[]{0, 1};

    public final Paint fadePaint;
    public float viewWidth;
    public float viewHeight;

    /**
     * XML inflation constructor.
     */
    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint.setStyle(Paint.Style.FILL);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * Sets the fading width of the layout.
     */
    public final void setFadingWidth(float fadingWidth) {
        // The shader spans 0 to fadingWidth, so it must be rebuilt here. Otherwise the old depth
        // would last until the next size change.
        this.fadingWidth = fadingWidth;
        Shader shader = new LinearGradient(0, 0, 0, fadingWidth, gradientColors,
                gradientPositions, Shader.TileMode.CLAMP);
        fadePaint.setShader(shader);
    }

    /**
     * Each child gets its own layer, so DST_OUT erases only that child's pixels and not siblings
     * or the background.
     */
    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Create a new layer to draw the fade into.
        int layerId =
                canvas.saveLayer(
                        0,
                        0,
                        viewWidth,
                        getHeight(),
                        null,
                        Canvas.ALL_SAVE_FLAG);

        // Draw the child into the new layer.
        boolean more = super.drawChild(canvas, child, drawingTime);
        // The default 0x10 is not 0 and sets none of bits 1, 2, 4 or 8, so no edge fades until
        // fadeFlags changes.
        if (fadeFlags == 0 || (fadeFlags & 1) != 0) {
            int save = canvas.save();
            // On the unrotated canvas the strip covers y 0 to fadingWidth. It is fully erased at
            // y=0 and leaves everything below y=fadingWidth untouched.
            canvas.drawRect(0, 0, viewWidth, fadingWidth, fadePaint);
            canvas.restoreToCount(save);
        }
        if (fadeFlags == 0 || (fadeFlags & 2) != 0) {
            int save = canvas.save();
            // A half turn about the center maps the same strip onto the bottom edge, with the
            // gradient running upward.
            canvas.rotate(180, viewWidth / 2f, viewHeight / 2f);
            canvas.drawRect(0, 0, viewWidth, fadingWidth, fadePaint);
            canvas.restoreToCount(save);
        }

        // horizontal gradients require to draw *over* the view to avoid leaving 0/n px on each side
        float extraSpace = (viewHeight - viewWidth) / 2f;
        // For a 100×300 view, extraSpace is 100, so the strip runs from -100 to 200: 300 px, the
        // full side length after the quarter turn.
        if (fadeFlags == 0 || (fadeFlags & 4) != 0) {
            int save = canvas.save();
            canvas.rotate(90, viewWidth / 2f, viewHeight / 2f);
            // For a non-square view, the quarter turn leaves local y=0 extraSpace off the side
            // edge. The translate brings it back onto the edge; a square view needs 0.
            canvas.translate(0, extraSpace);
            canvas.drawRect(0 - extraSpace, 0, viewWidth + extraSpace, fadingWidth, fadePaint);
            canvas.restoreToCount(save);
        }
        if (fadeFlags == 0 || (fadeFlags & 8) != 0) {
            int save = canvas.save();
            canvas.rotate(270, viewWidth / 2f, viewHeight / 2f);
            canvas.translate(0, extraSpace);
            canvas.drawRect(0 - extraSpace, 0, viewWidth + extraSpace, fadingWidth, fadePaint);
            canvas.restoreToCount(save);
        }
        canvas.restoreToCount(layerId);

        return more;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The gradient runs 0 to fadingWidth in local units and is reused by every rotated strip
        // in drawChild.
        Shader shader =
                new LinearGradient(
                        /* x0= */ 0,
                        /* y0= */ 0,
                        /* x1= */ 0,
                        /* y1= */ fadingWidth,
                        gradientColors,
                        gradientPositions,
                        Shader.TileMode.CLAMP);

        fadePaint.setShader(shader);

        // Cache the view dimensions since we will be using them every frame.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

}
