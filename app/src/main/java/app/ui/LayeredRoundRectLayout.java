/*
 * Wraps the parent's rounded-corner drawing in an offscreen layer bounded by the view's rect.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public final class LayeredRoundRectLayout extends RoundRectCutoutLayout {
    // Not meant to be used; always fails.
    public LayeredRoundRectLayout() {
        super(null, null);
        throw null;
    }

    public LayeredRoundRectLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The parent's CLEAR pass then erases only inside this layer, not pixels drawn beneath the
        // view.
        int saveLayer = canvas.saveLayer(getRect(), null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restoreToCount(saveLayer);
    }
}
