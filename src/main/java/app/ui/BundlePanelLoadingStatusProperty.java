/*
 * Property reference whose owner is PdpBodyState, reading its int loadingStatus field; INSTANCE is
 * the shared instance.
 */
package app.ui;

public final class BundlePanelLoadingStatusProperty extends PropertyRef {
    public static final BundlePanelLoadingStatusProperty INSTANCE = new BundlePanelLoadingStatusProperty();

    @Override
    public final Object get(Object obj) {
        // The int field is autoboxed to Integer for the Object return.
        return ((PdpBodyState) obj).loadingStatus;
    }

    public BundlePanelLoadingStatusProperty() {
        super(PdpBodyState.class, "loadingStatus", "getLoadingStatus()I", 0);
    }
}
