/*
 * Wraps one value in a read-only list, and fails with NullPointerException before wrapping if that
 * value is null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Single-entry unmodifiable list; a null entry is rejected.
 */
public final class ImmutableList1 {

    public static List of(Object a) {
        Object[] items = {a};
        List<Object> list = new ArrayList<>(1);
        for (Object item : items) {
            // requireNonNull throws before the list is wrapped, so no half-built list escapes.
            list.add(Objects.requireNonNull(item));
        }
        return Collections.unmodifiableList(list);
    }
}
