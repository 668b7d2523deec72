/*
 * Groups shared layout constants, namely text and icon sizes and one default rectangle.
 */
package app.ui;

import android.graphics.Rect;

public final class LayoutDimens {
    public static final int TEXT_SIZE = 36;
    public static final int ICON_PADDING = 27;
    public static final int ICON_MARGIN = 13;
    public static final int ICON_SIZE = 60;
    /**
     * With left 7, top 50, right 284 and bottom 105, the rectangle is 277 wide and 55 tall.
     */
    public static final Rect DEFAULT_BOUNDS = new Rect(7, 50, 284, 105);
}
