/*
 * Raw BiFunction that joins two strings, shared through a single INSTANCE.
 */
package app.ui;

import java.util.function.BiFunction;

public final class StringConcatFunction<T1, T2, R> implements BiFunction {
    public static final StringConcatFunction INSTANCE = new StringConcatFunction();

    @Override
    public Object apply(Object left, Object right) {
        // Both arguments are cast to String, so any other type throws ClassCastException, while a
        // null String is appended as the text null.
        String first = (String) left;
        String second = (String) right;
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
