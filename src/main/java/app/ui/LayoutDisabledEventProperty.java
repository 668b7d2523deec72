/*
 * Singleton property reference for layoutDisabledEvent on CameraLayoutGridStates; get reads that
 * field straight from the receiver.
 */
package app.ui;

public final class LayoutDisabledEventProperty extends PropertyReferenceBase {
    public static final LayoutDisabledEventProperty INSTANCE = new LayoutDisabledEventProperty();

    public LayoutDisabledEventProperty() {
        super(CameraLayoutGridStates.class, "layoutDisabledEvent", "getLayoutDisabledEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((CameraLayoutGridStates) receiver).layoutDisabledEvent;
    }
}
