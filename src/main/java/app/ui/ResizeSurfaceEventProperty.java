/*
 * Singleton property reference for resizeSurfaceEvent on CameraLayoutGridStates; get reads that
 * field straight from the receiver.
 */
package app.ui;

public final class ResizeSurfaceEventProperty extends PropertyReferenceBase {
    public static final ResizeSurfaceEventProperty INSTANCE = new ResizeSurfaceEventProperty();

    public ResizeSurfaceEventProperty() {
        super(CameraLayoutGridStates.class, "resizeSurfaceEvent",
                "getResizeSurfaceEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((CameraLayoutGridStates) receiver).resizeSurfaceEvent;
    }
}
