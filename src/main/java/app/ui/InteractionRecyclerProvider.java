/*
 * Resolves the RecyclerView of whichever page the InteractionFragment ViewPager is showing,
 * through that page's PageViewHost list view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.now.interaction.ui.InteractionFragment;

import java.util.List;

public final class InteractionRecyclerProvider implements RecyclerViewProvider {
    public final InteractionFragment fragment;

    public InteractionRecyclerProvider(InteractionFragment interactionFragment) {
        this.fragment = interactionFragment;
    }

    @Override
    public RecyclerView getRecyclerView() {
        Integer integer;
        ViewPager viewPager = fragment.viewPager;
        // getCurrentItem returns an int that is boxed into integer, so null comes back only when
        // the fragment has no ViewPager.
        if (viewPager == null || (integer = viewPager.getCurrentItem()) == null) {
            return null;
        }
        List<AbsFragment> pages = this.fragment.pageFragments;
        // The current index selects the page, which is cast to PageViewHost before getListView.
        return ((PageViewHost) (pages != null ? (AbsFragment) ListProtector.get(pages, integer.intValue()) : null)).getListView();
    }
}
