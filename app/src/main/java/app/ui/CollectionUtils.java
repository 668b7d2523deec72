package app.ui;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionUtils {
    public static final boolean isNotEmpty(Collection<? extends Object> collection) {
        // XOR with true negates the check, so a null collection yields false.
        return (collection == null || collection.isEmpty()) ^ true;
    }

    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return ListUtils16.arrayListOf(elements);
    }
}
