/*
 * Singleton property reference for layoutCameraPreviewVisibilityEvent on CameraLayoutGridStates;
 * the name and getter descriptor given to super describe the property, while get reads the field
 * itself.
 */
package app.ui;

public final class LayoutCameraPreviewVisibilityEventProperty extends PropertyReferenceBase {
    public static final LayoutCameraPreviewVisibilityEventProperty INSTANCE = new LayoutCameraPreviewVisibilityEventProperty();

    public LayoutCameraPreviewVisibilityEventProperty() {
        super(CameraLayoutGridStates.class, "layoutCameraPreviewVisibilityEvent",
                "getLayoutCameraPreviewVisibilityEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is cast to CameraLayoutGridStates, so any other type throws
        // ClassCastException.
        return ((CameraLayoutGridStates) receiver).layoutCameraPreviewVisibilityEvent;
    }
}
