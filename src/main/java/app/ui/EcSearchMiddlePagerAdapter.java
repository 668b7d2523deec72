/*
 * Supplies ViewPager2 with one fragment for each entry in an ordered list of tab types. A NORMAL
 * entry gets an adapter fragment bound to the shared host, and an AI entry gets a fresh AI
 * fragment. The list order defines the page positions, so findAiFragment takes the index of AI in
 * the list and looks the page up by the tag ViewPager2 gave it.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddleAIFragment;
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchMiddleAdapterFragment;

import java.util.List;

public final class EcSearchMiddlePagerAdapter extends FragmentStateAdapter {

    public final SearchMiddleHost host;
    public final List<SearchMiddleTabType> tabTypes;
    public int currentIndex;

    public EcSearchMiddlePagerAdapter(SearchMiddleHost host, List<? extends SearchMiddleTabType> tabTypes, Fragment fragment) {
        super(fragment);
        this.host = host;
        this.tabTypes = (List<SearchMiddleTabType>) tabTypes;
    }

    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions below getItemCount, so the position always indexes
        // into tabTypes.
        switch (ListProtector.get(this.tabTypes, position)) {
            case NORMAL:
                return new EcSearchMiddleAdapterFragment(this.host);
            case AI:
                return new EcSearchMiddleAIFragment();
            default:
                // Thrown for any tab type other than NORMAL and AI.
                throw new NoWhenBranchException();
        }
    }

    @Override
    public int getItemCount() {
        return this.tabTypes.size();
    }

    public final Fragment findAiFragment(FragmentManager childFragmentManager) {
        // If AI is not in the list, indexOf returns -1 and the lookup searches for tag "f-1",
        // which ViewPager2 never assigns. The same null result comes back when the AI page has not
        // been created yet.
        return findFragmentByPosition(childFragmentManager, this.tabTypes.indexOf(SearchMiddleTabType.AI));
    }

    // ViewPager2 tags the fragments it adds with "f" followed by the item position
    public static Fragment findFragmentByPosition(FragmentManager $this$findFragmentByPosition, int position) {
        // A null manager, as getChildFragmentManagerSafe returns for a detached fragment, yields
        // null. Otherwise position 2, for example, is looked up under the tag "f2".
        if ($this$findFragmentByPosition != null) {
            return $this$findFragmentByPosition.findFragmentByTag(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append('f').append(position)));
        }
        return null;
    }
}
