/*
 * Read-only property reference to KeyboardState's panelType field, shared as one singleton. Its
 * get method casts the receiver, so any other type throws.
 */
package app.ui;

public final class PanelTypeProperty extends PropertyReference {
    public static final PanelTypeProperty INSTANCE = new PanelTypeProperty();

    public PanelTypeProperty() {
        super(KeyboardState.class, "panelType", "getPanelType()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/PanelType;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((KeyboardState) receiver).panelType;
    }
}
