/*
 * Singleton property reference for layoutClearedEvent on CameraLayoutGridStates; get reads that
 * field straight from the receiver.
 */
package app.ui;

public final class LayoutClearedEventProperty extends PropertyReferenceBase {
    public static final LayoutClearedEventProperty INSTANCE = new LayoutClearedEventProperty();

    public LayoutClearedEventProperty() {
        super(CameraLayoutGridStates.class, "layoutClearedEvent", "getLayoutClearedEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((CameraLayoutGridStates) receiver).layoutClearedEvent;
    }
}
