/*
 * Wraps two values, in argument order, in a read-only list, and fails fast with
 * NullPointerException if either is null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Two-entry unmodifiable list; null entries are rejected. */
public final class ImmutableList2 {

    public static List of(Object a, Object b) {
        Object[] items = {a, b};
        List<Object> list = new ArrayList<>(2);
        for (Object item : items) {
            // A null in the second slot still throws after the first entry was added, but the
            // local list is then discarded.
            list.add(Objects.requireNonNull(item));
        }
        return Collections.unmodifiableList(list);
    }
}
