/*
 * Small list helpers: an element lookup with a bounds check, and three ways to turn an array into
 * a List through Kotlin collection functions.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ListUtils9 {
    /**
     * Returns null for a null list or an index outside 0..size-1, so on a 3-item list both 3 and
     * -1 give null instead of throwing.
     */
    public static final Object getElementOrNull(int index, List list) {
        return list != null && index < list.size() && index >= 0 ? ListProtector.get(list, index) : null;
    }

    public static <T> List<T> asList(T[] items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> List<T> listOf(T[] items) {
        return asList(items);
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }
}
