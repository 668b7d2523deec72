/*
 * Singleton property reference for removeMediaPlayerCenterViewFromGridEvent on
 * CameraLayoutGridStates; the name and getter descriptor given to super describe the property,
 * while get reads the field itself.
 */
package app.ui;

public final class RemoveMediaPlayerCenterViewFromGridEventProperty extends PropertyReferenceBase {
    public static final RemoveMediaPlayerCenterViewFromGridEventProperty INSTANCE = new RemoveMediaPlayerCenterViewFromGridEventProperty();

    public RemoveMediaPlayerCenterViewFromGridEventProperty() {
        super(CameraLayoutGridStates.class, "removeMediaPlayerCenterViewFromGridEvent",
                "getRemoveMediaPlayerCenterViewFromGridEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is cast to CameraLayoutGridStates, so any other type throws
        // ClassCastException.
        return ((CameraLayoutGridStates) receiver).removeMediaPlayerCenterViewFromGridEvent;
    }
}
