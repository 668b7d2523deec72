package app.ui;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Kotlin's collection functions (kotlin.collections) under the names that the files call. Where
 * an index or a comparator comes first, it is the files' order.
 */
public final class ListUtils17 {
    private ListUtils17() {
    }

    /** The element at index, or null when list has none there. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static <T> T getItem(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getAt(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getItemAt(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T safeGet(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getElement(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T get(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T elementAtOrNull(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getItemOrNull(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T itemAt(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T itemOrNull(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T itemAtOrNull(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getOrNullAt(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getItemSafely(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T elementAt(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    /** The first element, or null when there is none. */
    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T firstItem(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getFirst(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstElement(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickFirst(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstOf(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getFirstOrNull(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstElementOrNull(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickItem(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickElement(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstUrl(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstProduct(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstInStringList(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstNodeOrNull(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstTag(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstMessage(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getFirstUrl(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T elementOrNull(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getFirstItem(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstString(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstView(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstIntOrNull(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getFirstResource(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getFirstCard(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstSlotOrNull(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstAction(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstModel(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T headOf(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T findFirst(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T findFirstItem(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstRegion(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstCategory(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickOne(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickAnchor(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickImage(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickUrl(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickForVideo(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickDefault(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T pickPair(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T selectItem(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T getSingle(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    public static <T> T firstChild(Iterable<? extends T> items) {
        return firstOrNull(items);
    }

    /** The first element; throws NoSuchElementException when there is none. */
    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** The last element; throws NoSuchElementException when there is none. */
    public static <T> T last(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** The last element, or null when there is none. */
    public static <T> T lastOrNull(Iterable<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static <T> T lastItem(Iterable<? extends T> items) {
        return lastOrNull(items);
    }

    public static <T> T getLastItem(Iterable<? extends T> items) {
        return lastOrNull(items);
    }

    public static <T> T getLast(Iterable<? extends T> items) {
        return lastOrNull(items);
    }

    public static <T> T lastItemOf(Iterable<? extends T> items) {
        return lastOrNull(items);
    }

    public static <T> T lastElement(Iterable<? extends T> items) {
        return lastOrNull(items);
    }

    public static <T> T lastOf(Iterable<? extends T> items) {
        return lastOrNull(items);
    }

    public static <T> T lastItemOrNull(Iterable<? extends T> items) {
        return lastOrNull(items);
    }

    public static <T> T lastRegion(Iterable<? extends T> items) {
        return lastOrNull(items);
    }

    public static <T> T secondOrNull(List<? extends T> items) {
        return getOrNull(1, items);
    }

    public static <T> T secondItem(List<? extends T> items) {
        return secondOrNull(items);
    }

    /** A new list of items' elements in order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> copyList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyToList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copy(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toImmutable(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toImmutableList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toUnmodifiableList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toReadOnlyList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> immutableCopy(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> snapshot(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toListCopy(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toUnmodifiable(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> wrapList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toCollection(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> collectionOf(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> snapshotOf(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyItems(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toIterable(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> asIterable(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> asList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toItemList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toSafeList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> unwrapList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> prepareList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> normalized(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> copyToArrayList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toAwemeList(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }

    /** A new mutable list of items' elements in order. */
    public static <T> List<T> toMutableList(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> toArrayList(Iterable<? extends T> items) {
        return toMutableList(items);
    }

    public static <T> List<T> toMutable(Iterable<? extends T> items) {
        return toMutableList(items);
    }

    public static <T> List<T> toArrayList(T[] items) {
        return ArraysKt.toMutableList(items);
    }

    /** A new set of items' elements in their first order. */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> Set<T> copyKeys(Iterable<? extends T> items) {
        return toSet(items);
    }

    public static <T> Set<T> toMutableSet(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static <T> Set<T> newLinkedSet(Iterable<? extends T> items) {
        return toMutableSet(items);
    }

    public static <T> Set<T> newSnapshot(Iterable<? extends T> items) {
        return toMutableSet(items);
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    /** Whether items hold element (by equals). */
    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    public static <T> boolean containsItem(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsElement(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsMusicId(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsUid(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsValue(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsAny(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsIn(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsComponent(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsTab(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsTag2(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsAlbum(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsClass(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsId(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    public static <T> boolean containsTopic(Iterable<? extends T> items, T element) {
        return contains(items, element);
    }

    /** The first count elements (all when fewer). */
    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> takeFirst(Iterable<? extends T> items, int count) {
        return take(items, count);
    }

    public static <T> List<T> takeFirstN(Iterable<? extends T> items, int count) {
        return take(items, count);
    }

    public static <T> List<T> takeUpTo(Iterable<? extends T> items, int count) {
        return take(items, count);
    }

    public static <T> List<T> limit(Iterable<? extends T> items, int count) {
        return take(items, count);
    }

    public static <T> List<T> truncate(Iterable<? extends T> items, int count) {
        return take(items, count);
    }

    public static <T> List<T> clampSize(Iterable<? extends T> items, int count) {
        return take(items, count);
    }

    public static <T> List<T> takeLast(List<? extends T> items, int count) {
        return CollectionsKt.takeLast(items, count);
    }

    public static <T> List<T> lastN(List<? extends T> items, int count) {
        return takeLast(items, count);
    }

    /** The elements after the first count. */
    public static <T> List<T> drop(Iterable<? extends T> items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static <T> List<T> dropFirst(Iterable<? extends T> items, int count) {
        return drop(items, count);
    }

    public static <T> List<T> subList(int count, Iterable<? extends T> items) {
        return drop(items, count);
    }

    public static <T> List<T> dropLast(List<? extends T> items, int count) {
        return CollectionsKt.dropLast(items, count);
    }

    /** items' elements, then more's. */
    public static <T> List<T> plus(Iterable<? extends T> items, Iterable<? extends T> more) {
        return CollectionsKt.plus(items, more);
    }

    public static <T> List<T> concat(Iterable<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> mergeLists(Iterable<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> merge(Iterable<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> combine(Iterable<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> combineItems(Iterable<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> prepend(Iterable<? extends T> items, Iterable<? extends T> more) {
        return plus(items, more);
    }

    public static <T> List<T> plusItem(Iterable<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    /** items' elements that removed does not hold. */
    public static <T> List<T> minus(Iterable<? extends T> items, Iterable<? extends T> removed) {
        return CollectionsKt.minus(items, removed);
    }

    public static <T> List<T> exclude(Iterable<? extends T> items, Iterable<? extends T> removed) {
        return minus(items, removed);
    }

    public static <T> List<T> without(Iterable<? extends T> items, Iterable<? extends T> removed) {
        return minus(items, removed);
    }

    /** set's elements that removed does not hold, as a set. */
    public static <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> removed) {
        return SetsKt.minus(set, removed);
    }

    public static <T> List<T> minusItem(Iterable<? extends T> items, T element) {
        return CollectionsKt.minus(items, element);
    }

    public static <T> Set<T> subtract(Iterable<? extends T> items, Iterable<? extends T> removed) {
        return CollectionsKt.subtract(items, removed);
    }

    public static <T> Set<T> difference(Iterable<? extends T> items, Iterable<? extends T> removed) {
        return subtract(items, removed);
    }

    public static <T> Set<T> intersect(Iterable<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.intersect(items, other);
    }

    public static <T> Set<T> intersectLists(Iterable<? extends T> items, Iterable<? extends T> other) {
        return intersect(items, other);
    }

    public static <T> Set<T> union(Iterable<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.union(items, other);
    }

    /** A new list of items sorted by comparator (stable). */
    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> sortedCopy(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    public static <T> List<T> sortList(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    public static <T> List<T> sortedList(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    public static <T> List<T> sortByPriority(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    public static <T> List<T> sortWith(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    public static <T> List<T> sort(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }

    public static <T extends Comparable<? super T>> List<T> sortDescending(Iterable<? extends T> items) {
        return CollectionsKt.sortedDescending(items);
    }

    public static <T> List<T> reversed(Iterable<? extends T> items) {
        return CollectionsKt.reversed(items);
    }

    public static <T> List<T> shuffle(Iterable<? extends T> items) {
        return CollectionsKt.shuffled(items);
    }

    /** items without repeats, in first order. */
    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    public static <T> List<T> distinctList(Iterable<? extends T> items) {
        return distinct(items);
    }

    /** items without nulls. */
    public static <T> List<T> filterNotNull(Iterable<? extends T> items) {
        return CollectionsKt.filterNotNull(items);
    }

    public static <T> List<T> compact(Iterable<? extends T> items) {
        return filterNotNull(items);
    }

    public static <T> List<T> sanitize(Iterable<? extends T> items) {
        return filterNotNull(items);
    }

    public static <T> List<T> requireNoNulls(Iterable<? extends T> items) {
        return filterNotNull(items);
    }

    public static int[] toIntArray(Collection<Integer> items) {
        return CollectionsKt.toIntArray(items);
    }

    public static float[] toFloatArray(Collection<Float> items) {
        return CollectionsKt.toFloatArray(items);
    }

    public static long[] toLongArray(Collection<Long> items) {
        return CollectionsKt.toLongArray(items);
    }

    public static boolean[] toBooleanArray(Collection<Boolean> items) {
        return CollectionsKt.toBooleanArray(items);
    }

    /** The mean of items; NaN when there are none. */
    public static double average(Iterable<Float> items) {
        return CollectionsKt.averageOfFloat(items);
    }

    public static double averageOf(Iterable<Float> items) {
        return average(items);
    }

    public static double averageAsDouble(Iterable<Float> items) {
        return average(items);
    }

    public static long sumOfLong(Iterable<Long> items) {
        return CollectionsKt.sumOfLong(items);
    }

    public static long sumValues(Iterable<Long> items) {
        return sumOfLong(items);
    }

    public static <T extends Comparable<? super T>> T maxValue(Iterable<? extends T> items) {
        return CollectionsKt.maxOrNull(items);
    }

    public static <T extends Comparable<? super T>> T max(Iterable<? extends T> items) {
        return maxValue(items);
    }

    public static <T extends Comparable<? super T>> T minValue(Iterable<? extends T> items) {
        return CollectionsKt.minOrNull(items);
    }

    public static <T> Iterable<IndexedValue<T>> withIndex(Iterable<? extends T> items) {
        return CollectionsKt.withIndex(items);
    }

    public static <T> Iterable<IndexedValue<T>> withIndices(Iterable<? extends T> items) {
        return withIndex(items);
    }

    public static <T> List<List<T>> chunked(Iterable<? extends T> items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> items) {
        return CollectionsKt.flatten(items);
    }

    public static <T, R> List<Pair<T, R>> zip(Iterable<? extends T> items, Iterable<? extends R> other) {
        return CollectionsKt.zip(items, other);
    }

    public static <T> List<T> slice(List<? extends T> items, IntRange indices) {
        return CollectionsKt.slice(items, indices);
    }

    public static <T> int indexOf(Iterable<? extends T> items, T element) {
        return CollectionsKt.indexOf(items, element);
    }

    public static <T> int indexOfView(Iterable<? extends T> items, T element) {
        return indexOf(items, element);
    }

    public static <T> int indexOfMusicId(Iterable<? extends T> items, T element) {
        return indexOf(items, element);
    }

    public static <T, C extends Collection<T>> C nonEmptyOrNull(C items) {
        return items == null || items.isEmpty() ? null : items;
    }

    public static <T, C extends Collection<T>> C emptyToNull(C items) {
        return nonEmptyOrNull(items);
    }

    public static <T> List<T> safeList(List<T> items) {
        return items != null ? items : CollectionsKt.emptyList();
    }

    /**
     * items' elements as text, in the form of joinToString$default: each bit of mask set leaves its
     * parameter at its default (1 separator ", ", 2 prefix, 4 postfix, 32 transform).
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static String joinToString(Iterable<?> items) {
        return joinToString(items, null, null, null, null, 63);
    }

    public static String join$default(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String joinList(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String joinToString$default(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String joinWithLimit(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable<?> items) {
        return joinToString(items);
    }

    public static String joinList(Iterable<?> items) {
        return joinToString(items);
    }

    public static String joinUrls(Iterable<?> items) {
        return joinToString(items);
    }

    public static String joinIds(Iterable<?> items) {
        return joinToString(items);
    }

    /** Appends items' elements to buffer as joinToString writes them (mask 1 keeps ", ", 2 no prefix). */
    public static <A extends Appendable> A joinTo(Iterable<?> items, A buffer, CharSequence separator, CharSequence prefix, int mask) {
        return CollectionsKt.joinTo(items, buffer, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, "", -1, "...", null);
    }
}
