/*
 * Singleton property reference to BulletinInputState.panelState; get casts its argument, so
 * passing any other type throws ClassCastException and null throws NullPointerException.
 */
package app.ui;

public final class PanelStateInputReference extends PropertyAccessorReference {
    public static final PanelStateInputReference INSTANCE = new PanelStateInputReference();

    public PanelStateInputReference() {
        super(BulletinInputState.class, "panelState", "getPanelState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).panelState;
    }
}
