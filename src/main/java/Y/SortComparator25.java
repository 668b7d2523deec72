/*
 * Sorts several unrelated item types with one Comparator class: the int given to the constructor
 * fixes which static comparison compare(a, b) forwards to, so each instance orders exactly one
 * kind of element. Each static method casts both arguments to its expected type, pulls out one key
 * and compares the two keys. Most of them do this through CompareUtils.compareValues, and the ones
 * that hand b's key in first reverse the order of the ones that pass a's key first. An instance
 * holds nothing but the selected kind, so it can be reused for any number of sorts of that element
 * type. Mixing element types, or picking the wrong kind, fails with a ClassCastException from the
 * casts.
 */
package Y;

import X.CompareUtils;
import X.FollowTabEvent;
import X.NoWhenBranchException;
import X.PageItem;
import X.TimestampSource;
import X.TypedStateItem;

import com.bytedance.touchpoint.api.model.GameplayCard;
import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem;
import com.ss.android.ugc.aweme.feed.model.search.IVisualSearchTagItem;
import com.ss.android.ugc.aweme.feed.model.search.TakoBubbleSugStruct;
import com.ss.android.ugc.aweme.feed.model.search.VTagStruct;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element;

import java.util.Comparator;
import java.util.Map;

/**
 * Several comparators merged into one class; the kind passed to the constructor selects the comparison.
 */
public class SortComparator25 implements Comparator {

    /**
     * Set once at construction and read on every compare call; kinds 0 through 10 map to a
     * comparison, and any other value makes compare report every pair as equal.
     */
    public final int mergedKind;

    /**
     * No range check happens here, so an unknown kind only shows up later, when compare returns 0
     * for every pair.
     */
    public SortComparator25(int mergedKind) {
        this.mergedKind = mergedKind;
    }

    /**
     * Orders PageItems by battleId through plain int subtraction: ids 3 and 7 give 3 - 7 = -4, so
     * the item with id 3 sorts first.
     */
    public static final int compareByBattleId(SortComparator25 sortComparator25, Object a, Object b) {
        PageItem t1 = (PageItem) a;
        PageItem t2 = (PageItem) b;
        return t1.battleId - t2.battleId;
    }

    /**
     * Reads a sort score from each tag, which must be a VTagStruct or a TakoBubbleSugStruct, and
     * uses 0 when the score is null. b's score is passed as the first argument, the reverse of an
     * a-first comparison. Any other IVisualSearchTagItem implementation raises
     * NoWhenBranchException. Example: a scores 2.5 and b has no score, so compareValues(0.0, 2.5)
     * is evaluated.
     */
    public static final int compareTagScoreDescending(SortComparator25 sortComparator25, Object a, Object b) {
        IVisualSearchTagItem iVisualSearchTagItem = (IVisualSearchTagItem) b;
        Float f = null;
        // b is resolved first and kept as a boxed Float in obj2; a is only examined after this
        // whole block.
        if (!(iVisualSearchTagItem instanceof VTagStruct)) {
            if (iVisualSearchTagItem instanceof TakoBubbleSugStruct) {
                Object obj = ((TakoBubbleSugStruct) iVisualSearchTagItem).getSortScore();
                if (obj != null) {
                    f = (Float) obj;
                } else {
                    f = 0.0F;
                }
            } else {
                throw new NoWhenBranchException();
            }
        } else {
            Object obj = ((VTagStruct) iVisualSearchTagItem).getSortScore();
            if (obj != null) {
                f = (Float) obj;
            } else {
                f = 0.0F;
            }
        }
        Float obj2 = f;
        // The same variable is reused for a; its score is unboxed into a primitive float that
        // defaults to 0, and it is boxed again when passed next to b's Float.
        iVisualSearchTagItem = (IVisualSearchTagItem) a;
        if (iVisualSearchTagItem instanceof VTagStruct) {
            Object obj = ((VTagStruct) iVisualSearchTagItem).getSortScore();
            float fInt = 0;
            if (obj != null) {
                fInt = (Float) obj;
            }
            return CompareUtils.compareValues(obj2, fInt);
        }
        if ((iVisualSearchTagItem instanceof TakoBubbleSugStruct)) {
            Object objNext = ((TakoBubbleSugStruct) iVisualSearchTagItem).getSortScore();
            float fInt = 0;
            if (objNext != null) {
                fInt = (Float) objNext;
            }
            return CompareUtils.compareValues(obj2, fInt);
        }
        throw new NoWhenBranchException();
    }

    /**
     * Runs the same steps as compareTagScoreDescending: b's score first, null scores read as 0,
     * and NoWhenBranchException for other tag types. compare sends kind 6 here and kind 1 to the
     * other method.
     */
    public static final int compareTagScoreDescendingAlt(SortComparator25 sortComparator25, Object a, Object b) {
        IVisualSearchTagItem iVisualSearchTagItem = (IVisualSearchTagItem) b;
        Float f = null;
        if (!(iVisualSearchTagItem instanceof VTagStruct)) {
            if (iVisualSearchTagItem instanceof TakoBubbleSugStruct) {
                Object obj = ((TakoBubbleSugStruct) iVisualSearchTagItem).getSortScore();
                if (obj != null) {
                    f = (Float) obj;
                } else {
                    f = 0.0F;
                }
            } else {
                throw new NoWhenBranchException();
            }
        } else {
            Object obj = ((VTagStruct) iVisualSearchTagItem).getSortScore();
            if (obj != null) {
                f = (Float) obj;
            } else {
                f = 0.0F;
            }
        }
        Float obj2 = f;
        iVisualSearchTagItem = (IVisualSearchTagItem) a;
        if (iVisualSearchTagItem instanceof VTagStruct) {
            Object obj = ((VTagStruct) iVisualSearchTagItem).getSortScore();
            float fInt = 0;
            if (obj != null) {
                fInt = (Float) obj;
            }
            return CompareUtils.compareValues(obj2, fInt);
        }
        if ((iVisualSearchTagItem instanceof TakoBubbleSugStruct)) {
            Object objNext = ((TakoBubbleSugStruct) iVisualSearchTagItem).getSortScore();
            float fInt = 0;
            if (objNext != null) {
                fInt = (Float) objNext;
            }
            return CompareUtils.compareValues(obj2, fInt);
        }
        throw new NoWhenBranchException();
    }

    /**
     * Passes b's score before a's, so SocialAffinityItems come out in the reverse of an a-first
     * ordering on score.
     */
    public static final int compareAffinityScoreDescending(SortComparator25 sortComparator25, Object a, Object b) {
        SocialAffinityItem socialAffinityItem = (SocialAffinityItem) a;
        SocialAffinityItem socialAffinityItem2 = (SocialAffinityItem) b;
        return CompareUtils.compareValues(socialAffinityItem2.score, socialAffinityItem.score);
    }

    /**
     * Compares the String timestamps held in the values of two map entries, with a's first; the
     * entry keys play no part, and each value must implement TimestampSource or the cast throws.
     */
    public static final int compareMapEntryTimestampAscending(SortComparator25 sortComparator25, Object a, Object b) {
        Object obj = ((Map.Entry) a).getValue();
        String timestamp = ((TimestampSource) obj).getTimestamp();
        Object obj2 = ((Map.Entry) b).getValue();
        String timestamp2 = ((TimestampSource) obj2).getTimestamp();
        return CompareUtils.compareValues(timestamp, timestamp2);
    }

    /**
     * Extracts the same timestamps as the ascending variant but passes b's first, so kinds 3 and 4
     * order the same entries in opposite directions.
     */
    public static final int compareMapEntryTimestampDescending(SortComparator25 sortComparator25, Object a, Object b) {
        Object obj = ((Map.Entry) b).getValue();
        String timestamp = ((TimestampSource) obj).getTimestamp();
        Object obj2 = ((Map.Entry) a).getValue();
        String timestamp2 = ((TimestampSource) obj2).getTimestamp();
        return CompareUtils.compareValues(timestamp, timestamp2);
    }

    /**
     * Orders GameplayCards by index, with a's index passed first.
     */
    public static final int compareGameplayCardIndex(SortComparator25 sortComparator25, Object a, Object b) {
        GameplayCard gameplayCard = (GameplayCard) a;
        GameplayCard gameplayCard2 = (GameplayCard) b;
        return CompareUtils.compareValues(gameplayCard.index, gameplayCard2.index);
    }

    /**
     * Passes b's sortValue before a's, reversing the a-first ordering of FollowTabEvents.
     */
    public static final int compareFollowTabSortValueDescending(SortComparator25 sortComparator25, Object a, Object b) {
        FollowTabEvent followTabEvent = (FollowTabEvent) a;
        FollowTabEvent followTabEvent2 = (FollowTabEvent) b;
        return CompareUtils.compareValues(followTabEvent2.sortValue, followTabEvent.sortValue);
    }

    /**
     * Ranks items by stateType.ordinal(), so moving constants within that type's declaration
     * changes the resulting order.
     */
    public static final int compareByStateOrdinal(SortComparator25 sortComparator25, Object a, Object b) {
        TypedStateItem a2 = (TypedStateItem) a;
        TypedStateItem b2 = (TypedStateItem) b;
        return CompareUtils.compareValues(a2.stateType.ordinal(), b2.stateType.ordinal());
    }

    /**
     * Orders Elements by displayOrder, with a's value passed first.
     */
    public static final int compareElementDisplayOrder(SortComparator25 sortComparator25, Object a, Object b) {
        Element a2 = (Element) a;
        Element b2 = (Element) b;
        return CompareUtils.compareValues(a2.displayOrder, b2.displayOrder);
    }

    /**
     * Same body as compareElementDisplayOrder; compare routes kind 10 here and kind 9 there.
     */
    public static final int compareElementDisplayOrderAlt(SortComparator25 sortComparator25, Object a, Object b) {
        Element a2 = (Element) a;
        Element b2 = (Element) b;
        return CompareUtils.compareValues(a2.displayOrder, b2.displayOrder);
    }

    /**
     * Forwards to the static method picked by mergedKind; the case numbers do not follow
     * declaration order, for example kind 6 is the second tag-score method. Any kind outside 0-10
     * returns 0 for every pair, which leaves a stable sort such as List.sort with its input order
     * unchanged.
     */
    @Override
    public final int compare(Object a, Object b) {
        switch (mergedKind) {
            case 0: return compareByBattleId(this, a, b);
            case 1: return compareTagScoreDescending(this, a, b);
            case 2: return compareAffinityScoreDescending(this, a, b);
            case 3: return compareMapEntryTimestampAscending(this, a, b);
            case 4: return compareMapEntryTimestampDescending(this, a, b);
            case 5: return compareGameplayCardIndex(this, a, b);
            case 6: return compareTagScoreDescendingAlt(this, a, b);
            case 7: return compareFollowTabSortValueDescending(this, a, b);
            case 8: return compareByStateOrdinal(this, a, b);
            case 9: return compareElementDisplayOrder(this, a, b);
            case 10: return compareElementDisplayOrderAlt(this, a, b);
            default: return 0;
        }
    }
}
