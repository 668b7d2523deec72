/*
 * Abstract base class that keeps the item list passed to its constructor.
 */
package app.ui;

import java.util.List;

public abstract class ItemListHolder4<T extends NamedKey3> {
    public final List<T> items;
    public ItemListHolder4(List list) {
        super();
        this.items = list;
    }
}
