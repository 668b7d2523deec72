/*
 * Singleton property reference that names addViewToGridEvent on CameraLayoutGridStates and reads
 * that field from a receiver.
 */
package app.ui;

public final class AddViewToGridEventProperty extends PropertyReferenceBase {
    public static final AddViewToGridEventProperty INSTANCE = new AddViewToGridEventProperty();

    public AddViewToGridEventProperty() {
        super(CameraLayoutGridStates.class, "addViewToGridEvent", "getAddViewToGridEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a CameraLayoutGridStates; any other type throws ClassCastException
        // here.
        return ((CameraLayoutGridStates) receiver).addViewToGridEvent;
    }
}
