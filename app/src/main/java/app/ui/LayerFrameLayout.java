package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Custom {@link FrameLayout} that draws its content into an offscreen layer.
 */
public class LayerFrameLayout extends FrameLayout {

    /**
     * XML inflation constructor.
     */
    public LayerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Constructor with a default style attribute.
     */
    public LayerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Drawing children into an offscreen layer makes any blend modes they use composite against
     * this layout's content only, at the cost of an extra buffer each frame.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Create a new layer to draw the content into.
        int layerId =
                canvas.saveLayer(0, 0, getWidth(), getHeight(), /* paint= */ null);
        // Draw the content into the new layer.
        super.dispatchDraw(canvas);
        canvas.restoreToCount(layerId);
    }
}
