/*
 * Seven orderings share one Comparator, with kind choosing a static method and source giving its
 * lookup table. Kinds 0 to 2 rank draft items by the Integer their type maps to. Kinds 4 and 5
 * rank players by the mic position derived from each interact id string. Kinds 3 and 6 use
 * positions held in a presenter cache or in a dialog's map.
 */
package Y;

import X.AnchorListDialog;
import X.CompareUtils;
import X.DraftItem2;
import X.PublicScreenPresenter;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.Comparator;
import java.util.Map;

// Comparator that dispatches to one of several orderings selected by `kind`;
// `source` holds the object each ordering reads its data from.
public class SortKeyComparator implements Comparator {

    public final int kind;
    /**
     * Cast per kind: a Map for 0 to 2, a presenter for 3, unused for 4 and 5, a dialog for 6.
     */
    public Object source;

    public SortKeyComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: return compareByTypeA(this, o1, o2);
            case 1: return compareByTypeB(this, o1, o2);
            case 2: return compareByTypeC(this, o1, o2);
            case 3: return compareByPresenterOrder(this, o1, o2);
            case 4: return compareByInteractIdA(this, o1, o2);
            case 5: return compareByInteractIdB(this, o1, o2);
            case 6: return compareByLinkmicOrder(this, o1, o2);
            // Kinds outside 0 to 6 make every pair tie.
            default: return 0;
        }
    }

    public static final int compareByTypeA(SortKeyComparator This, Object o1, Object o2) {
            // A type missing from the map yields a null Integer, which is passed to compareValues
            // as is; kinds 1 and 2 are identical.
            return CompareUtils.compareValues((Integer) ((Map) This.source).get(((DraftItem2) o1).type), (Integer) ((Map) This.source).get(((DraftItem2) o2).type));
    }

    public static final int compareByTypeB(SortKeyComparator This, Object o1, Object o2) {
            return CompareUtils.compareValues((Integer) ((Map) This.source).get(((DraftItem2) o1).type), (Integer) ((Map) This.source).get(((DraftItem2) o2).type));
    }

    public static final int compareByTypeC(SortKeyComparator This, Object o1, Object o2) {
            return CompareUtils.compareValues((Integer) ((Map) This.source).get(((DraftItem2) o1).type), (Integer) ((Map) This.source).get(((DraftItem2) o2).type));
    }

    public static final int compareByPresenterOrder(SortKeyComparator This, Object o1, Object o2) {
            int position1 = ((PublicScreenPresenter) This.source).cacheList.positionOf(o1);
            int position2 = ((PublicScreenPresenter) This.source).cacheList.positionOf(o2);
            // Returns -1, 0 or 1 from a direct comparison of the two positions, not from their
            // difference.
            if (position1 < position2)
                return -1;
            return position1 == position2 ? 0 : 1;
    }

    public static final int compareByInteractIdA(SortKeyComparator This, Object o1, Object o2) {
            // getMicPosition is static, so this ordering never reads source; kind 5 is identical.
            return CompareUtils.compareValues(AnchorListDialog.getMicPosition(((LinkPlayerInfo) o1).mInteractIdStr), AnchorListDialog.getMicPosition(((LinkPlayerInfo) o2).mInteractIdStr));
    }

    public static final int compareByInteractIdB(SortKeyComparator This, Object o1, Object o2) {
            return CompareUtils.compareValues(AnchorListDialog.getMicPosition(((LinkPlayerInfo) o1).mInteractIdStr), AnchorListDialog.getMicPosition(((LinkPlayerInfo) o2).mInteractIdStr));
    }

    public static final int compareByLinkmicOrder(SortKeyComparator This, Object o1, Object o2) {
            // Players are ranked by the value orderByLinkmicId holds for their interact id string.
            return CompareUtils.compareValues(((AnchorListDialog) This.source).orderByLinkmicId.get(((LinkPlayerInfo) o1).mInteractIdStr), (Integer) ((AnchorListDialog) This.source).orderByLinkmicId.get(((LinkPlayerInfo) o2).mInteractIdStr));
    }
}
