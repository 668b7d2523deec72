/*
 * Gives the tab at a position its title from the detail root fragment's tabItems, using an empty
 * string when no item exists at that position or its title is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment;

public final class DetailTabTitleBinder implements ResultCallback37 {
    public final VisualSearchDetailRootFragment fragment;

    public DetailTabTitleBinder(VisualSearchDetailRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(SearchState4 tab, int position) {
        TabDescriptor item = (TabDescriptor) ListUtils10.getOrNull(position, fragment.tabItems);
        String title;
        // requireContext is called only once an item exists.
        if (item == null || (title = item.getTitle(fragment.requireContext())) == null) {
            title = "";
        }
        tab.setTitle(title);
    }
}
