/*
 * Chooses up to two avatar rings from a mix of live following items and story feed items. Both
 * paths first drop hidden items with RingListHelper.filterVisibleItems and ask
 * SkylightCellUtil.findRefreshTarget for a live item to refresh. They may also swap the following
 * candidates for big-avatar items when the window model's avatarType is zero or below. When both a
 * following candidate and a story candidate exist, RingListHelper.buildRingList orders them;
 * otherwise the rings come from one kind only. The second path hands off to BaseRingProvider when
 * no following candidates remain.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AvatarRingProvider extends BaseRingProvider {
    @Override
    public final List<RingItem> provideRings(Context context, List<? extends DiffItem2> list, int tabType, SkylightRefreshType refreshType) {
        ArrayList arrayList;
        List arrayList2;

        // The first path runs when the test flag is on or avatarType is exactly 2; with avatarType
        // 2 the big-avatar swap below cannot happen.
        if (AbTestHelper2.isEnabled() || LiveFypWindowForCountryHolder.getWindowModel().avatarType == 2) {
            List<DiffItem2> filterItem = RingListHelper.filterVisibleItems(list);
            ArrayList skylightFollowingItem = new ArrayList();
            for (Object t12 : filterItem) {
                if (t12 instanceof SkylightFollowingItem) {
                    skylightFollowingItem.add(t12);
                }
            }
            HighRelationValueConfig findRefreshTarget = SkylightCellUtil.findRefreshTarget(skylightFollowingItem, tabType, refreshType);
            SkylightFollowingItem refreshLiveItem = findRefreshTarget.refreshLiveItem;
            boolean shouldForceShow = findRefreshTarget.isRefreshed;
            int ringBorderColor = SkylightCellUtil.getRingBorderColor(tabType);

            // The swap only happens when no refresh target was found: for example, avatarType 0
            // with a null refreshLiveItem replaces the following items with every
            // LiveSkylightBigAvatarItem from the visible list.
            if (refreshLiveItem == null && LiveFypWindowForCountryHolder.getWindowModel().avatarType <= 0) {
                skylightFollowingItem = new ArrayList();
                for (Object t1 : filterItem) {
                    if (t1 instanceof LiveSkylightBigAvatarItem) {
                        skylightFollowingItem.add(t1);
                    }
                }
            }

            ArrayList arrayList3 = new ArrayList();

            // Story candidates are taken from the unfiltered list, so visibility filtering does
            // not apply to them.
            for (Object t : list) {
                if (t instanceof AwemeFeedItem) {
                    arrayList3.add(t);
                }
            }
            ArrayList arrayList4 = new ArrayList();
            for (Object t2 : arrayList3) {
                AwemeFeedItem awemeFeedItem = (AwemeFeedItem) t2;
                if (StoryFeedHelper.isStoryTypeEnabled(AwemeExtKt.getAuthorUid(awemeFeedItem.aweme)) && !awemeFeedItem.isSelfStory && SkylightCellUtil.isEligible(tabType, awemeFeedItem)) {
                    arrayList4.add(t2);
                }
            }
            // Story candidates need story type enabled for their author, must not be marked
            // isSelfStory, and must pass isEligible for the tab; take caps them at 2.
            List take = ListUtils17.take(arrayList4, 2);
            // There are four outcomes: nothing at all gives an empty list, only stories give story
            // rings, both kinds go to buildRingList, and only following items give following
            // rings.
            if (!skylightFollowingItem.isEmpty() || !take.isEmpty()) {
                boolean isEmpty = skylightFollowingItem.isEmpty();
                if (isEmpty) {
                    ArrayList arrayList5 = new ArrayList(CollectionUtils2.sizeOrDefault(take, 10));
                    arrayList2 = arrayList5;
                    for (AwemeFeedItem awemeFeedItem2 : (List<AwemeFeedItem>) take) {
                        arrayList5.add(RingItemFactory.createAwemeRing(context, awemeFeedItem2, ringBorderColor));
                    }
                } else if (!take.isEmpty()) {
                    // buildRingList uses just the first story candidate, so a second one taken
                    // above is dropped here.
                    return RingListHelper.buildRingList(context, list, skylightFollowingItem, take, tabType, findRefreshTarget, ringBorderColor);
                } else {
                    // When a refresh happened and found a target, that item leads and the first
                    // other following item comes after it.
                    if (shouldForceShow && refreshLiveItem != null) {
                        arrayList = new ArrayList();
                        arrayList2 = arrayList;
                        arrayList.add(RingItemFactory.createFollowingRing(refreshLiveItem, findRefreshTarget));
                        ArrayList arrayList6 = new ArrayList();
                        for (Object t3 : skylightFollowingItem) {
                            // Identity comparison keeps the refresh item from appearing twice.
                            if (t3 != refreshLiveItem) {
                                arrayList6.add(t3);
                            }
                        }
                        SkylightFollowingItem skylightFollowingItem2 = (SkylightFollowingItem) ListUtils17.firstOrNull(arrayList6);
                        if (skylightFollowingItem2 != null) {
                            arrayList.add(RingItemFactory.createFollowingRing(skylightFollowingItem2, findRefreshTarget));
                        }
                    } else {
                        // Without a forced refresh, the following candidates capped by take at 2
                        // are shown in list order.
                        List take2 = ListUtils17.take(skylightFollowingItem, 2);
                        ArrayList arrayList7 = new ArrayList(CollectionUtils2.sizeOrDefault(take2, 10));
                        arrayList2 = arrayList7;
                        for (SkylightFollowingItem skylightFollowingItem3 : (List<SkylightFollowingItem>) take2) {
                            arrayList7.add(RingItemFactory.createFollowingRing(skylightFollowingItem3, findRefreshTarget));
                        }
                    }
                }
            } else {
                arrayList2 = EmptyList2.INSTANCE;
            }
            return arrayList2;
        }
        // Second path: same filtering and refresh lookup, but at most one story item is paired
        // with the following candidates.
        List<DiffItem2> filterItem2 = RingListHelper.filterVisibleItems(list);
        ArrayList arrayList8 = new ArrayList();

        for (Object t4 : filterItem2) {
            if (t4 instanceof SkylightFollowingItem) {
                arrayList8.add(t4);
            }
        }
        HighRelationValueConfig findRefreshTarget2 = SkylightCellUtil.findRefreshTarget(arrayList8, tabType, refreshType);
        SkylightFollowingItem refreshLiveItem2 = findRefreshTarget2.refreshLiveItem;
        boolean shouldForceShow2 = findRefreshTarget2.isRefreshed;
        // Unlike the first path, this swap ignores whether a refresh target was found.
        if (LiveFypWindowForCountryHolder.getWindowModel().avatarType <= 0) {
            arrayList8 = new ArrayList();
            for (Object t5 : filterItem2) {
                if (t5 instanceof LiveSkylightBigAvatarItem) {
                    arrayList8.add(t5);
                }
            }
        }
        // With no following candidates left, the base provider builds story-only rings.
        if (arrayList8.isEmpty()) {
            return super.provideRings(context, list, tabType, refreshType);
        }

        ArrayList arrayList10 = new ArrayList();
        for (Object t6 : list) {
            if (t6 instanceof AwemeFeedItem) {
                arrayList10.add(t6);
            }
        }

        // The loop returns on the first eligible story item, so later ones are never examined.
        for (Object t7 : arrayList10) {
            AwemeFeedItem awemeFeedItem3 = (AwemeFeedItem) t7;
            if (!StoryFeedHelper.isStoryTypeEnabled(AwemeExtKt.getAuthorUid(awemeFeedItem3.aweme)) || awemeFeedItem3.isSelfStory || !SkylightCellUtil.isEligible(tabType, awemeFeedItem3)) {
                continue;
            }
            return RingListHelper.buildRingList(context, list, arrayList8, Collections.singletonList(awemeFeedItem3), tabType, findRefreshTarget2, SkylightCellUtil.getRingBorderColor(tabType));
        }

        // Reached only when no story item qualified; from here the logic matches the
        // following-only case of the first path.
        if (shouldForceShow2 && refreshLiveItem2 != null) {
            arrayList = new ArrayList();
            arrayList.add(RingItemFactory.createFollowingRing(refreshLiveItem2, findRefreshTarget2));
            ArrayList arrayList13 = new ArrayList();
            for (Object t8 : arrayList8) {
                if (t8 != refreshLiveItem2) {
                    arrayList13.add(t8);
                }
            }
            SkylightFollowingItem skylightFollowingItem4 = (SkylightFollowingItem) ListUtils17.firstOrNull(arrayList13);
            if (skylightFollowingItem4 != null) {
                arrayList.add(RingItemFactory.createFollowingRing(skylightFollowingItem4, findRefreshTarget2));
            }
        } else {
            List take4 = ListUtils17.take(arrayList8, 2);
            ArrayList arrayList14 = new ArrayList(CollectionUtils2.sizeOrDefault(take4, 10));
            arrayList = arrayList14;
            for (SkylightFollowingItem skylightFollowingItem5 : (List<SkylightFollowingItem>) take4) {
                arrayList14.add(RingItemFactory.createFollowingRing(skylightFollowingItem5, findRefreshTarget2));
            }
        }
        return arrayList;
    }
}
