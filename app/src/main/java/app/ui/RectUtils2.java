/*
 * Returns true when any edge of one rectangle lies at the coordinate of the opposite edge of the
 * other.
 */
package app.ui;

import android.graphics.Rect;

public final class RectUtils2 {
    public static final boolean isAdjacent(Rect first, Rect second) {
        return first.right == second.left || first.top == second.bottom || first.left == second.right || first.bottom == second.top;
    }
}
