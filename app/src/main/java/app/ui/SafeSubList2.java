/*
 * Wraps List.subList so that any throwable, such as an out-of-range or reversed index pair, yields
 * an empty list instead of escaping.
 */
package app.ui;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class SafeSubList2 {
    public static final int ZERO_INDEX = 0;

    // Falls back to an empty list when the range cannot be taken
    public static List safeSubList(int start, int end, List safeSub) {
        List list = EmptyList.INSTANCE;
        Object result;
        try {
            // On success the result is a view backed by safeSub, not a copy. By contrast, a
            // 3-element list with (1, 5) throws here, and the empty list is returned.
            list = safeSub.subList(start, end);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
        return list;
    }
}
