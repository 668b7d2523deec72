/*
 * Singleton property reference reading the autoRetouchUIStatus UI event of a RetouchPanelStates;
 * get casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class AutoRetouchUIStatusProperty extends PropertyReference {
    public static final AutoRetouchUIStatusProperty INSTANCE = new AutoRetouchUIStatusProperty();

    public AutoRetouchUIStatusProperty() {
        super(RetouchPanelStates.class, "autoRetouchUIStatus", "getAutoRetouchUIStatus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).autoRetouchUIStatus;
    }
}
