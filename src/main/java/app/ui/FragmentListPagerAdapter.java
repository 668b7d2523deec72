/*
 * Pager adapter backed by the fragment list passed to its constructor; count, item lookup and
 * positions all read that same list, so changes to it show up on the next query.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class FragmentListPagerAdapter<T extends Fragment> extends FragmentPagerAdapterBase {

    public final List<? extends T> fragments;

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        // A fragment still in the list reports its current index; any other object gets -2.
        if (ListUtils17.contains(fragments, obj)) {
            return fragments.indexOf(obj);
        }
        return -2;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) ListProtector.get(fragments, position);
    }

    public FragmentListPagerAdapter(FragmentManager fm, List<? extends T> fragments) {
        super(fm, 0);
        this.fragments = fragments;
    }
}
