/*
 * Two-page pager for the play list. Page 0 is a song list made by SongListFragmentFactory with
 * type 3, category -999 and the name "Queue", and page 1 is a KaraokeRequestTabFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeRequestTabFragment;
import com.bytedance.android.live.effect.karaoke.view.playlist.KaraokePlayListFragment;

public final class PlayListPagerAdapter extends FragmentStateAdapter {
    public PlayListPagerAdapter(KaraokePlayListFragment fragment) {
        super(fragment);
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return SongListFragmentFactory.createFragment(3, -999L, "Queue");
            case 1:
                return new KaraokeRequestTabFragment();
            // Not reached while getItemCount returns 2; any other position would get an empty
            // Fragment.
            default:
                return new Fragment();
        }
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
