/*
 * Callback that takes a map from member uid to follow state event. It rebuilds the group detail
 * list with the follow flag of each matching member item recomputed, then submits the new list to
 * the data source.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ItemCheckedUpdater implements MapCallback {
    public final GroupDetailAssem assem;

    public ItemCheckedUpdater(GroupDetailAssem groupDetailAssem) {
        this.assem = groupDetailAssem;
    }

    @Override
    public final Unit onComplete(Map map) {
        ListAssem groupDetailAssem = this.assem;
        List<DiffItem> items = groupDetailAssem.dataSource.getItems();
        // The list is presized from the item count. Non-member items and members missing from the
        // map are copied through unchanged, so order is kept.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (DiffItem obj : items) {
            if (obj instanceof GroupDetailMemberItem) {
                GroupDetailMemberItem groupDetailMemberItem = (GroupDetailMemberItem) obj;
                if (map.containsKey(groupDetailMemberItem.imMember.getUid())) {
                    boolean isFollowed = AffinityMapper.isFollowed((FollowStateEvent) map.get(groupDetailMemberItem.imMember.getUid()));
                    ContactModel imMember = groupDetailMemberItem.imMember;
                    int index = groupDetailMemberItem.index;
                    // A matching item is replaced by a new one with the same member and index, and
                    // only the follow flag is recomputed.
                    obj = new GroupDetailMemberItem(imMember, index, isFollowed);
                }
            }
            arrayList.add(obj);
        }
        groupDetailAssem.dataSource.submitList(arrayList, null);
        return Unit.INSTANCE;
    }
}
