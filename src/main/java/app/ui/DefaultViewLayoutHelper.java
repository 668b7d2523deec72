/*
 * ViewLayoutHelper that maps straight onto platform calls: the window's visible display frame, and
 * layout updates through the given WindowManager. Gesture exclusion does nothing here, and
 * subclasses may add it.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class DefaultViewLayoutHelper implements ViewLayoutHelper {

    @Override
    public final void getVisibleFrame(Rect rect, View view) {
        // Fills the caller's rect in place rather than returning a new one.
        view.getWindowVisibleDisplayFrame(rect);
    }

    /**
     * No-op in this class. GestureExclusionViewLayoutHelper overrides it to register an exclusion
     * rectangle.
     */
    @Override
    public void setGestureExclusionRect(int i2, int i3, View view) {
    }

    @Override
    public final void updateLayout(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams) {
        windowManager.updateViewLayout(view, layoutParams);
    }
}
