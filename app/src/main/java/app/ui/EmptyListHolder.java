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
     * A new list for a message's repeated field: empty, and decode appends to it.
     */
    public static <T> List<T> emptyList() {
        return Internal.newMutableList();
    }
}
