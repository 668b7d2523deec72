/*
 * Property reference whose get returns the panelState field of a BulletinInputState; passing any
 * other object fails the cast with ClassCastException.
 */
package app.ui;

public final class PanelStateProperty2 extends PropertyReference {
    public static final PanelStateProperty2 INSTANCE = new PanelStateProperty2();

    public PanelStateProperty2() {
        super(BulletinInputState.class, "panelState", "getPanelState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPanelState;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((BulletinInputState) state).panelState;
    }
}
