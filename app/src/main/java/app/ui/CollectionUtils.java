package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static final boolean isNotEmpty(Collection<? extends Object> collection) {
        // XOR with true negates the check, so a null collection yields false.
        return (collection == null || collection.isEmpty()) ^ true;
    }

    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** Kotlin's addAll: adds each element; true if the collection changed. */
    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    /** Kotlin's setOf: a read-only set in the elements' order. */
    public static <T> Set<T> setOf(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** The collection's size where it is one, or the default (an expected size for a new list). */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
