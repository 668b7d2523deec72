/*
 * Pairs a fixed key with a replaceable item list that starts as the shared empty list.
 */
package app.ui;

import java.util.List;

public final class KeyedItems {
    public final String key;
    public List<? extends ScheduleItem> items;
    public KeyedItems(String key) {
        this.key = key;
        this.items = EmptyListSingleton.INSTANCE;
    }
}
