package app.ui;

import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a single constant, 0, assigned in the static initializer.
 */
public final class EmptyListHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new CopyOnWriteArrayList<>();
    }

    /**
     * Throws the IllegalStateException that names the unset required fields; args alternate
     * value, name.
     */
    public static void missingRequiredFields(Object... args) {
        throw Internal.missingRequiredFields(args);
    }

    public static void missingRequiredField(Object... args) {
        missingRequiredFields(args);
    }

    public static void throwMissingFields(Object... args) {
        missingRequiredFields(args);
    }

    public static void requireFields(Object... args) {
        missingRequiredFields(args);
    }

    public static void missingFields(Object... args) {
        missingRequiredFields(args);
    }

    public static boolean equals(Object a, Object b) {
        return Internal.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return equals(a, b);
    }

    /**
     * A message's repeated field as given, unmodifiable; a null list throws, naming the field.
     */
    public static <T> List<T> immutableList(String name, List<T> list) {
        return Internal.immutableCopyOf(name, list);
    }

    /**
     * A builder's modifiable copy of a message's repeated field.
     */
    public static <T> List<T> mutableCopy(String name, List<T> list) {
        return Internal.copyOf(name, list);
    }

    public static boolean isEqual(Object a, Object b) {
        return equals(a, b);
    }

    /**
     * A new list for a message's repeated field: empty, and decode appends to it.
     */
    public static <T> List<T> emptyList() {
        return Internal.newMutableList();
    }
}
