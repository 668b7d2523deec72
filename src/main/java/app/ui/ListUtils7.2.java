package app.ui;

import java.util.Collection;

public final class ListUtils7 {

    /**
     * A null collection counts as empty.
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }
}
