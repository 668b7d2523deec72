/*
 * Static helpers that wrap lists, paging values or an exception in the result types
 * SuccessResult5, SuccessResult6 and ErrorResult4.
 */
package app.ui;

import java.util.List;

public final class MixResultFactory {

    public static SuccessResult5 success(List list) {
        return new SuccessResult5<>(list);
    }

    public static SuccessResult5 empty(MixResultFactory factory) {
        EmptyList2 emptyList = EmptyList2.INSTANCE;
        // The factory argument is only dereferenced, so a null factory throws
        // NullPointerException.
        factory.getClass();
        return new SuccessResult5<>(emptyList);
    }

    public static ErrorResult4 failure(Exception exc) {
        return new ErrorResult4<>(exc);
    }

    public static SuccessResult6 paged(Object first, Object second, List list) {
        return new SuccessResult6<>(first, second, list);
    }

    // Bits of mask mark the arguments that take their default value
    public static SuccessResult6 createWithDefaults(MixResultFactory factory, Object first2, Object second2,
                                                    List list, int mask) {
        // For example mask 5 sets bits 1 and 4, giving a null first, the passed second and
        // EmptyList2 as the list.
        Object first = (mask & 1) != 0 ? null : first2;
        Object second = (mask & 2) != 0 ? null : second2;
        List objects = (mask & 4) != 0 ? EmptyList2.INSTANCE : list;
        factory.getClass();
        return new SuccessResult6<>(first, second, objects);
    }
}
