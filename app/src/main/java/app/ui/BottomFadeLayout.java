package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * {@link BottomFadeLayout} is {@link FrameLayout} that add a fade out gradient on the bottom.
 * The fade extends to a max height of 12dp or half of the layout height, whichever is smaller.
 */
public final class BottomFadeLayout extends FrameLayout {
    /**
     * Truncated to whole pixels before being stored as a float, so 31.5 px becomes 31.0.
     */
    public static final float FADE_HEIGHT = (int) DisplayUtils3.dpToPx(12f);

    public final Paint fadePaint;

    public final RectF fadeRect;
    public boolean showBottomFade;

    /**
     * XML inflation constructor.
     */
    public BottomFadeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT erases existing pixels in proportion to the source alpha and adds no color of
        // its own.
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        fadeRect = new RectF();
    }

    /**
     * The layer confines the erase to this layout's content. Without it, DST_OUT would also clear
     * whatever was drawn behind the layout on the same canvas.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Create a new layer to draw the fade into.
        int layerId =
                canvas.saveLayer(0, 0, getWidth(), getHeight(), /* paint= */ null);
        // Draw the content into the new layer.
        super.dispatchDraw(canvas);

        final float w = getWidth();
        final float h = getHeight();
        // Example: h=40 with a 24 px FADE_HEIGHT gives fadeH=20, capped at half the height.
        float fadeH = Math.min(h / 2, FADE_HEIGHT);
        float bottomPadding = getPaddingBottom();

        if (showBottomFade) {
            // Erase the content progressively toward the bottom padding edge.
            Shader shader =
                    new LinearGradient(
                            /* x0= */ 0,
                            /* y0= */ h - bottomPadding - fadeH,
                            /* x1= */ 0,
                            /* y1= */ h - bottomPadding,
                            /* color0= */ Color.TRANSPARENT,
                            /* color1= */ Color.BLACK,
                            Shader.TileMode.CLAMP);

            fadePaint.setShader(shader);
            // The band ends at the padding edge, where content is fully erased. Anything drawn in
            // the padding below the band is left untouched.
            fadeRect.set(0, h - bottomPadding - fadeH, w, h - bottomPadding);
            canvas.drawRect(fadeRect, fadePaint);
        }

        canvas.restoreToCount(layerId);
    }

    /**
     * Gets whether to show the bottom fade.
     */
    public final boolean getShowBottomFade() {
        return showBottomFade;
    }

    /**
     * Sets whether to show the bottom fade.
     */
    public final void setShowBottomFade(boolean showBottomFade) {
        this.showBottomFade = showBottomFade;
        // invalidate is required because the flag is read only in dispatchDraw.
        invalidate();
    }
}
