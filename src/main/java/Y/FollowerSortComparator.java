/*
 * Groups eight orderings for follower pages, toolbar items and message segments behind one
 * Comparator whose kind picks a static method on every call. The static methods receive the
 * comparator itself so they can cast its shared source to what they need. That is an index-map
 * holder, a toolbar store, or another Comparator that the four timestamp kinds refine by segment
 * maxIndex. The follower-rank ordering ignores source and reads the current user and configuration
 * instead.
 */
package Y;

import X.AccountUserServiceImpl;
import X.ChildDrawingOrderHelper;
import X.CompareUtils;
import X.ConfigHolder124;
import X.FollowerSortField;
import X.MsgSegment;
import X.ServiceLocator31;
import X.ToolbarItemModel;
import X.ToolbarSection;
import toolbar.store.ToolbarStore;

import com.ss.android.ugc.aweme.inbox.experiment.Configuration;
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowPageData;

import java.util.Comparator;
import java.util.WeakHashMap;

// Comparator that dispatches to one of several orderings selected by `kind`;
// `source` holds the object each ordering reads its data from.
public class FollowerSortComparator implements Comparator {

    public final int kind;
    /**
     * Cast per kind: an index-map holder for 1, a toolbar store for 2 and 3, a Comparator for 4 to
     * 7; kind 0 never reads it.
     */
    public Object source;

    public FollowerSortComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: return compareByFollowerRank(this, o1, o2);
            case 1: return compareByFanOrder(this, o1, o2);
            case 2: return compareByToolbarFixed(this, o1, o2);
            case 3: return compareByToolbarSlide(this, o1, o2);
            case 4: return compareByTimestampOne(this, o1, o2);
            case 5: return compareByTimestampTwo(this, o1, o2);
            case 6: return compareByTimestampThree(this, o1, o2);
            case 7: return compareByTimestampFour(this, o1, o2);
            // Kinds outside 0 to 7 make every pair tie.
            default: return 0;
        }
    }

    // Only accounts at or below the fan threshold get sorted: read state, follow state, then creation time
    public static final int compareByFollowerRank(FollowerSortComparator This, Object a, Object b) {
            FollowPageData data = (FollowPageData) a;
            FollowPageData data2 = (FollowPageData) b;
            // The current user and the configuration are fetched again on every comparison, so the
            // threshold check uses whatever values hold when each pair is compared.
            int historyMaxFollowerCount = ((AccountUserServiceImpl) ServiceLocator31.getUserService()).getCurUser().historyMaxFollowerCount;
            int maxFansDivide = ((Configuration) ConfigHolder124.configuration.getValue()).getMaxFansDivide();
            int compareNotices = 0;
            // Above the threshold compareNotices stays 0, so all pairs tie and the final order
            // depends only on how the sort treats equal elements.
            if (historyMaxFollowerCount <= maxFansDivide) {
                // Each later field is consulted only on a tie; for example, two pages that are
                // both read and share a follow state fall through to creation time.
                compareNotices = FollowerViewModel.compareNotices(data, data2, FollowerSortField.HAS_READ);
                if (compareNotices == 0) {
                    compareNotices = FollowerViewModel.compareNotices(data, data2, FollowerSortField.FOLLOW_STATE);
                    if (compareNotices == 0) {
                        compareNotices = FollowerViewModel.compareNotices(data, data2, FollowerSortField.CREATE_TIME);
                    }
                }
            }
            return compareNotices;
    }

    public static final int compareByFanOrder(FollowerSortComparator This, Object o1, Object o2) {
            Integer index = (Integer) ((WeakHashMap) ((ChildDrawingOrderHelper) This.source).indexMap.getValue()).get(o1);
            Integer zero = 0;
            // Entries missing from the index map default to 0, so an unmapped item ties with one
            // mapped at 0.
            Integer index1 = index == null ? zero : index;
            Integer other = (Integer) ((WeakHashMap) ((ChildDrawingOrderHelper) This.source).indexMap.getValue()).get(o2);
            Integer index2 = other != null ? other : zero;
            // Difference of indices: o1 at 1 and o2 at 4 gives -3, placing o1 first.
            return index1.intValue() - index2.intValue();
    }

    public static final int compareByToolbarFixed(FollowerSortComparator This, Object o1, Object o2) {
            // Both items are ranked within the FIXED section of the store's item-type map; kind 3
            // does the same against SLIDE.
            return ((ToolbarStore) This.source).itemTypeMap.compare(ToolbarSection.FIXED, ((ToolbarItemModel) o1).itemType, ((ToolbarItemModel) o2).itemType);
    }

    public static final int compareByToolbarSlide(FollowerSortComparator This, Object o1, Object o2) {
            return ((ToolbarStore) This.source).itemTypeMap.compare(ToolbarSection.SLIDE, ((ToolbarItemModel) o1).itemType, ((ToolbarItemModel) o2).itemType);
    }

    // Falls back to the segment's max index when the wrapped comparator ties
    public static final int compareByTimestampOne(FollowerSortComparator This, Object o1, Object o2) {
            int compare = ((Comparator) This.source).compare(o1, o2);
            // The boxed maxIndex longs are consulted only when the wrapped comparator ties; kinds
            // 5 to 7 repeat this exact logic.
            return compare == 0 ? CompareUtils.compareValues(Long.valueOf(((MsgSegment) o1).maxIndex), Long.valueOf(((MsgSegment) o2).maxIndex)) : compare;
    }

    public static final int compareByTimestampTwo(FollowerSortComparator This, Object o1, Object o2) {
            int compare = ((Comparator) This.source).compare(o1, o2);
            return compare == 0 ? CompareUtils.compareValues(Long.valueOf(((MsgSegment) o1).maxIndex), Long.valueOf(((MsgSegment) o2).maxIndex)) : compare;
    }

    public static final int compareByTimestampThree(FollowerSortComparator This, Object o1, Object o2) {
            int compare = ((Comparator) This.source).compare(o1, o2);
            return compare == 0 ? CompareUtils.compareValues(Long.valueOf(((MsgSegment) o1).maxIndex), Long.valueOf(((MsgSegment) o2).maxIndex)) : compare;
    }

    public static final int compareByTimestampFour(FollowerSortComparator This, Object o1, Object o2) {
            int compare = ((Comparator) This.source).compare(o1, o2);
            return compare == 0 ? CompareUtils.compareValues(Long.valueOf(((MsgSegment) o1).maxIndex), Long.valueOf(((MsgSegment) o2).maxIndex)) : compare;
    }
}
