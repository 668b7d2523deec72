/*
 * Pager adapter over two lists filled by other code: fragments gives the pages and the page count,
 * and tabInfos gives the title for the same position. Both lists must be kept in step, since
 * titles are read at positions that only the fragment list bounds. getItemPosition reports
 * fragments that are no longer listed as gone, so the pager drops them on a data refresh.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.rank.impl.list.fragment.list.VisibilityFragment;
import com.bytedance.android.livesdk.rank.model.SubRankTabInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class RankTabPagerAdapter extends StateFragmentPagerAdapter implements PagerTitleProvider {

    public final List<VisibilityFragment> fragments;

    public final List<SubRankTabInfo> tabInfos;

    public RankTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        this.fragments = new ArrayList<>();
        this.tabInfos = new ArrayList<>();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        SubRankTabInfo subRankTabInfo = ListProtector.get(this.tabInfos, position);
        return TextFormatter4.format(subRankTabInfo.title, "").toString();
    }

    @Override
    public final Fragment getItem(int position) {
        return ListProtector.get(this.fragments, position);
    }

    @Override
    public final int getCount() {
        // The count comes only from fragments; tabInfos needs at least as many entries for every
        // title lookup.
        return ((ArrayList) this.fragments).size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // A fragment still in the list keeps its current index, so reordering moves its page.
        if (ListUtils17.contains(this.fragments, object)) {
            return ((ArrayList) this.fragments).indexOf(object);
        }
        // -2 is PagerAdapter.POSITION_NONE, which tells the pager to remove that page.
        return -2;
    }
}
