package app.ui;

import android.graphics.Rect;
import android.view.View;

public final class ScreenRectUtil {
    /**
     * Shared scratch array, so getScreenRect must not run concurrently on several threads.
     */
    public static final int[] tempLocation = new int[2];

    public static final Rect getScreenRect(View view) {
        int[] iArr = tempLocation;
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        return new Rect(i, i2, view.getWidth() + i, view.getHeight() + i2);
    }
}
