/*
 * Property reference whose get returns the relayoutEvent field of a TextToImageCameraStates,
 * shared through INSTANCE.
 */
package app.ui;

public final class RelayoutEventProperty extends PropertyReference {
    public static final RelayoutEventProperty INSTANCE = new RelayoutEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast means that any other argument type throws ClassCastException.
        return ((TextToImageCameraStates) obj).relayoutEvent;
    }

    public RelayoutEventProperty() {
        super(TextToImageCameraStates.class, "relayoutEvent", "getRelayoutEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
