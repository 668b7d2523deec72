/*
 * Fragment pager adapter backed by two parallel lists, one of fragments and one of tab info.
 * setTabs replaces both together, and only when their sizes match. Each page title is formatted
 * from the tab's title and extra text. The page count comes from the fragment list alone.
 * destroyItem does nothing, so discarded pages are not torn down here.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.rank.model.RankTabInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class RankTabAdapter2 extends FragmentPagerAdapterBase {
    /**
     * Index i here pairs with index i in tabInfos; setTabs is the only writer and keeps both lists
     * the same length.
     */
    public final List<Fragment> fragments = new ArrayList();
    public final List<RankTabInfo> tabInfos = new ArrayList();

    public RankTabAdapter2(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return ListProtector.get(this.fragments, i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Builds the title from title and titleExtra; an index past tabInfos goes to
        // ListProtector.get.
        return TextFormatter4.format(ListProtector.get(this.tabInfos, i).title, ListProtector.get(this.tabInfos, i).titleExtra).toString();
    }

    public final void setTabs(List<? extends Fragment> list, List<RankTabInfo> list2) {
        // Mismatched sizes leave the current tabs untouched and skip notifyDataSetChanged.
        if (list.size() == list2.size()) {
            this.fragments.clear();
            this.tabInfos.clear();
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // The counter can turn negative only after more than Integer.MAX_VALUE items.
                if (i < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                this.fragments.add((Fragment) obj);
                this.tabInfos.add(ListProtector.get(list2, i));
                i = i2;
            }
            // Called once, after both lists are fully rebuilt.
            notifyDataSetChanged();
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
    }
}
