/*
 * Property reference whose get returns the marginEvent field of a VideoTemplateSlotStates, shared
 * through INSTANCE.
 */
package app.ui;

public final class MarginEventProperty extends PropertyReference {
    public static final MarginEventProperty INSTANCE = new MarginEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast means that any other argument type throws ClassCastException.
        return ((VideoTemplateSlotStates) obj).marginEvent;
    }

    public MarginEventProperty() {
        super(VideoTemplateSlotStates.class, "marginEvent", "getMarginEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
