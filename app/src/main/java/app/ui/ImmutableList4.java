/*
 * Builds a four-element read-only list in argument order; any null argument throws
 * NullPointerException before the list is returned.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Four-entry unmodifiable list; null entries are rejected.
 */
public final class ImmutableList4 {

    public static List of(Object a, Object b, Object c, Object d) {
        Object[] items = {a, b, c, d};
        List<Object> list = new ArrayList<>(4);
        for (Object item : items) {
            // Each argument is checked in turn.
            list.add(Objects.requireNonNull(item));
        }
        return Collections.unmodifiableList(list);
    }
}
