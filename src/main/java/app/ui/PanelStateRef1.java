/*
 * Kotlin property reference to BulletinInputState.panelState, built on PropertyReference and held
 * in INSTANCE.
 */
package app.ui;

public final class PanelStateRef1 extends PropertyReference {
    public static final PanelStateRef1 INSTANCE = new PanelStateRef1();

    public PanelStateRef1() {
        super(BulletinInputState.class, "panelState", "getPanelState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).panelState;
    }
}
