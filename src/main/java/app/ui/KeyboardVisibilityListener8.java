/*
 * On each global layout, compares the bottom of the window's visible frame with a fraction of the
 * content view's height. It then tells the workaround's keyboard listener to show or hide. The
 * workaround supplies both the view and the listener; this class adds only the ratio.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.utils.KeyBoardUtil;

public final class KeyboardVisibilityListener8 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final float heightRatio;
    public final KeyBoardUtil.AndroidBug5497Workaround workaround;

    public KeyboardVisibilityListener8(KeyBoardUtil.AndroidBug5497Workaround androidBug5497Workaround, float f) {
        this.workaround = androidBug5497Workaround;
        this.heightRatio = f;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        KeyBoardUtil.AndroidBug5497Workaround androidBug5497Workaround = this.workaround;
        float f = this.heightRatio;
        // Does nothing until the workaround has both a content view and a listener set.
        if (androidBug5497Workaround.contentView != null && androidBug5497Workaround.keyboardListener != null) {
            Rect rect = new Rect();
            androidBug5497Workaround.contentView.getWindowVisibleDisplayFrame(rect);
            // The keyboard counts as shown once the visible frame ends above the given share of the view's height.
            if (!(rect.bottom < androidBug5497Workaround.contentView.getHeight() * f)) {
                // A frame bottom at or past the cut counts as hidden; for example, with height
                // 2000 and ratio 0.8 the cut is 1600, so a bottom of 1600 hides.
                androidBug5497Workaround.keyboardListener.onHide();
                return;
            }
            // A bottom below the cut, such as 1200 against a cut of 1600, reports show; this runs
            // on every layout, and nothing here filters repeats.
            androidBug5497Workaround.keyboardListener.onShow();
        }
    }
}
