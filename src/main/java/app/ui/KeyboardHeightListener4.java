/*
 * Detects the keyboard on every global layout by comparing the root view's height with its visible
 * display frame. While the keyboard shows, the panel shrinks; when it hides, the panel gets back
 * the height saved before it appeared. The expanded flag and savedHeight carry this state between
 * layout passes.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Global layout listener that fits the panel height into the space left above
 * the keyboard, and restores the original height when the keyboard hides.
 */
public final class KeyboardHeightListener4 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final ResizableView panel;
    public final ResizableView anchor;
    public boolean expanded;
    public int savedHeight;

    public KeyboardHeightListener4(View rootView, ResizableView panel, ResizableView anchor) {
        this.rootView = rootView;
        this.panel = panel;
        this.anchor = anchor;
    }

    @Override
    public final void onGlobalLayout() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int keyboardHeight = rootView.getHeight() - frame.bottom;

        int targetHeight;
        if (keyboardHeight > 0) {
            // The height is saved only on the first pass with the keyboard up, so later passes
            // never record the already shrunk height.
            if (!expanded) {
                savedHeight = panel.getHeight();
                expanded = true;
            }
            int visibleHeight = rootView.getHeight() - keyboardHeight;
            // Example: a root of 2000 with an 800 keyboard leaves 1200 visible. A saved height of
            // 1000 is kept, while a saved 1400 becomes 1200 minus the navigation bar height.
            targetHeight = visibleHeight > savedHeight
                    ? savedHeight
                    : rootView.getHeight() - keyboardHeight - ScreenUtils3.getNavBarHeight(anchor.getContext());
            // Layout is requested only when the height actually changes.
            if (panel.getLayoutParams().height != targetHeight) {
                panel.getLayoutParams().height = targetHeight;
                panel.requestLayout();
            }
        } else if (expanded) {
            expanded = false;
            if (panel.getLayoutParams().height != savedHeight) {
                panel.getLayoutParams().height = savedHeight;
                panel.requestLayout();
            }
        }
    }
}
