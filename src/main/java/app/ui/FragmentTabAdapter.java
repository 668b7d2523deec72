/*
 * Serves pager pages and their titles from two parallel lists by position, and takes the page
 * count from the fragment list alone.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class FragmentTabAdapter extends StateFragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public FragmentTabAdapter(FragmentManager fragmentManager, List<? extends Fragment> list, List<String> list2) {
        super(fragmentManager, 1);
        // Stores the caller's lists by reference; titles should have an entry for every fragment
        // index, since getCount reads only the fragment list.
        this.fragments = (List<Fragment>) list;
        this.titles = list2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return ListProtector.get(this.titles, i);
    }

    @Override
    public final Fragment getItem(int i) {
        return ListProtector.get(this.fragments, i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
