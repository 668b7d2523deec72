/*
 * Global layout listener that detects the soft keyboard by comparing the window's visible frame
 * height with the last recorded height. rootView and callback are public fields the caller sets,
 * and rootView must be set before layouts reach onGlobalLayout.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public View rootView;
    public KeyboardHeightCallback callback;
    public int lastHeight;

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        int previousHeight = this.lastHeight;
        // The first layout only records a baseline height, and no event is reported for it.
        if (previousHeight == 0) {
            this.lastHeight = height;
            return;
        }
        // A change of more than 200 px in visible height is taken as the keyboard showing or hiding
        if (previousHeight - height > 200) {
            KeyboardHeightCallback keyboardHeightCallback = this.callback;
            if (keyboardHeightCallback != null) {
                // Example: 2000 px visible before and 1200 after gives onKeyboardShow(800), and
                // 1200 becomes the new baseline.
                keyboardHeightCallback.onKeyboardShow(previousHeight - height);
                this.lastHeight = height;
                return;
            }
        }
        // A rise past the threshold stores the new height whether or not a callback is set.
        if (height - previousHeight > 200) {
            KeyboardHeightCallback keyboardHeightCallback = this.callback;
            if (keyboardHeightCallback != null) {
                keyboardHeightCallback.onKeyboardHide();
            }
            this.lastHeight = height;
        }
    }
}
