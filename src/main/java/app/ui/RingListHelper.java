/*
 * Shared helpers for the ring providers. filterVisibleItems drops hidden following items before
 * candidates are chosen. buildRingList turns at most one following candidate and one story
 * candidate into zero, one or two rings in display order.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class RingListHelper {
    public static final List<DiffItem2> filterVisibleItems(List<? extends DiffItem2> list) {
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            Object t = next;
            DiffItem2 diffItem = (DiffItem2) t;
            boolean z = false;
            // Items are only dropped while CachedFlagReader is enabled; otherwise every item is
            // kept, in order.
            if (CachedFlagReader.isEnabled() && (diffItem instanceof SkylightFollowingItem)) {
                SkylightFollowingItem followingItem = (SkylightFollowingItem) diffItem;
                // A following item is dropped when its relation type is 4 and UserUtils reports
                // its user as not followed.
                if (followingItem != null && followingItem.getUser().getRelationType() == 4 && !UserUtils.isFollowed(((SkylightFollowingItem) diffItem).getUser().getUser())) {
                    z = true;
                }
            }

            if (!z) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    public static final List<RingItem> buildRingList(Context context, List<? extends DiffItem2> list, List<? extends SkylightFollowingItem> highRelationUsers, List<AwemeFeedItem> friendsFeedItems, int tabType, HighRelationValueConfig highRelationValueConfig, int ringBorderColor) {
        SkylightFollowingItem highRelationUser = ListUtils17.firstOrNull(highRelationUsers);
        SkylightFollowingItem refreshUser = highRelationUser;
        // A refresh target overrides the first high-relation user, even when it is not in that
        // list.
        if (highRelationValueConfig.refreshLiveItem != null) {
            refreshUser = highRelationValueConfig.refreshLiveItem;
        }
        AwemeFeedItem AwemeFeed = ListUtils17.firstOrNull(friendsFeedItems);
        // With one candidate missing, the result holds whichever exists, following first, and is
        // empty when both are null.
        if (refreshUser == null || AwemeFeed == null) {
            ArrayList<RingItem> arrayList = new ArrayList<>();

            if (refreshUser != null) {
                RingItem ringItem = RingItemFactory.createFollowingRing(refreshUser, highRelationValueConfig);
                arrayList.add(ringItem);
            }
            if (AwemeFeed != null) {
                RingItem ringItem2 = RingItemFactory.createAwemeRing(context, AwemeFeed, ringBorderColor);
                arrayList.add(ringItem2);
            }
            return arrayList;
        }
        // Example: on an enabled tab with the following item at index 3 and the story at index 1,
        // 3 >= 1, so the story ring comes first; a following item absent from list gets index -1
        // and stays first.
        boolean followingin = true;
        // On enabled tabs the story ring leads when it does not come after the following item in the list
        if (HomeTabTypes.isTabEnabled(tabType) && list.indexOf(refreshUser) >= list.indexOf(AwemeFeed)) {
            followingin = false;
        }
        if (followingin) {
            RingItem ringItem2 = RingItemFactory.createFollowingRing(refreshUser, highRelationValueConfig);
            RingItem ringItem = RingItemFactory.createAwemeRing(context, AwemeFeed, ringBorderColor);
            return ListUtils16.asList(ringItem2, ringItem);
        } else {
            RingItem ringItem2 = RingItemFactory.createAwemeRing(context, AwemeFeed, ringBorderColor);
            RingItem ringItem = RingItemFactory.createFollowingRing(refreshUser, highRelationValueConfig);
            return ListUtils16.asList(ringItem2, ringItem);
        }
    }
}
