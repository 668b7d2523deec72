/*
 * Pager adapter for the favorites dialog, with one page per tab name. Each page is a new
 * PlaybookFavoriteSelectFragment that shares this adapter's view model, action listener, exposure
 * handler and data channel. tabs starts empty, so there are no pages until FavoritesChipsObserver
 * assigns the tab list and notifies.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoriteSelectFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;

public final class FavoritesPagerAdapter extends FragmentStateAdapter {
    public final PlaybookAnchorViewModel anchorViewModel;
    public final PlaybookActionListener actionListener;
    public final DataChannel channel;
    public final ThreeArgCallback<String, EmoteAdapter, LinearLayoutManager, Unit> exposeHandler;
    /**
     * Replaced wholesale rather than edited; page count and order follow it, so each index must
     * match the chip at the same index.
     */
    public List<String> tabs;

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        // The index comes from the pager and stays below getItemCount, which is tabs.size().
        String tabName = ListProtector.get(this.tabs, i);
        PlaybookFavoriteSelectFragment fragment = new PlaybookFavoriteSelectFragment();
        fragment.tabName = tabName;
        fragment.viewModel = this.anchorViewModel;
        fragment.actionListener = this.actionListener;
        // Every page gets the same exposure handler, whose set of seen ids lives on the dialog.
        fragment.callback = this.exposeHandler;
        fragment.channel = this.channel;
        return fragment;
    }

    public FavoritesPagerAdapter(Fragment fragment, PlaybookAnchorViewModel playbookAnchorViewModel, FavoritesActionListener favoritesActionListener, FavoriteExposeHandler favoriteExposeHandler, DataChannel dataChannel) {
        super(fragment);
        this.anchorViewModel = playbookAnchorViewModel;
        this.actionListener = favoritesActionListener;
        this.exposeHandler = favoriteExposeHandler;
        this.channel = dataChannel;
        this.tabs = EmptyList2.INSTANCE;
    }
}
