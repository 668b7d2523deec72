/*
 * Property reference for the items list of ListState8. get casts the argument and reads the items
 * field directly.
 */
package app.ui;

public final class ItemsProperty2 extends PropertyReference {
    public static final ItemsProperty2 INSTANCE = new ItemsProperty2();

    public ItemsProperty2() {
        super(ListState8.class, "items", "getItems()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState8) obj).items;
    }
}
