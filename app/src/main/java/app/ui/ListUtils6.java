package app.ui;

import java.util.Collection;

public final class ListUtils6 {
    /** A null collection counts as empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
