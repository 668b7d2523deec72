/*
 * Serves pages from a list of preview fragments that callers fill directly. The page count is the
 * list size, and page i is the fragment at index i.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.rank.impl.sticker.dialog.RankStickerPreviewFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class RankStickerPagerAdapter extends StateFragmentPagerAdapter {
    public final List<RankStickerPreviewFragment> fragments = new ArrayList<>();

    public RankStickerPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
    }

    /**
     * Empty, so nothing is removed or detached when the pager drops a page, and every fragment
     * stays in the list.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
    }

    @Override
    public final Fragment getItem(int i) {
        return ListProtector.get(fragments, i);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
