/*
 * Singleton property reference that reads the int autoRetouchProgress of a RetouchPanelStates and
 * returns it boxed, described by its name and JVM getter signature.
 */
package app.ui;

public final class AutoRetouchProgressProperty extends PropertyReference {
    public static final AutoRetouchProgressProperty INSTANCE = new AutoRetouchProgressProperty();

    public AutoRetouchProgressProperty() {
        super(RetouchPanelStates.class, "autoRetouchProgress", "getAutoRetouchProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).autoRetouchProgress;
    }
}
