/*
 * Removes muted entries from an explore feed's list when a mute action fires. It scans the list
 * state's items from the end and deletes each index whose ExploreFeedItem aweme FriendsMuteUtils
 * reports as muted for the given key and mute type. Resets are ignored.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class AwemeRemovalListener implements MuteActionCallback {
    public final ExploreFeedComponent component;

    @Override
    public void onReset(String str) {
    }

    public AwemeRemovalListener(ExploreFeedComponent exploreFeedComponent) {
        this.component = exploreFeedComponent;
    }

    @Override
    public void removeMatchingAwemes(String str, MuteType muteType) {
        List items = this.component.getListView().getState().getItems();
        ArrayList arrayList = (ArrayList) items;
        if (!arrayList.isEmpty()) {
            // Walk backwards so removals don't shift the indices still to visit
            for (int size = arrayList.size() - 1; -1 < size; size += -1) {
                Aweme aweme;
                Object item = ListProtector.get(items, size);
                if (item instanceof ExploreFeedItem) {
                    aweme = ((ExploreFeedItem) item).aweme;
                } else {
                    // Items that are not an ExploreFeedItem pass a null aweme to the mute check.
                    aweme = null;
                }
                if (FriendsMuteUtils.isAwemeMuted(aweme, str, muteType)) {
                    // The state is fetched again for each removal instead of reusing the items
                    // list read above.
                    ListState11.removeItemAt(this.component.getListView().getState(), size);
                }
            }
        }
    }
}
