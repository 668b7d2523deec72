/*
 * Converts a float RectF into a new integer Rect, passing each of its four edges separately
 * through DimenUtils3.round.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.RectF;

public final class RectConversionsKt {

    public static final Rect toRect(RectF r) {
        Rect rect = new Rect();
        rect.left = DimenUtils3.round(r.left);
        rect.top = DimenUtils3.round(r.top);
        rect.right = DimenUtils3.round(r.right);
        rect.bottom = DimenUtils3.round(r.bottom);
        return rect;
    }
}
