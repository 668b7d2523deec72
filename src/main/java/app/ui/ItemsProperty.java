/*
 * Property reference for ListState8's items list. get casts its argument to ListState8 and returns
 * that field.
 */
package app.ui;

public final class ItemsProperty extends PropertyReference {
    public static final ItemsProperty INSTANCE = new ItemsProperty();

    public ItemsProperty() {
        super(ListState8.class, "items", "getItems()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState8) obj).items;
    }
}
