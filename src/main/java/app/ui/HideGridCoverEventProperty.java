/*
 * Singleton property reference for hideGridCoverEvent on CameraLayoutGridStates; get reads that
 * field straight from the receiver.
 */
package app.ui;

public final class HideGridCoverEventProperty extends PropertyReferenceBase {
    public static final HideGridCoverEventProperty INSTANCE = new HideGridCoverEventProperty();

    public HideGridCoverEventProperty() {
        super(CameraLayoutGridStates.class, "hideGridCoverEvent", "getHideGridCoverEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((CameraLayoutGridStates) receiver).hideGridCoverEvent;
    }
}
