/*
 * Holds ten sort orders in one Comparator selected by kind, mostly ascending on a single key such
 * as a sortKey, a distance to the hot middle, a rank or a text start offset. Kinds 5 and 7 share
 * one branch, and kind 8 passes obj2 first so that offsets sort in descending order.
 */
package Y;

import X.AudioStackEntry;
import X.FriendsV3AreaState;
import X.DanmakuLane;
import X.LayerItem;
import X.OffsetItem;
import X.GiftRow;
import X.CompareUtils;

import com.bytedance.android.livesdk.model.message.UserPlayInfo;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.Comparator;

import kotlin.Pair;

public class SortComparator24 implements Comparator {
    // Selects which ordering compare() applies.
    public final int kind;

    public SortComparator24(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return CompareUtils.compareValues(((DanmakuLane)(obj)).sortKey(), ((DanmakuLane)(obj2)).sortKey());
            case 1:
                return CompareUtils.compareValues(((AudioStackEntry)(obj)).sortKey, ((AudioStackEntry)(obj2)).sortKey);
            case 2:
                // A smaller cell-area distance to the hot middle sorts first; case 3 does the same
                // for the play area.
                return CompareUtils.compareValues(((FriendsV3AreaState)(obj)).cellAreaDistanceToHotMid, ((FriendsV3AreaState)(obj2)).cellAreaDistanceToHotMid);
            case 3:
                return CompareUtils.compareValues(((FriendsV3AreaState)(obj)).playAreaDistanceToHotMid, ((FriendsV3AreaState)(obj2)).playAreaDistanceToHotMid);
            case 4:
                return CompareUtils.compareValues(((GiftRow)(obj)).sortKey, ((GiftRow)(obj2)).sortKey);
            case 5:
            case 7:
                return CompareUtils.compareValues(((LayerItem)(obj)).getGroupMaxViewCount(), ((LayerItem)(obj2)).getGroupMaxViewCount());
            case 6:
                // Each argument must be a Pair whose second component is a UserPlayInfo, and pairs
                // are ordered by that rank, lowest first.
                return CompareUtils.compareValues(((UserPlayInfo)(((Pair)(obj)).getSecond())).rank, ((UserPlayInfo)(((Pair)(obj2)).getSecond())).rank);
            case 8:
                return CompareUtils.compareValues(((OffsetItem)(obj2)).offset, ((OffsetItem)(obj)).offset);
            case 9:
                // Text extras are ordered by start position, so earlier spans come first.
                return CompareUtils.compareValues(((TextExtraStruct)(obj)).getStart(), ((TextExtraStruct)(obj2)).getStart());
            default:
                return 0;
        }
    }
}
