/*
 * Handles taps on tab items in the detail root fragment's tab strip. A tap switches the result
 * pager to the tapped tab and reports the switch. The fragment's pendingTabSwitch flag decides
 * whether a tap is acted on at all.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

public final class DetailTabClickListener implements TabItemViewListener {
    public final VisualSearchDetailRootFragment fragment;
    public final RecyclerView recyclerView;

    public DetailTabClickListener(VisualSearchDetailRootFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View view) {
        VisualSearchDetailRootFragment parent = fragment;
        // The flag is cleared before any other work, so later taps do nothing until the fragment
        // sets it again.
        if (parent.pendingTabSwitch) {
            parent.pendingTabSwitch = false;
            // The clicked view's adapter position selects the pager fragment at the same index;
            // RecyclerView returns NO_POSITION (-1) for a view that is not bound to an item.
            int i = recyclerView.getChildAdapterPosition(view);
            Fragment frag = null;
            TabViewPager tvp = parent.resultViewPager;
            if (tvp != null) {
                FragmentProvider iFragmentProvider = tvp.getFragmentItemOperator();
                if (iFragmentProvider != null) {
                    frag = iFragmentProvider.getFragment(i);
                    if (frag != null) {
                        // The tab's ability is fetched and null-checked separately for each event,
                        // and the events go out in this order: the empty tab event, then the
                        // visual_switch_tab event.
                        ISearchContextAbility contextAbility = FragmentViewModelProvider.getAbility(frag);
                        if (contextAbility != null) {
                            contextAbility.ak(new EmptyTabEvent(""));
                        }
                        ISearchContextAbility contextAbility2 = FragmentViewModelProvider.getAbility(frag);
                        if (contextAbility2 != null) {
                            contextAbility2.ak(new VisualBarTabEvent("visual_switch_tab"));
                        }
                    }
                }
            }
            // This runs even when no pager, provider or fragment was found, and then null is
            // passed; the tab-switched event is sent in every case.
            parent.showTabFragment(frag);
            FragmentViewModelProvider.getAbility(parent).ak(new SearchDestroyEvent(SearchEventType.ON_TAB_SWITCHED));
        }
    }

    @Override
    public void onLongClick(View view) {}
}
