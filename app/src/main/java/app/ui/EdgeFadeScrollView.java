/*
 * Shows only one fading edge, picked by layout direction: the right edge when
 * DisplayUtils3.isRtl() is false, the left edge when it is true; the other edge's strength is
 * forced to 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public final class EdgeFadeScrollView extends HorizontalScrollView {
    public EdgeFadeScrollView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so no theme default style is applied.
        super(context, attrs, 0);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        if (DisplayUtils3.isRtl()) {
            return super.getLeftFadingEdgeStrength();
        }
        return 0.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        if (DisplayUtils3.isRtl()) {
            return 0.0f;
        }
        return super.getRightFadingEdgeStrength();
    }
}
