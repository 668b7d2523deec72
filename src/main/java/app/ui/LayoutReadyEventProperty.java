/*
 * Singleton property reference for layoutReadyEvent on CameraLayoutGridStates; get reads that
 * field straight from the receiver.
 */
package app.ui;

public final class LayoutReadyEventProperty extends PropertyReferenceBase {
    public static final LayoutReadyEventProperty INSTANCE = new LayoutReadyEventProperty();

    public LayoutReadyEventProperty() {
        super(CameraLayoutGridStates.class, "layoutReadyEvent", "getLayoutReadyEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((CameraLayoutGridStates) receiver).layoutReadyEvent;
    }
}
