/*
 * Sets a tab's title from the flexible panel fragment's tabItems at the given position, falling
 * back to an empty string when there is no item or the item's title is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchFlexiblePanelFragment;

public final class FlexiblePanelTabTitleBinder implements ResultCallback37 {
    public final VisualSearchFlexiblePanelFragment fragment;

    public FlexiblePanelTabTitleBinder(VisualSearchFlexiblePanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(SearchState4 tab, int position) {
        TabDescriptor item = (TabDescriptor) ListUtils10.getOrNull(position, fragment.tabItems);
        String title;
        // The fragment's context is required only after an item is found.
        if (item == null || (title = item.getTitle(fragment.requireContext())) == null) {
            title = "";
        }
        tab.setTitle(title);
    }
}
