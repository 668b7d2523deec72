/*
 * Screen dimension helpers. getRealScreenSize asks the window manager's default display for its
 * real size. The width and height getters read the system Resources display metrics.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenSizeUtils5 {
    public static Point getRealScreenSize(Context context) {
        Point point = new Point();
        Object systemService = ViewUtils5.getSystemService(context, "window");
        // getRealSize fills the Point in place, so the same instance that was created above is
        // returned.
        ApiCallHooks.getDefaultDisplay((WindowManager) systemService, new EncodedText("dzBzEhEpEd7IQ14lQB2BaMaCmTvFoNaBmU/+ZTsXcOLW1o6jvjs=", null)).getRealSize(point);
        return point;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
