/*
 * Singleton property reference for removeViewFromGridEvent on CameraLayoutGridStates; get reads
 * that field straight from the receiver.
 */
package app.ui;

public final class RemoveViewFromGridEventProperty extends PropertyReferenceBase {
    public static final RemoveViewFromGridEventProperty INSTANCE = new RemoveViewFromGridEventProperty();

    public RemoveViewFromGridEventProperty() {
        super(CameraLayoutGridStates.class, "removeViewFromGridEvent",
                "getRemoveViewFromGridEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((CameraLayoutGridStates) receiver).removeViewFromGridEvent;
    }
}
