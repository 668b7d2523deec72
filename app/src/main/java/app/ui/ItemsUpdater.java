/*
 * Contract for pushing a new list of diff items into a list.
 */
package app.ui;

import java.util.List;

public interface ItemsUpdater {
    void updateItems(List<? extends DiffItem2> items);
}
