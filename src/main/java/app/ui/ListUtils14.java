/*
 * In-place helpers for mutable collections: filtering by predicate, removing from either end, and
 * bulk adding from arrays, sequences and iterables. Filtering picks its path by list type.
 * Random-access lists are compacted by index with ListProtector reads, writes and removals, and
 * other lists go through their iterator's remove. Filters return whether anything was removed; the
 * end-removal helpers either throw NoSuchElementException or return null on an empty list.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class ListUtils14 extends ListSorter2 {
    /**
     * Removes each element whose predicate result equals z and returns true if at least one went;
     * the iterator must support remove.
     */
    public static final <T> boolean filterIterableInPlace(Iterable<? extends T> iterable, Function1<? super T, Boolean> function1, boolean z) {
        Iterator<? extends T> it = iterable.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (function1.invoke(it.next()).booleanValue() == z) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static final <T> boolean filterListInPlace(List<T> list, Function1<? super T, Boolean> function1, boolean z) {
        // Lists without random access take the iterator path; a ChildIterable that is not marked
        // ProtectedMutableList is rejected with a cast exception first.
        if (!(list instanceof RandomAccess)) {
            if ((list instanceof ChildIterable) && !(list instanceof ProtectedMutableList)) {
                MapUtils7.throwCastException(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            return filterIterableInPlace(list, function1, z);
        }
        // Compacts in one pass: i3 reads every index, i4 is the next write slot, and elements
        // whose predicate differs from z are copied down. Removing evens from [1,2,3,4] with z
        // true keeps 1 at index 0, copies 3 to index 1, and ends with i2 = 2 and [1,3,3,4].
        int i2 = 0;
        int size = list.size() - 1;
        if (size >= 0) {
            int i3 = 0;
            int i4 = 0;
            while (true) {
                T t = ListProtector.get(list, i3);
                if (function1.invoke(t).booleanValue() != z) {
                    if (i4 != i3) {
                        ListProtector.set(list, i4, t);
                    }
                    i4++;
                }
                if (i3 == size) {
                    break;
                }
                i3++;
            }
            i2 = i4;
        }
        // Trims the leftover tail from the end backwards, so each removal is at the last index; in
        // the example indices 3 and then 2 go, leaving [1,3]. Returns false only when every
        // element was kept.
        if (i2 < list.size()) {
            int lastIndex = list.size() - 1;
            if (i2 <= lastIndex) {
                while (true) {
                    ListProtector.remove(list, lastIndex);
                    if (lastIndex == i2) {
                        return true;
                    }
                    lastIndex--;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Keeps only elements for which the predicate is false.
     */
    public static final void removeAllMatching(List list, Function1 function1) {
        filterListInPlace(list, function1, true);
    }

    /**
     * Throws on an empty list, while removeFirstOrNull returns null; both take index 0.
     */
    public static final <T> T removeFirst(List<T> list) {
        if (!list.isEmpty()) {
            return (T) ListProtector.remove(list, 0);
        }
        throw new NoSuchElementException("List is empty.");
    }

    public static final <T> T removeFirstOrNull(List<T> list) {
        if (list.isEmpty()) {
            return null;
        }
        return (T) ListProtector.remove(list, 0);
    }

    /**
     * Throws on an empty list, while removeLastOrNull returns null; both take the last index.
     */
    public static final <T> T removeLast(List<T> list) {
        if (!list.isEmpty()) {
            return (T) ListProtector.remove(list, list.size() - 1);
        }
        throw new NoSuchElementException("List is empty.");
    }

    public static final <T> T removeLastOrNull(List<T> list) {
        if (list.isEmpty()) {
            return null;
        }
        return (T) ListProtector.remove(list, list.size() - 1);
    }

    public static final void addAllFromArray(Collection collection, Object[] objArr) {
        // Arrays.asList wraps the array as a list so it is added with one addAll call.
        collection.addAll(Arrays.asList(objArr));
    }

    public static final void addAllFromSequence(Collection collection, Sequence sequence) {
        for (Iterator it = sequence.iterator(); it.hasNext();) {
            Object obj = it.next();
            collection.add(obj);
        }
    }

    public static final void addAllFromIterable(Iterable iterable, Collection collection) {
        // Collections are added with one addAll call and other iterables element by element;
        // unlike the other add helpers, the source comes first and the target second.
        if (iterable instanceof Collection) {
            collection.addAll((Collection) iterable);
            return;
        }
        for (Object obj : iterable) {
            collection.add(obj);
        }
    }
}
