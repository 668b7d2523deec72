/*
 * Ten orderings chosen by kind, each comparing a key derived from the two elements. Kinds 0 to 3
 * use an item's index in a KeyIndexer, kinds 4 and 5 use a request priority from ToolsInterceptor,
 * kind 7 uses a map entry's Integer value and kind 8 a JSON index for a string key. Kinds 6 and 9
 * return whatever a Function2 reports. The pairs 0/1, 2/3, 4/5 and 6/9 have identical bodies. The
 * reversed variants swap the arguments rather than negating the result.
 */
package Y;

import app.CompareUtils;
import app.ui.IndexedItem5;
import app.ui.JsonIndexHolder;
import app.ui.KeyIndexer;
import app.ui.RequestKey;

import com.bytedance.retrofit2.client.Request;
import com.ss.android.ugc.aweme.shortvideo.network.ToolsInterceptor;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public class AComparatorS509S0100000_23 implements Comparator {
    // Selects which comparison compare() performs.
    public final int kind;
    /**
     * Cast per kind: KeyIndexer for 0 to 3, Function2 for 6 and 9, JsonIndexHolder for 8; kinds 4,
     * 5 and 7 never read it.
     */
    public Object target;

    public AComparatorS509S0100000_23(Object o, int i) {
        kind = i;
        target = o;
    }

    public static final int compareByKeyIndex(AComparatorS509S0100000_23 self, Object o, Object o1) {
        Integer idx1 = ((KeyIndexer) self.target).indexOf(((IndexedItem5) o).getKey());
        Integer idx2 = ((KeyIndexer) self.target).indexOf(((IndexedItem5) o1).getKey());
        // Ascending by the index the indexer assigns to each item's key.
        return CompareUtils.compareValues(idx1, idx2);
    }

    public static final int compareByKeyIndexAlt(AComparatorS509S0100000_23 self, Object o, Object o1) {
        Integer idx1 = ((KeyIndexer) self.target).indexOf(((IndexedItem5) o).getKey());
        Integer idx2 = ((KeyIndexer) self.target).indexOf(((IndexedItem5) o1).getKey());
        return CompareUtils.compareValues(idx1, idx2);
    }

    public static final int compareByKeyIndexReversed(AComparatorS509S0100000_23 self, Object o, Object o1) {
        // o1's key is looked up first, so higher indices sort first.
        Integer idx1 = ((KeyIndexer) self.target).indexOf(((IndexedItem5) o1).getKey());
        Integer idx2 = ((KeyIndexer) self.target).indexOf(((IndexedItem5) o).getKey());
        return CompareUtils.compareValues(idx1, idx2);
    }

    public static final int compareByKeyIndexReversedAlt(AComparatorS509S0100000_23 self, Object o, Object o1) {
        Integer idx1 = ((KeyIndexer) self.target).indexOf(((IndexedItem5) o1).getKey());
        Integer idx2 = ((KeyIndexer) self.target).indexOf(((IndexedItem5) o).getKey());
        return CompareUtils.compareValues(idx1, idx2);
    }

    public static final int compareByRequestKey(AComparatorS509S0100000_23 self, Object o, Object o1) {
        // o1's priority goes in the first argument, which gives descending priority order.
        RequestKey k1 = ToolsInterceptor.getRequestPriority((Request) o1);
        RequestKey k2 = ToolsInterceptor.getRequestPriority((Request) o);
        return CompareUtils.compareValues(k1, k2);
    }

    public static final int compareByRequestKeyAlt(AComparatorS509S0100000_23 self, Object o, Object o1) {
        RequestKey k1 = ToolsInterceptor.getRequestPriority((Request) o1);
        RequestKey k2 = ToolsInterceptor.getRequestPriority((Request) o);
        return CompareUtils.compareValues(k1, k2);
    }

    public static final int compareWithFunction(AComparatorS509S0100000_23 self, Object o, Object o1) {
        Function2 fn = (Function2) self.target;
        Object result = fn.invoke(o, o1);
        // The function's result must be a Number; intValue narrows it to the int the sort uses.
        return ((Number) result).intValue();
    }

    public static final int compareByEntryValueDesc(AComparatorS509S0100000_23 self, Object o, Object o1) {
        Map.Entry e1 = (Map.Entry) o;
        Map.Entry e2 = (Map.Entry) o1;
        // Negating natural Integer order puts the largest value first, e.g. values 5, 9, 2 sort as
        // 9, 5, 2; a null value fails on unboxing.
        return -((Integer) e1.getValue()).compareTo((Integer) e2.getValue());
    }

    public static final int compareByJsonIndex(AComparatorS509S0100000_23 self, Object o, Object o1) {
        JsonIndexHolder holder = (JsonIndexHolder) self.target;
        String k1 = (String) o;
        String k2 = (String) o1;
        // optInt yields -1 for a missing or non-numeric key, so such keys sort before any key
        // stored with index 0 or more.
        int v1 = holder.json.optInt(k1, -1);
        int v2 = holder.json.optInt(k2, -1);
        return Integer.compare(v1, v2);
    }

    public static final int compareWithFunctionAlt(AComparatorS509S0100000_23 self, Object o, Object o1) {
        Function2 fn = (Function2) self.target;
        Object result = fn.invoke(o, o1);
        return ((Number) result).intValue();
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (kind) {
            case 0: return compareByKeyIndex(this, o, o1);
            case 1: return compareByKeyIndexAlt(this, o, o1);
            case 2: return compareByKeyIndexReversed(this, o, o1);
            case 3: return compareByKeyIndexReversedAlt(this, o, o1);
            case 4: return compareByRequestKey(this, o, o1);
            case 5: return compareByRequestKeyAlt(this, o, o1);
            case 6: return compareWithFunction(this, o, o1);
            case 7: return compareByEntryValueDesc(this, o, o1);
            case 8: return compareByJsonIndex(this, o, o1);
            case 9: return compareWithFunctionAlt(this, o, o1);
            // Unknown kinds treat every pair as equal.
            default: return 0;
        }
    }
}
