/*
 * Resizes a view through its existing layout params, changing only the dimensions given and
 * calling setLayoutParams at most once.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutSizeUtils {
    public static final void setViewSize(View view, Integer width, Integer height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view with no layout params yet is left untouched.
        if (layoutParams != null) {
            boolean changed = false;
            if (width != null) {
                int newWidth = width.intValue();
                if (layoutParams.width != newWidth) {
                    layoutParams.width = newWidth;
                    changed = true;
                }
            }
            if (height != null) {
                int newHeight = height.intValue();
                if (layoutParams.height != newHeight) {
                    layoutParams.height = newHeight;
                    ViewUtils5.setLayoutParams(view, layoutParams);
                    // The same params object already carries any width change, so one call covers
                    // both; e.g. width 100 kept, height 50 to 80 gives a single call.
                    return;
                }
            }
            if (changed) {
                ViewUtils5.setLayoutParams(view, layoutParams);
            }
        }
    }
}
