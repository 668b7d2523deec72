/*
 * Singleton property reference whose get returns the int panelHeight of a RepostInteractState,
 * boxed as an Object.
 */
package app.ui;

public final class PanelHeightProperty extends PropertyReference {
    public static final PanelHeightProperty INSTANCE = new PanelHeightProperty();

    public PanelHeightProperty() {
        super(RepostInteractState.class, "panelHeight", "getPanelHeight()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RepostInteractState) obj).panelHeight;
    }
}
