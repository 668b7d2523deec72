/*
 * Property reference reading the list field of a GroupNotifyState; get casts its argument, and
 * INSTANCE is shared.
 */
package app.ui;

public final class ListProperty extends PropertyReference {
    public static final ListProperty INSTANCE = new ListProperty();

    @Override
    public final Object get(Object obj) {
        return ((GroupNotifyState) obj).list;
    }

    public ListProperty() {
        super(GroupNotifyState.class, "list", "getList()Ljava/util/List;", 0);
    }
}
