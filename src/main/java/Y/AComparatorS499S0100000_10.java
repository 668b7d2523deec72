/*
 * Provides one Comparator class that holds several unrelated orderings, picked by the kind number
 * given at construction. Each ordering reads a shared source object and assumes its type: a
 * Comparator for kind 0, a Map for kinds 1 to 6 and 8, and a LocalCacheSortStruct for kind 7. The
 * compare method only switches on kind and hands both arguments to a static helper. That helper
 * casts them, derives a key for each and passes the keys to CompareUtils.compareValues. A kind
 * outside 0 to 8 makes every pair compare as equal.
 */
package Y;

import X.LocalCacheSortStruct;
import X.SortedRanker;
import X.WeightedRanker;
import X.RankInput;
import X.CommonCacheInfoStruct;
import X.FakeMessageTracker;
import X.StickerTypeChecker3;
import X.AnimationQueueExecutableBlock;
import X.CompareUtils;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

import java.util.Comparator;
import java.util.Map;

import kotlin.collections.IndexedValue;

public class AComparatorS499S0100000_10 implements Comparator {

    /**
     * Fixed at construction; selects the helper that compare runs.
     */
    public final int kind;
    /**
     * Public and not final, so reassigning it changes the ordering of an existing instance; a
     * runtime type that does not match the kind fails with a ClassCastException at the first
     * comparison.
     */
    public Object source;

    public AComparatorS499S0100000_10(Object source, int i) {
        this.kind = i;
        this.source = source;
    }


    // Dispatches to the comparison selected by kind
    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                return compare$0((AComparatorS499S0100000_10) this, a, b);
            case 1:
                return compare$1((AComparatorS499S0100000_10) this, a, b);
            case 2:
                return compare$2((AComparatorS499S0100000_10) this, a, b);
            case 3:
                return compare$3((AComparatorS499S0100000_10) this, a, b);
            case 4:
                return compare$4((AComparatorS499S0100000_10) this, a, b);
            case 5:
                return compare$5((AComparatorS499S0100000_10) this, a, b);
            case 6:
                return compare$6((AComparatorS499S0100000_10) this, a, b);
            case 7:
                return compare$7((AComparatorS499S0100000_10) this, a, b);
            case 8:
                return compare$8((AComparatorS499S0100000_10) this, a, b);
        }
        // Reached only for a kind below 0 or above 8; treating all pairs as equal leaves a stable
        // sort's input order untouched.
        return 0;
    }

    public final static int compare$0(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        // The wrapped comparator decides first, and only its zero falls through to the info.order
        // tie-break.
        int compare = ((Comparator) ((AComparatorS499S0100000_10) $this).source).compare(t, t2);
        // compareValues gets t2's order first and t's second, so ties are sorted by order in the
        // opposite sense from the map-based kinds, which pass t first.
        return compare == 0 ? CompareUtils.compareValues(Integer.valueOf(((AnimationQueueExecutableBlock) t2).info.order), Integer.valueOf(((AnimationQueueExecutableBlock) t).info.order)) : compare;
    }

    public final static int compare$1(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        // Each element is itself the map key, and the looked-up Integer is compared; an absent key
        // yields null from Map.get. Kinds 2 to 4 repeat this exactly.
        return CompareUtils.compareValues((Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(t), (Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(t2));
    }

    public final static int compare$2(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        return CompareUtils.compareValues((Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(t), (Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(t2));
    }

    public final static int compare$3(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        return CompareUtils.compareValues((Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(t), (Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(t2));
    }

    public final static int compare$4(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        return CompareUtils.compareValues((Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(t), (Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(t2));
    }

    public final static int compare$5(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        // Elements are first reduced to their sticker type, so all stickers of one type get the
        // same key and compare equal to each other.
        return CompareUtils.compareValues((Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(StickerTypeChecker3.typeOf((StickerItem) t)), (Integer) ((Map) ((AComparatorS499S0100000_10) $this).source).get(StickerTypeChecker3.typeOf((StickerItem) t2)));
    }

    public final static int compare$6(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        // Looks up the value wrapped by the IndexedValue, not its index.
        Double d = (Double) ((Map) ((AComparatorS499S0100000_10) $this).source).get(((IndexedValue) t).getValue());
        // An unmapped value gets Double.MAX_VALUE, the largest possible key: a map holding only
        // a=2.0 yields keys 2.0 for a and MAX_VALUE for b.
        double d2 = d != null ? d.doubleValue() : Double.MAX_VALUE;
        Double d3 = (Double) ((Map) ((AComparatorS499S0100000_10) $this).source).get(((IndexedValue) t2).getValue());
        return CompareUtils.compareValues(Double.valueOf(d2), Double.valueOf(d3 != null ? d3.doubleValue() : Double.MAX_VALUE));
    }

    public final static int compare$7(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        IndexedValue second = (IndexedValue) t2;
        // The score input combines the element's list index, its CommonCacheInfoStruct and the
        // source's cacheSort, so both inputs are built against the same cacheSort.
        RankInput secondInput = new RankInput(second.getIndex(), (CommonCacheInfoStruct) second.getValue(), ((LocalCacheSortStruct) $this.source).cacheSort);
        SortedRanker sortedRanker = WeightedRanker.INSTANCE;
        // Scores are recomputed on every call and not kept, so a sort runs the ranker for both
        // elements in every comparison.
        Double secondScore = sortedRanker.ranker.calculateScore(secondInput);
        IndexedValue first = (IndexedValue) t;
        RankInput firstInput = new RankInput(first.getIndex(), (CommonCacheInfoStruct) first.getValue(), ((LocalCacheSortStruct) $this.source).cacheSort);
        // The second element's score is passed first, reversing the argument order, as in kind 0's
        // tie-break.
        return CompareUtils.compareValues(secondScore, sortedRanker.ranker.calculateScore(firstInput));
    }

    public final static int compare$8(AComparatorS499S0100000_10 $this, Object t, Object t2) {
        FakeMessageTracker fakeMsgStatus;
        FakeMessageTracker fakeMsgStatus2;
        // Elements are Numbers whose int value is boxed to an Integer key for the map.
        int intValue = ((Number) t2).intValue();
        FakeMsgProtocol fakeMsgProtocol3 = (FakeMsgProtocol) ((Map) $this.source).get(Integer.valueOf(intValue));
        // A missing protocol or a missing status gives -1, so such ids get a key below any
        // non-negative max count.
        int maxCount = (fakeMsgProtocol3 == null || (fakeMsgStatus2 = fakeMsgProtocol3.getFakeMsgStatus()) == null) ? -1 : fakeMsgStatus2.getMaxCount();
        int intValue2 = ((Number) t).intValue();
        Map map = (Map) $this.source;
        Object valueOf = Integer.valueOf(intValue2);
        FakeMsgProtocol fakeMsgProtocol4 = (FakeMsgProtocol) map.get(valueOf);
        // The first argument's key goes second, which reverses the argument order.
        return CompareUtils.compareValues(Integer.valueOf(maxCount), Integer.valueOf((fakeMsgProtocol4 == null || (fakeMsgStatus = fakeMsgProtocol4.getFakeMsgStatus()) == null) ? -1 : fakeMsgStatus.getMaxCount()));
    }
}
