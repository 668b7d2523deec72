/*
 * Singleton property reference reading panelState from a BulletinInputState, matching
 * PanelStateInputReference; arguments of another type fail the cast.
 */
package app.ui;

public final class PanelStateReference extends PropertyAccessorReference {
    public static final PanelStateReference INSTANCE = new PanelStateReference();

    public PanelStateReference() {
        super(BulletinInputState.class, "panelState", "getPanelState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BulletinInputState) obj).panelState;
    }
}
