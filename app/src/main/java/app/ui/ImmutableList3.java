/*
 * Builds a three-element read-only list in argument order, so get(0) is a and get(2) is c; any
 * null argument throws.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Three-entry unmodifiable list; null entries are rejected.
 */
public final class ImmutableList3 {

    public static List of(Object a, Object b, Object c) {
        Object[] items = {a, b, c};
        List<Object> list = new ArrayList<>(3);
        for (Object item : items) {
            list.add(Objects.requireNonNull(item));
        }
        // Mutators such as add or set on the returned list throw UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }
}
