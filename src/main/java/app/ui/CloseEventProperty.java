/*
 * A single shared property reference that reads closeEvent from a CampusFlowState passed to get.
 */
package app.ui;

public final class CloseEventProperty extends PropertyReference {
    public static final CloseEventProperty INSTANCE = new CloseEventProperty();

    public CloseEventProperty() {
        super(CampusFlowState.class, "closeEvent",
                "getCloseEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).closeEvent;
    }
}
