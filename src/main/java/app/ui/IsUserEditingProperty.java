/*
 * Singleton property reference for ViewState.isUserEditing, whose getter is named isUserEditing;
 * get returns the flag boxed as a Boolean.
 */
package app.ui;

public final class IsUserEditingProperty extends PropertyReference {
    public static final IsUserEditingProperty INSTANCE = new IsUserEditingProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isUserEditing;
    }

    public IsUserEditingProperty() {
        super(ViewState.class, "isUserEditing", "isUserEditing()Z", 0);
    }
}
