package X;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;

/**
 * The app's collection helpers under their short names; each does what the runtime's
 * collection function of that act does.
 */
public final class _0zQT {

    /** The first element, or null for an empty list. */
    public static final <T> T LJJJLIIL(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The first element; an empty list throws. */
    public static final <T> T LJJJJZ(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** The last element, or null for an empty list. */
    public static final <T> T LJJLIIIJJIZ(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The element at index, or null where the list has none. */
    public static final <T> T LJJJLL(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * The elements joined by separator. The mask's bits 2 and 4 say that prefix and postfix are
     * left out, bit 16 that there is no transform.
     */
    public static String LJJLIIIIJ(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        if ((mask & 16) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }

    public static final <T> Set<T> LLII(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static final <T> List<T> LLFFF(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static final <T> List<T> LJLLLL(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static final <T> List<T> LJLILLLLZI(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }

    public static final <T> List<T> LJJJJ(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static final <T> List<T> LJJJJL(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    public static final <T> List<T> LJLJLLL(Comparator<? super T> comparator, Iterable<? extends T> iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static final <T> List<T> LJL(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static final <T> Iterable<IndexedValue<T>> LLIIIILZ(Iterable<? extends T> iterable) {
        return CollectionsKt.withIndex(iterable);
    }

    public static final int[] LLFF(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    /** The largest element, or null for an empty collection. */
    public static final <T extends Comparable<? super T>> T LJJLIIIJILLIZJL(Iterable<? extends T> iterable) {
        return (T) CollectionsKt.maxOrNull(iterable);
    }
}
