/*
 * Singleton property reference reading the isAutoLoadingVisible flag of a RetouchPanelStates; get
 * returns the flag boxed and needs a RetouchPanelStates argument.
 */
package app.ui;

public final class AutoLoadingVisibleProperty extends PropertyReference {
    public static final AutoLoadingVisibleProperty INSTANCE = new AutoLoadingVisibleProperty();

    public AutoLoadingVisibleProperty() {
        super(RetouchPanelStates.class, "isAutoLoadingVisible", "isAutoLoadingVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).isAutoLoadingVisible;
    }
}
