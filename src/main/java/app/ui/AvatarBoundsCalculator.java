/*
 * Computes a rectangle in parent coordinates for a tab's child view. It is either the view's own
 * bounds, inset horizontally, or a box centered on a TabView2 and sized to its content.
 */
package app.ui;

import android.graphics.RectF;
import android.view.View;

public final class AvatarBoundsCalculator {
    public static RectF calculateTabBounds(TabLayout2 tabLayout, View view, int i) {
        RectF rectF;
        if (view == null) {
            return new RectF();
        }
        // The whole view's bounds are used when the layout asks for them, or when the view is not
        // a TabView2.
        if (tabLayout.useViewBounds || !(view instanceof TabView2)) {
            rectF = new RectF((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
            if (i > 0) {
                // Only a positive inset is applied, trimming both sides. For example, left 0,
                // right 100 and i 10 give 10..90.
                return new RectF(rectF.left + ((float) i), rectF.top, rectF.right - ((float) i), rectF.bottom);
            }
            return rectF;
        }
        TabView2 tabView = (TabView2) view;
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        // Content narrower than 24dp is widened to 24dp, so the box is never narrower than that.
        int roundToInt = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24));
        if (contentWidth < roundToInt) {
            contentWidth = roundToInt;
        }
        // Integer center of the tab. For example, left 100 and right 300 give 200; with content
        // width 80 the box spans 160..240.
        int right = (tabView.getRight() + tabView.getLeft()) / 2;
        int bottom = (tabView.getBottom() + tabView.getTop()) / 2;
        int i2 = contentHeight / 2;
        int i3 = contentWidth / 2;
        rectF = new RectF((float) (right - i3), (float) (bottom - i2), (float) (right + i3), (float) (bottom + i2));
        return rectF;
    }
}
