/*
 * Records on the shared component the index and item where a drag begins and marks that item as
 * dragging. DragEndListener later reads these fields to undo the mark.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

public final class DragStartListener implements PageSelectListener {

    public final ViewPagerPanelComponent component;

    public DragStartListener(ViewPagerPanelComponent component) {
        this.component = component;
    }

    @Override
    public final void onDragStart(int index, Object selectedItem) {
        this.component.pendingIndex = index;
        this.component.pendingItem = selectedItem;
        this.component.setItemDragging(selectedItem, true);
    }
}
