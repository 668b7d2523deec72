/*
 * Returns the frame's first child when that child is a TuxIconView, and null for an empty frame or
 * any other first child.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class IconViewUtils {
    public static TuxIconView findIconView(FrameLayout layout) {
        if (layout.getChildCount() > 0 && (layout.getChildAt(0) instanceof TuxIconView)) {
            return (TuxIconView) layout.getChildAt(0);
        }
        return null;
    }
}
