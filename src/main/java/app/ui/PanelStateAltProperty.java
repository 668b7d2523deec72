/*
 * Property reference whose get reads the panelState field of a BulletinInputState, with the same
 * owner, name and signature as PanelStateProperty2.
 */
package app.ui;

public final class PanelStateAltProperty extends PropertyReference {
    public static final PanelStateAltProperty INSTANCE = new PanelStateAltProperty();

    public PanelStateAltProperty() {
        super(BulletinInputState.class, "panelState", "getPanelState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPanelState;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((BulletinInputState) state).panelState;
    }
}
