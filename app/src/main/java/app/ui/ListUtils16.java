package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/** Kotlin's list builders (kotlin.collections listOf, mutableListOf ...) under the names the files call. */
public final class ListUtils16 {
    private ListUtils16() {
    }

    /** A fixed-size list over elements. */
    public static <T> List<T> listOf(T... elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> asList(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> toList(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> fixedIds(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> arrayToList(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> of(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> fromArray(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> listOfItems(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> asPosList(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> set(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> listOfValues(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> listOfArray(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> listOfAnims(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> toItemList(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> toPairList(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> toFetcherList(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> toUrlList(T... elements) {
        return listOf(elements);
    }

    public static <T> List<T> listOfNotNull(T... elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /** A new mutable list of elements. */
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(ArraysKt.asList(elements));
    }

    public static <T> ArrayList<T> mutableListOf(T... elements) {
        return arrayListOf(elements);
    }

    public static <T> ArrayList<T> toArrayList(T... elements) {
        return arrayListOf(elements);
    }

    public static <T> ArrayList<T> mutableIds(T... elements) {
        return arrayListOf(elements);
    }

    public static <T> ArrayList<T> asMutableList(T... elements) {
        return arrayListOf(elements);
    }

    public static <T> ArrayList<T> newArrayList(T... elements) {
        return arrayListOf(elements);
    }

    public static <T> ArrayList<T> asArrayList(T... elements) {
        return arrayListOf(elements);
    }

    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> ofSingle(T element) {
        return singleton(element);
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }

    public static <T> List<T> orEmpty(List<? extends T> list) {
        return list != null ? (List<T>) list : CollectionsKt.emptyList();
    }

    public static <T> List<T> reversedList(List<T> list) {
        return CollectionsKt.asReversed(list);
    }

    /** The index of list's last element; -1 when empty. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static int getLastIndex(List<?> list) {
        return lastIndex(list);
    }

    public static IntRange indices(Collection<?> collection) {
        return new IntRange(0, collection.size() - 1);
    }

    public static IntRange getIndices(Collection<?> collection) {
        return indices(collection);
    }

    /** The size of items when it is a collection, else defaultSize. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    public static int listSize(Collection<?> collection) {
        return collection.size();
    }

    /** Thrown where an index passes Int.MAX_VALUE while counting. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void failIndexOverflow() {
        throwIndexOverflow();
    }

    public static void throwOverflow() {
        throwIndexOverflow();
    }

    public static void throwIfOverflow() {
        throwIndexOverflow();
    }

    /** Thrown where a count passes Int.MAX_VALUE. */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void checkCountOverflow() {
        throwCountOverflow();
    }
}
