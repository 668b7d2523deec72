/*
 * On popup dismissal, tells ChatTabBarManager to dismiss the range 3..3, which covers only the
 * value 3, passing true.
 */
package app.ui;

import android.widget.PopupWindow;

import kotlin.ranges.IntRange;

public final class BubbleDismissListener implements PopupWindow.OnDismissListener {

    public BubbleDismissListener(ChatTabBarManager bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onDismiss() {
        this.bubble.dismissRange(new IntRange(3, 3), true);
    }


    public final ChatTabBarManager bubble;
}
