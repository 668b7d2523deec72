/*
 * Unwraps a loaded list to its first element, throwing a RuntimeException when the list is empty
 * or when its first element is null.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class NonEmptyResultMapper<T, R> implements Mapper {
    public static final NonEmptyResultMapper INSTANCE = new NonEmptyResultMapper<>();

    @Override
    public final Object apply(Object obj) {
        Object firstOrNull = CollectionsKt.firstOrNull((List) obj);
        if (firstOrNull != null) {
            return firstOrNull;
        }
        throw new RuntimeException("load music result is empty");
    }
}
