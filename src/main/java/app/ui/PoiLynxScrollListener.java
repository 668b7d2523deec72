/*
 * Adds scroll-state and visible-item callbacks to the empty PoiLynxScrollCallback base interface.
 */
package app.ui;

import java.util.List;

public interface PoiLynxScrollListener extends PoiLynxScrollCallback {

    void onScrolled(int newState);

    void onVisibleItemsChanged(List<VisibleItemInfo> visibleItems);
}
