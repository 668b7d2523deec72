/*
 * Exposes the permissionFailed flag of a VibeDetailListState as a property reference, with a
 * shared static INSTANCE.
 */
package app.ui;

/**
 * Property reference for [VibeDetailListState.permissionFailed].
 */
public final class PermissionFailedProperty extends PropertyReference {

    public static final PermissionFailedProperty INSTANCE = new PermissionFailedProperty();

    public PermissionFailedProperty() {
        super(VibeDetailListState.class, "permissionFailed", "getPermissionFailed()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The boolean field is boxed on return, and the receiver must be a VibeDetailListState for
        // the cast to succeed.
        return ((VibeDetailListState) receiver).permissionFailed;
    }
}
