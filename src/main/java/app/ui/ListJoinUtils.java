/*
 * Joins items with commas and returns an empty string for a null or empty list.
 */
package app.ui;

import java.util.List;

public final class ListJoinUtils {
    public static String joinList(List list) {
        return (list == null || list.isEmpty()) ? "" : ListUtils10.joinToString(list, ",", null, null, null, 62);
    }
}
