package app.ui;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ListUtils {

    /**
     * Null gives EmptyList2.INSTANCE. Any other input gives the result of CollectionsKt.toList.
     */
    public static final <T> List<T> nullToEmpty(List<? extends T> input) {
        if (input == null) {
            return EmptyList.INSTANCE;
        }
        return CollectionsKt.toList(input);
    }

    /**
     * Keeps strings of length greater than 0 in their original order. A null list or a null
     * element throws NullPointerException.
     */
    public static final List<String> filterNonEmpty(List<String> list) {
        Collection arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (true) {
            Iterator cursor = iterator;
            Object obj;
            if (cursor.hasNext()) {
                obj = cursor.next();
                Object item = obj;
                if (((String) item).length() > 0) {
                    arrayList.add(obj);
                }
            } else {
                return (List) arrayList;
            }
        }
    }

    /**
     * Null counts as empty, so the two methods always return opposite results.
     */
    public static boolean isListEmpty(List<?> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isListNotEmpty(List<?> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Removes, in place, every element for which predicate returns true. The list must support
     * removal.
     */
    public static final void removeWhen(List list, Function1 predicate) {
        // List.removeIf is only available from API 24 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.removeIf(item -> (Boolean) predicate.invoke(item));
            return;
        }
        // Removing through the iterator, not the list, keeps the loop free of
        // ConcurrentModificationException.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (((Boolean) predicate.invoke(iterator.next())).booleanValue()) {
                iterator.remove();
            }
        }
    }

    public static <T> List<T> listOf(T[] items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return CollectionsKt.arrayListOf(items);
    }

    public static <T> List<T> newMutableList() {
        return new ArrayList<>();
    }

    public static float[] toFloatArray(Collection<Float> values) {
        return CollectionsKt.toFloatArray(values);
    }
}
