/*
 * Property reference whose get returns the resetSessionEvent field of an AutoPickPanelState,
 * shared through INSTANCE.
 */
package app.ui;

public final class ResetSessionEventProperty extends PropertyReference {
    public static final ResetSessionEventProperty INSTANCE = new ResetSessionEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast means that any other argument type throws ClassCastException.
        return ((AutoPickPanelState) obj).resetSessionEvent;
    }

    public ResetSessionEventProperty() {
        super(AutoPickPanelState.class, "resetSessionEvent", "getResetSessionEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
