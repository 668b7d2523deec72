/*
 * Produces at most one ring and lets buildRingList decide whether a following item or a story item
 * wins. The following candidate is the refresh target when one exists; otherwise it is the first
 * following item when avatarType is positive, or else the first big-avatar item. The story
 * candidate comes from getTopFollowAwemes.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FollowAvatarRingProvider extends FollowRingProvider {
    @Override
    public final List<RingItem> provideRings(Context context, List<? extends DiffItem2> list, int tabType, SkylightRefreshType refreshType) {
        List<DiffItem2> filterItem = RingListHelper.filterVisibleItems(list);
        ArrayList skylightFollowingItem = new ArrayList();
        for (Object t : filterItem) {
            if (t instanceof SkylightFollowingItem) {
                skylightFollowingItem.add(t);
            }
        }
        HighRelationValueConfig findRefreshTarget = SkylightCellUtil.findRefreshTarget(skylightFollowingItem, tabType, refreshType);
        SkylightFollowingItem refreshLiveItem = findRefreshTarget.refreshLiveItem;
        List list2;
        if (refreshLiveItem != null) {
            list2 = Collections.singletonList(refreshLiveItem);
        } else if (LiveFypWindowForCountryHolder.getWindowModel().avatarType > 0) {
            list2 = ListUtils17.take(skylightFollowingItem, 1);
        } else {
            ArrayList bigAvatarItems = new ArrayList();
            for (Object t2 : filterItem) {
                if (t2 instanceof LiveSkylightBigAvatarItem) {
                    bigAvatarItems.add(t2);
                }
            }
            list2 = ListUtils17.take(bigAvatarItems, 1);
        }
        List<RingItem> list3 = RingListHelper.buildRingList(context, list, list2, FollowRingProvider.getTopFollowAwemes(tabType, list), tabType, findRefreshTarget, SkylightCellUtil.getRingBorderColor(tabType));
        // buildRingList may return two rings in display order; only the leading one is kept, so on
        // enabled tabs the list positions of the two candidates decide which one shows.
        return ListUtils17.take(list3, 1);
    }
}
