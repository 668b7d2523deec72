/*
 * Pager adapter that builds one KaraokePageFragment per entry in tabs, passing that tab's
 * categoryId and a tab-style value of 0 in the fragment's arguments. The page count is the size of
 * tabs, which starts empty, so no pages exist until entries are added to it.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class LibraryPagerAdapter extends FragmentStateAdapter {

    public final List<LibraryTab> tabs;

    public LibraryPagerAdapter(Fragment fragment) {
        super(fragment);
        this.tabs = new ArrayList();
    }

    @Override
    public final Fragment createFragment(int position) {
        KaraokePageFragment fragment = new KaraokePageFragment();
        Bundle bundle = new Bundle();
        LibraryTab libraryTab = (LibraryTab) ListProtector.get(this.tabs, position);
        
        bundle.putInt("com.bytedance.android.live.design.view.sheet.PAGE_TAB_STYLE", 0);
        bundle.putInt("com.bytedance.android.live.effect.karaoke.CATEGORY_ID", libraryTab.categoryId);
        fragment.setArguments(bundle);
        
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return tabs.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so each page's fragment is keyed by its index alone, not by which
        // tab sits there.
        return (long) position;
    }
}
