/*
 * A property reference to MixVideosState's boolean openBottomDialog, shared through INSTANCE.
 */
package app.ui;

public final class OpenBottomDialogProperty extends PropertyReference1Impl {
    public static final OpenBottomDialogProperty INSTANCE = new OpenBottomDialogProperty();

    public OpenBottomDialogProperty() {
        super(MixVideosState.class, "openBottomDialog", "getOpenBottomDialog()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The boolean field is boxed on return, because get returns Object.
        return ((MixVideosState) obj).openBottomDialog;
    }
}
