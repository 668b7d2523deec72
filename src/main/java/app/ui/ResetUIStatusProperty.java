/*
 * Singleton property reference reading the resetUIStatus UI event of a RetouchPanelStates,
 * identified by its name and JVM getter signature.
 */
package app.ui;

public final class ResetUIStatusProperty extends PropertyReference {
    public static final ResetUIStatusProperty INSTANCE = new ResetUIStatusProperty();

    public ResetUIStatusProperty() {
        super(RetouchPanelStates.class, "resetUIStatus", "getResetUIStatus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).resetUIStatus;
    }
}
