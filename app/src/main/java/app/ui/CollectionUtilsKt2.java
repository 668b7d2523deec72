/*
 * Reports whether a collection is null or has no elements, returning true for null instead of
 * throwing.
 */
package app.ui;

import java.util.Collection;

public final class CollectionUtilsKt2 {
    public static final <T> boolean isNullOrEmpty(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }
}
