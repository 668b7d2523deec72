package app.ui;

import java.util.List;

public final class ListUtils {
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
}
