/*
 * Wraps the first two entries of ScreenUtils9's pixel-size array into a ScreenSize2.
 */
package app.ui;

import android.content.Context;

public final class ScreenSizeUtils3 {

    public static final ScreenSize2 getScreenSize(Context context) {
        int[] size = ScreenUtils9.getScreenSizePixels(context);
        return new ScreenSize2(size[0], size[1]);
    }
}
