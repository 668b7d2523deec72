/*
 * Returns a view's on-screen bounds as a new Rect, writing the location into one shared static
 * two-element array on each call.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public final class ScreenRectUtil {
    public static final int[] tempLocation = new int[2];

    public static final Rect getScreenRect(View view) {
        int[] location = tempLocation;
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return new Rect(x, y, view.getWidth() + x, view.getHeight() + y);
    }
}
