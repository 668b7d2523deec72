/*
 * Casts its input to an Iterable and returns MapUtilsKt.toMap of it, typed as a map of strings.
 */
package app.ui;

import java.util.Map;

public final class IterableToListMapper<T, R> implements ResultMapper4 {
    public static final IterableToListMapper INSTANCE = new IterableToListMapper<Object, Map<String, ? extends String>>();

    @Override
    public final Object apply(Object obj) {
        return MapUtilsKt.toMap((Iterable) obj);
    }
}
