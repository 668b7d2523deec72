/*
 * Kotlin property reference held as a singleton, whose get reads the panelType field of a
 * KeyboardState3.
 */
package app.ui;

public final class PanelTypeRef extends PropertyReference {
    public static final PanelTypeRef INSTANCE = new PanelTypeRef();
    public PanelTypeRef() { super(KeyboardState3.class, "panelType", "getPanelType()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/PanelType;", 0); }
    /**
     * The argument is cast, so any object that is not a KeyboardState3 throws ClassCastException.
     */
    @Override public Object get(Object o) { return ((KeyboardState3) o).panelType; }
}
