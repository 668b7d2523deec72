/*
 * Covers the view with two darkening bands: one topHeight tall fading down from the top edge, one
 * fadeHeight tall fading up from the bottom edge. updateGradients rebuilds both shaders and
 * rectangles from the current size; it runs from the constructor and again from onSizeChanged, and
 * onDraw only fills the stored rectangles.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public final class EdgeFadeOverlayView extends View {

    public final Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF topRect = new RectF();
    public final RectF bottomRect = new RectF();

    /**
     * Both heights are given in points (COMPLEX_UNIT_PT), not dp. If topHeight + fadeHeight
     * exceeds the view height, the two bands overlap.
     */
    public float fadeHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PT,
            242f,
            getResources().getDisplayMetrics()
    );

    public final float topHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PT,
            136f,
            getResources().getDisplayMetrics()
    );

    public EdgeFadeOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // At construction the size is still zero, so the top rectangle has zero width and the
        // bottom one lies above the view. onSizeChanged replaces both once the real size is known.
        updateGradients();
    }

    public final void updateGradients() {
        // With null positions the two colours spread evenly: darkest at y = 0 and transparent at y
        // = topHeight.
        topPaint.setShader(new LinearGradient(
                0, 0, 0, topHeight,
                new int[]{0x2e000000, 0x00000000},
                null, Shader.TileMode.CLAMP
        ));
        topRect.set(0, 0, getWidth(), topHeight);

        // This gradient runs upward, starting at the bottom edge and ending fadeHeight above it.
        bottomPaint.setShader(new LinearGradient(
                0, getHeight(), 0, getHeight() - fadeHeight,
                new int[]{0x2e000000, 0x00000000},
                null, Shader.TileMode.CLAMP
        ));
        bottomRect.set(0, getHeight() - fadeHeight, getWidth(), getHeight());

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(topRect, topPaint);
        canvas.drawRect(bottomRect, bottomPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGradients();
    }
}
