/*
 * Handles taps on tab items in the flexible panel's tab strip. A tap opens the pager fragment at
 * the tapped position and reports a tab switch. The fragment's hasPendingLoad flag decides whether
 * a tap is handled.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchFlexiblePanelFragment;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

public final class FlexiblePanelTabClickListener implements TabItemViewListener {
    public final VisualSearchFlexiblePanelFragment fragment;
    public final RecyclerView recyclerView;

    public FlexiblePanelTabClickListener(VisualSearchFlexiblePanelFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        VisualSearchFlexiblePanelFragment f = fragment;
        // The flag is reset first, so repeated taps are ignored until the fragment raises it
        // again.
        if (f.hasPendingLoad) {
            f.hasPendingLoad = false;
            // The adapter position, which is -1 (NO_POSITION) for a view not tied to an item, is
            // used directly as the fragment index.
            int i = recyclerView.getChildAdapterPosition(view);
            Fragment tab = null;
            TabViewPager tvp = f.tabViewPager;
            if (tvp != null) {
                FragmentProvider availableFragments = tvp.getFragmentItemOperator();
                if (availableFragments != null) {
                    tab = availableFragments.getFragment(i);
                    if (tab != null) {
                        // Each event gets its own ability lookup and null check: first the empty
                        // tab event, then the visual_bar_top_tab event.
                        ISearchContextAbility tabContext = FragmentViewModelProvider.getAbility(tab);
                        if (tabContext != null) {
                            tabContext.ak(new EmptyTabEvent(""));
                        }
                        ISearchContextAbility tabContext2 = FragmentViewModelProvider.getAbility(tab);
                        if (tabContext2 != null) {
                            tabContext2.ak(new VisualBarTabEvent("visual_bar_top_tab"));
                        }
                    }
                }
            }
            // The tab is opened and the switch is reported even when the lookup above left the tab
            // null.
            f.openTabFragment(tab);
            FragmentViewModelProvider.getAbility(f).ak(new SearchDestroyEvent(SearchEventType.ON_TAB_SWITCHED));
        }
    }

    @Override
    public void onLongClick(View view) {}
}
