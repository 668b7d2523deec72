/*
 * Singleton property reference that reads the panelState field from a BulletinInputState.
 */
package app.ui;

public final class PanelStateRef2 extends PropertyReference {
    public static final PanelStateRef2 INSTANCE = new PanelStateRef2();

    public PanelStateRef2() {
        super(BulletinInputState.class, "panelState", "getPanelState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).panelState;
    }
}
