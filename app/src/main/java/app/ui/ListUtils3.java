package app.ui;

import java.util.List;
import kotlin.Result;
import kotlin.ranges.RangesKt;

public final class ListUtils3 {
    /**
     * Returns a view of list from fromIndex to end toIndex, or null if the list is null, empty, or
     * the clamped range is empty.
     */
    public static final List subListSafe(int fromIndex, int toIndex, List list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List subList = null;
        Object result = null;
        try {
            int size = list.size();
            IntHolder start = new IntHolder();
            // Both bounds are clamped to 0..size, so reversed input such as (8, 2) becomes
            // subList(2, 8).
            start.element = RangesKt.coerceIn(fromIndex, 0, size);
            int end = RangesKt.coerceIn(toIndex, 0, size);
            int first = start.element;
            // swap the bounds when they arrive reversed
            if (first > end) {
                start.element = end <= size ? end : size;
                end = first;
            }
            int from = start.element;
            if (from < end) {
                // The result is a view backed by the list, not a copy.
                subList = list.subList(from, end);
                result = subList;
            }
            return subList;
        } catch (Throwable throwable) {
            Result.Failure failure = new Result.Failure(throwable);
            Result2.constructor_impl(failure);
            return (List) (!Result2.isFailure_impl(failure) ? failure : result);
        }
    }
}
