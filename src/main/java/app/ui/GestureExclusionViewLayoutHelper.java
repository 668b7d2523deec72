/*
 * Layout helper that also marks a rectangle starting at the view's top-left corner as excluded
 * from system gestures.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public final class GestureExclusionViewLayoutHelper extends DefaultViewLayoutHelper {

    @Override
    public final void setGestureExclusionRect(int i2, int i3, View view) {
        // i2 and i3 become the right and bottom edges. For 100 and 200, the excluded area is
        // (0,0)-(100,200) in view coordinates.
        view.setSystemGestureExclusionRects(ListUtils16.toList(new Rect[]{new Rect(0,
                0, i2, i3)}));
    }
}
