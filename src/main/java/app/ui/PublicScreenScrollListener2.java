/*
 * Fling listener for the public screen that never consumes a fling: every path returns false. Only
 * a fling whose second argument is zero is examined. Depending on whether the list can still
 * scroll down, it switches the widget to FOCUS or NORMAL display. In the FOCUS case, it lowers the
 * unread badge by the number of newly revealed items.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class PublicScreenScrollListener2 extends FlingListener3 {
    public final PublicScreenWidget widget;

    public PublicScreenScrollListener2(PublicScreenWidget publicScreenWidget) {
        this.widget = publicScreenWidget;
    }

    @Override // app.ui.FlingListener3
    public final boolean onFling(int i, int i2) {
        // Any nonzero second argument returns before touching the widget.
        if (i2 != 0) {
            return false;
        }
        if (this.widget.listController.canScrollDown()) {
            this.widget.changeDisplayState(FocusMode2.FOCUS, true);
            LinearLayoutManager linearLayoutManager = this.widget.listController.layoutManager;
            int lastVisiblePosition = linearLayoutManager != null ? linearLayoutManager.findLastVisibleItemPosition() : 0;
            PublicScreenWidget publicScreenWidget = this.widget;
            int i3 = publicScreenWidget.lastVisibleIndex;
            // Items count as read only when the last visible position passes the stored index.
            if (lastVisiblePosition <= i3) {
                return false;
            }
            // Example: stored index 10, last visible 14 and 6 unread give a badge of 6 - (14 - 10)
            // = 2, and the stored index becomes 14.
            publicScreenWidget.updateUnreadBadge(publicScreenWidget.unreadMessageCount - (lastVisiblePosition - i3), false);
            this.widget.lastVisibleIndex = lastVisiblePosition;
            return false;
        }
        this.widget.changeDisplayState(FocusMode2.NORMAL, true);
        return false;
    }
}
