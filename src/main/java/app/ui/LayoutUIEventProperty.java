/*
 * Singleton property reference that reads layoutUIEvent from a CameraPlayerDataState; get casts
 * its receiver, so other types throw ClassCastException.
 */
package app.ui;

public final class LayoutUIEventProperty extends PropertyReference {

    public static final LayoutUIEventProperty INSTANCE = new LayoutUIEventProperty();

    public LayoutUIEventProperty() {
        super(CameraPlayerDataState.class, "layoutUIEvent", "getLayoutUIEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CameraPlayerDataState) receiver).layoutUIEvent;
    }
}
