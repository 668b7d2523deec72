/*
 * Gives the floating window a rounded-rectangle outline with a 14 dp corner radius.
 */
package app.ui;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class FloatWindowOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        // The rectangle comes from the fixed window size constants, not from the view's measured
        // size.
        Rect rect = new Rect(0, 0, FloatWindowWidget.FLOAT_WINDOW_WIDTH, FloatWindowWidget.FLOAT_WINDOW_HEIGHT);
        if (outline != null) {
            outline.setRoundRect(rect, (int) DisplayUtils3.dpToPx(14.0f));
        }
    }
}
