/*
 * Records the height of the root view's visible window frame at construction and creates a
 * FrameUpdater bound to this tracker; the listener starts out null.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public final class KeyboardHeightTracker {
    public MarginListener listener;
    public final FrameUpdater frameUpdater;
    public final View rootView;
    public int visibleHeight;

    public KeyboardHeightTracker(View view) {
        this.rootView = view;
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        this.visibleHeight = rect.height();
        this.frameUpdater = new FrameUpdater(this, 3);
    }
}
