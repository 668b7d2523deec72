/*
 * A static, process-wide holder for a list of item records, which stays null until it is assigned.
 */
package app.ui;

import java.util.List;

public final class CachedItem {
    public static List<ItemRecord> items;
}
