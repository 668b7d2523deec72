/*
 * Feed source that serves one page taken from the feed provider and always reports no further
 * pages and no refresh in progress. loadItems ignores its two flags and builds a SUCCESS result
 * around an empty list. It then passes a copy of the provider's items, together with that list, to
 * ListUtils14.copyInto. A null provider list makes it return null instead.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FeedDataSource2 implements SkylightFeedSource {

    @Override
    public final SkylightLoadResult<? extends List<DiffItem2>> loadItems(boolean refresh, boolean forceRefresh) {
        // Create result with success status
        ArrayList<DiffItem2> items = new ArrayList<>();
        SkylightLoadResult<List<DiffItem2>> result = new SkylightLoadResult<>(
            LoadStatus9.SUCCESS,
            items,
            "0",
            null,
            null,
            0,
            false,
            false,
            240
        );

        // Get feed provider and load items
        IFeedProvider provider = FeedServiceProvider.instance.getFeedProvider();
        Pair<List<DiffItem2>, Integer> pair = provider.getFeedItems();
        List<DiffItem2> itemList = pair.getFirst();
        int versionValue = pair.getSecond().intValue();

        // Report the computed status
        boolean inLive = FriendsTabLazyHolder.isFriendsTabEnabled();
        // When the friends tab check passes, the status reported is -2 if ConfigHolderThirty is
        // disabled, and 2 if it is enabled and the list is non-empty. Otherwise the provider's own
        // integer is sent: with the config enabled and an empty or null list, the provider value
        // goes out unchanged.
        if (inLive) {
            if (!ConfigHolderThirty.isEnabled()) {
                versionValue = -2;
            } else if (itemList != null && !itemList.isEmpty()) {
                versionValue = 2;
            }
            AbTestManager.instance.reportStatus(versionValue);
        }

        // Copy items to result if not null
        if (itemList == null) {
            return null;
        }

        ArrayList<DiffItem2> copy = new ArrayList<>(itemList);
        ListUtils14.copyInto(copy, items);
        return result;
    }

    @Override
    public final boolean canLoadMore() {
        return false;
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }
}
