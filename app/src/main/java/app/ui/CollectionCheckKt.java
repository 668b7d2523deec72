/*
 * Emptiness checks for collections that accept null. A null collection counts as empty, so
 * isNotNullOrEmpty always returns the opposite of isNullOrEmpty.
 */
package app.ui;

import java.util.Collection;

public final class CollectionCheckKt {
    public static final <T> boolean isNullOrEmpty(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }

    public static final <T> boolean isNotNullOrEmpty(Collection<T> collection) {
        // A Collection size is never negative, so size() <= 0 is the same test as isEmpty().
        if (collection == null || collection.size() <= 0) {
            return false;
        }
        return true;
    }
}
