package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * The field helpers that the app's wire messages and their builders call: list copies, equality,
 * redaction and the required-field check, done by wire's own {@link Internal}.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static <T> List<T> newMutableList() {
        return Internal.newMutableList();
    }

    /** A builder's list field starts as an empty list that it adds to. */
    public static <T> List<T> emptyList() {
        return Internal.newMutableList();
    }

    public static <T> List<T> copyOf(String name, List<T> list) {
        return Internal.copyOf(name, list);
    }

    public static <T> List<T> immutableCopyOf(String name, List<T> list) {
        return Internal.immutableCopyOf(name, list);
    }

    public static <T> void redactElements(List<T> list, ProtoAdapter<T> adapter) {
        Internal.redactElements(list, adapter);
    }

    public static boolean equal(Object a, Object b) {
        return Internal.equals(a, b);
    }

    public static IllegalStateException missingRequiredFields(Object... namesAndValues) {
        return Internal.missingRequiredFields(namesAndValues);
    }
}
