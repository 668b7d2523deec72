/*
 * Holds a mutable list of ItemEntry2 entries that starts empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemList5 {
    public final List<ItemEntry2> items = new ArrayList<>();
}
