/*
 * Pager adapter whose pages are the fragments callers add to its public list. The page count
 * follows the list size at each call.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter backed by a list of fragments.
 */
public final class FragmentListPagerAdapter3 extends FragmentPagerAdapterBase {

    /**
     * Starts empty; callers fill it, and getItem and getCount read it directly each time.
     */
    public final List<Fragment> fragments = new ArrayList();

    @Override
    public Fragment getItem(int position) {
        // The page at position is looked up through ListProtector rather than by calling List.get
        // directly.
        return (Fragment)ListProtector.get((List) fragments,position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public FragmentListPagerAdapter3(FragmentManager fm) {
        super(fm, 0);
    }
}
