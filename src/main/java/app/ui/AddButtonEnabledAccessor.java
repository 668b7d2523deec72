/*
 * Singleton property reference that reads addButtonEnabled from a PaidContentCollectionListState.
 * The constructor records the owner class, the property name and the getter signature, and get
 * casts its argument to that state type.
 */
package app.ui;

public final class AddButtonEnabledAccessor extends PropertyReference2 {
    public static final AddButtonEnabledAccessor INSTANCE;

    static {
        AddButtonEnabledAccessor accessor = new AddButtonEnabledAccessor();
        INSTANCE = accessor;
    }

    public AddButtonEnabledAccessor() {
        super(PaidContentCollectionListState.class, "addButtonEnabled", "getAddButtonEnabled()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PaidContentCollectionListState) obj).addButtonEnabled;
    }
}
