/*
 * Drives two view-state flags from the list's scroll position: an arrow flag, and a shadow flag
 * that depends on where the first fully visible item sits relative to the promotion card. On each
 * scroll it reads the first completely visible position and compares it with the assem's stored
 * firstVisibleIndex. It then pushes ArrowVisibilityState or ShadowVisibilityState updates through
 * the assem's view model and records the new position. It relies on lastAnchorIndex and
 * lastVisibleIndex, which ContentListUpdater sets when a page loads.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopMainContentListAssem;

public final class ContentListScrollListener extends ListScrollListener {
    public final OneStopMainContentListAssem $assem;
    public final LinearLayoutManager $layoutManager$inlined;

    public ContentListScrollListener(LinearLayoutManager linearLayoutManager,
            OneStopMainContentListAssem oneStopMainContentListAssem) {
        this.$layoutManager$inlined = linearLayoutManager;
        this.$assem = oneStopMainContentListAssem;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager;
        LinearLayoutManager linearLayoutManager = this.$layoutManager$inlined;
        if (linearLayoutManager != null) {
            int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            OneStopMainContentListAssem oneStopMainContentListAssem = this.$assem;
            // Position -1 means no item is fully visible; the method returns before touching state
            // or firstVisibleIndex.
            if (findFirstCompletelyVisibleItemPosition == -1) {
                oneStopMainContentListAssem.getClass();
                return;
            }
            // The arrow is shown only at position 0 and hidden past it, and it is updated only
            // when the position differs from the one stored on the previous scroll.
            if (findFirstCompletelyVisibleItemPosition != oneStopMainContentListAssem.firstVisibleIndex) {
                if (findFirstCompletelyVisibleItemPosition > 0) {
                    oneStopMainContentListAssem.getVm().setState(new ArrowVisibilityState(false));
                } else {
                    oneStopMainContentListAssem.getVm().setState(new ArrowVisibilityState(true));
                }
            }
            RecyclerView listView = oneStopMainContentListAssem.recyclerView;
            if (!(listView == null || (layoutManager = listView.getLayoutManager()) == null)) {
                // Example: a promotion card at index 2 gives nextIndex 3; position 5 shows the
                // shadow, position 1 hides it, and position 3 decides by the card's top edge.
                int nextIndex = oneStopMainContentListAssem.lastAnchorIndex + 1;
                if (findFirstCompletelyVisibleItemPosition > nextIndex) { // past the promo card
                    if (findFirstCompletelyVisibleItemPosition != oneStopMainContentListAssem.firstVisibleIndex) {
                        oneStopMainContentListAssem.getVm().setState(new ShadowVisibilityState(true));
                    }
                } else if (findFirstCompletelyVisibleItemPosition == nextIndex) { // on promo card
                    // This branch runs on every scroll event at nextIndex, not only on a change;
                    // the shadow shows once the card's top is above minus lastVisibleIndex pixels,
                    // and nothing changes if no view is found at lastAnchorIndex.
                    View anchorView = layoutManager.findViewByPosition(oneStopMainContentListAssem.lastAnchorIndex);
                    if (anchorView != null) {
                        if (anchorView.getTop() < (-oneStopMainContentListAssem.lastVisibleIndex)) {
                            oneStopMainContentListAssem.getVm().setState(new ShadowVisibilityState(true));
                        } else {
                            oneStopMainContentListAssem.getVm().setState(new ShadowVisibilityState(false));
                        }
                    }
                } else if (findFirstCompletelyVisibleItemPosition < nextIndex) { // before the promo card
                    if (findFirstCompletelyVisibleItemPosition != oneStopMainContentListAssem.firstVisibleIndex) {
                        oneStopMainContentListAssem.getVm().setState(new ShadowVisibilityState(false));
                    }
                }
            }
            // Stored last, because every comparison above needs the value from the previous
            // scroll.
            oneStopMainContentListAssem.firstVisibleIndex = findFirstCompletelyVisibleItemPosition;
        }
    }
}
