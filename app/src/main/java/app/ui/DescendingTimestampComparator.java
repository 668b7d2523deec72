/*
 * Orders string arrays by their first element read as a long number.
 */
package app.ui;
import kotlin.collections.ArraysKt;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.Comparator;

public final class DescendingTimestampComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String[] right = (String[]) obj2;
        String[] left = (String[]) obj;
        // The second argument's value is passed to compareLong first, reversing the order it gives
        // for (left, right); an empty array makes first throw NoSuchElementException.
        return CompareUtils.compareLong(CastLongProtector.parseLong(ArraysKt.first(right)), CastLongProtector.parseLong(ArraysKt.first(left)));
    }
}
