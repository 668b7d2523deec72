/*
 * Call handler that returns the full display size as "width*height". It measures with
 * Display.getRealSize and stores the result in the static pageCount fields.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import cs.bd.sysinfo.pageCount;

public final class DisplaySizeProvider extends CallHandler {
    @Override
    public final Object invoke3(long session, String key, Object payload) {
        Context ctx = AppContextHolder3.instance.appContext;
        try {
            Display display = TextUtils6.getDefaultDisplay((WindowManager) ViewUtils5.getSystemService(ctx, "window"),
                    new EncodedString("dzBzEhYuTITRWlUyQBHKac8w9eMRJ28guVc=", null));
            Point point = new Point();
            display.getRealSize(point);
            int w = point.x;
            pageCount.width = w;
            int h = point.y;
            pageCount.height = h;
        } catch (Throwable t) {
        }
        // If measuring throws, the string uses the values pageCount already holds. For example,
        // 1080 by 2340 gives "1080*2340".
        return String.valueOf(pageCount.width) + "*" + String.valueOf(pageCount.height);
    }
}
