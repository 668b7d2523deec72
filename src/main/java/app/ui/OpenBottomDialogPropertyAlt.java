/*
 * A property reference to BottomDialogHolder's boolean openBottomDialog; the property name matches
 * OpenBottomDialogProperty but the owner class differs.
 */
package app.ui;

public final class OpenBottomDialogPropertyAlt extends PropertyReference1Impl {
    public static final OpenBottomDialogPropertyAlt INSTANCE = new OpenBottomDialogPropertyAlt();

    public OpenBottomDialogPropertyAlt() {
        super(BottomDialogHolder.class, "openBottomDialog", "getOpenBottomDialog()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts to BottomDialogHolder, so passing a MixVideosState throws ClassCastException.
        return ((BottomDialogHolder) obj).openBottomDialog;
    }
}
