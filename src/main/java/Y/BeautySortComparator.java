/*
 * Wraps five orderings for beauty-panel lists behind one Comparator. At each call, compare
 * switches on the fixed kind and hands this instance to a static method. That method casts the
 * shared source to the type its ordering expects, so source must match kind or the first
 * comparison throws a ClassCastException.
 */
package Y;

import X.BeautyOrderHolder;
import X.BeautySequence;
import X.ChildDrawingOrderController;
import X.CompareUtils;
import X.OrderedItem3;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;

import java.util.Comparator;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

// Comparator that dispatches to one of several orderings selected by `kind`;
// `source` holds the object each ordering reads its data from.
public class BeautySortComparator implements Comparator {

    public final int kind;
    /**
     * Not final, so it can be swapped after construction; every ordering reads it again on each
     * call.
     */
    public Object source;

    public BeautySortComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: return compareByFunction(this, o1, o2);
            case 1: return compareByPriorityThenIndex(this, o1, o2);
            case 2: return compareByEffectOrder(this, o1, o2);
            case 3: return compareByBeautyIndex(this, o1, o2);
            case 4: return compareByFunctionAlt(this, o1, o2);
            // Any kind outside 0 to 4 makes every pair compare equal.
            default: return 0;
        }
    }

    public static final int compareByFunction(BeautySortComparator This, Object o1, Object o2) {
            // The function's boxed result is narrowed with intValue, so it must return a Number;
            // kind 4 behaves the same way.
            return ((Number) ((Function2) This.source).invoke(o1, o2)).intValue();
    }

    // Falls back to the item's index when the wrapped comparator ties
    public static final int compareByPriorityThenIndex(BeautySortComparator This, Object o1, Object o2) {
            int compare = ((Comparator) This.source).compare(o1, o2);
            // The item indices are compared only when the wrapped comparator returns 0, so its
            // verdict always wins over index order.
            return compare == 0 ? CompareUtils.compareValues(Integer.valueOf(((OrderedItem3) o1).index), Integer.valueOf(((OrderedItem3) o2).index)) : compare;
    }

    public static final int compareByEffectOrder(BeautySortComparator This, Object lhs, Object rhs) {
            ComposerBeauty composerBeauty = (ComposerBeauty) lhs;
            ComposerBeauty composerBeauty2 = (ComposerBeauty) rhs;
            // Each item's position in orderList comes from an equality lookup on a new
            // BeautySequence built from its effect id and 1; the result is the difference of the
            // two positions.
            return ((BeautyOrderHolder) This.source).orderList.indexOf(new BeautySequence(composerBeauty.getEffect().getEffectId(), 1)) - ((BeautyOrderHolder) This.source).orderList.indexOf(new BeautySequence(composerBeauty2.getEffect().getEffectId(), 1));
    }

    public static final int compareByBeautyIndex(BeautySortComparator This, Object o1, Object o2) {
            Integer index = (Integer) ((WeakHashMap) ((ChildDrawingOrderController) This.source).indexMap.getValue()).get(o1);
            Integer zero = 0;
            // Items absent from the map take index 0, so with o1 at 3 and o2 absent the result is
            // 3 and o1 sorts after o2.
            Integer index1 = index == null ? zero : index;
            Integer other = (Integer) ((WeakHashMap) ((ChildDrawingOrderController) This.source).indexMap.getValue()).get(o2);
            Integer index2 = other != null ? other : zero;
            return index1.intValue() - index2.intValue();
    }

    public static final int compareByFunctionAlt(BeautySortComparator This, Object o1, Object o2) {
            return ((Number) ((Function2) This.source).invoke(o1, o2)).intValue();
    }
}
