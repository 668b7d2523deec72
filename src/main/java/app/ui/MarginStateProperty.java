/*
 * Property reference whose get returns the marginState field of a TextToImageCameraStates, shared
 * through INSTANCE.
 */
package app.ui;

public final class MarginStateProperty extends PropertyReference {
    public static final MarginStateProperty INSTANCE = new MarginStateProperty();

    @Override
    public final Object get(Object obj) {
        // The cast means that any other argument type throws ClassCastException.
        return ((TextToImageCameraStates) obj).marginState;
    }

    public MarginStateProperty() {
        super(TextToImageCameraStates.class, "marginState", "getMarginState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
