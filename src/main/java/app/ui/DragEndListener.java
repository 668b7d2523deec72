/*
 * Ends a drag that DragStartListener recorded: when the drag finishes on the page right after the
 * recorded one, the pending item is un-marked and the component's pending state is cleared.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

public final class DragEndListener implements PageScrollListener3 {

    public final ViewPagerPanelComponent component;

    public DragEndListener(ViewPagerPanelComponent component) {
        this.component = component;
    }

    @Override
    public final void onDragEnd(int targetIndex) {
        ViewPagerPanelComponent target = this.component;
        // Example: with pendingIndex 3, onDragEnd(4) clears the state, while onDragEnd(3) or
        // onDragEnd(5) leaves it untouched.
        if (target.pendingIndex == targetIndex - 1 && this.component.pendingItem != null) {
            target.setItemDragging(this.component.pendingItem, false);
            // -2 marks that no item is pending
            this.component.pendingIndex = -2;
            this.component.pendingItem = null;
        }
    }
}
