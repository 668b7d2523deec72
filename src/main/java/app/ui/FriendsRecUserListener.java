/*
 * Resizes the bottom recommended-user cell from load results: height 0 while loading or
 * uninitialized, otherwise one unit per loaded item. An empty successful load also asks the feed
 * list ability to refresh its data. Other states leave the height as it is, and scroll and load
 * events are ignored.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser.FriendsV3BottomRecUserListCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility;

import java.util.List;

public final class FriendsRecUserListener implements LoadStateListener {
    public final FriendsV3BottomRecUserListCell cell;

    public FriendsRecUserListener(FriendsV3BottomRecUserListCell cell) {
        this.cell = cell;
    }

    @Override
    public void onUiStateChanged(LoadResult5 loadResult) {
        List<DiffItem2> items = loadResult.items.getList();
        LoadState3 state = loadResult.state;
        // The cell is collapsed before any data is available, so no stale rows show.
        if (state instanceof LoadingState2 || state instanceof AsyncUninitialized) {
            this.cell.updateItemHeight(0);
            return;
        }

        if (state instanceof Success4) {
            // A null list and an empty list are handled alike.
            if (items != null && !items.isEmpty()) {
                this.cell.updateItemHeight(items.size());
            } else {
                this.cell.updateItemHeight(0);
                // The refresh is only requested when the ability is a FriendsV3FeedListAbility.
                if (cell.feedListAbility.getValue() instanceof FriendsV3FeedListAbility ability) {
                    ability.notifyDataChanged();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onLoadEvent(RecyclerEvent<?> event) {
    }
}
