package app.ui;

import java.util.List;

/**
 * Null-tolerant list checks, so callers need no separate null test.
 */
public final class ListUtils11 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns {@code true} if the list is null or empty, {@code false} otherwise.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
