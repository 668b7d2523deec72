/*
 * Property reference to displayUnblockToast on SingleDetailState; get returns the field's object
 * as it is.
 */
package app.ui;

public final class DisplayUnblockToastProperty extends PropertyReference {
    public static final DisplayUnblockToastProperty INSTANCE = new DisplayUnblockToastProperty();

    public DisplayUnblockToastProperty() {
        super(
            SingleDetailState.class,
            "displayUnblockToast",
            "getDisplayUnblockToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
            0
        );
    }

    @Override
    public final Object get(Object receiver) {
        // No boxing is needed because the field already holds an object; a receiver of another
        // type fails the cast.
        return ((SingleDetailState) receiver).displayUnblockToast;
    }
}
