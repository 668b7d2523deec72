/*
 * Property reference to PdpBodyState's mainListUIState, shared through INSTANCE; get casts the
 * receiver and reads that field directly.
 */
package app.ui;

public final class BundlePanelMainListUIStateProperty extends PropertyRef {
    public static final BundlePanelMainListUIStateProperty INSTANCE = new BundlePanelMainListUIStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpBodyState) obj).mainListUIState;
    }

    public BundlePanelMainListUIStateProperty() {
        // The signature records the getter's return type as java.util.List.
        super(PdpBodyState.class, "mainListUIState", "getMainListUIState()Ljava/util/List;", 0);
    }
}
