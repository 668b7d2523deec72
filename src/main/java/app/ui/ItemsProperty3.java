/*
 * Property reference that also names ListState8's items. get casts the argument to ListState8 and
 * returns its items.
 */
package app.ui;

public final class ItemsProperty3 extends PropertyReference {
    public static final ItemsProperty3 INSTANCE = new ItemsProperty3();

    public ItemsProperty3() {
        super(ListState8.class, "items", "getItems()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState8) obj).items;
    }
}
