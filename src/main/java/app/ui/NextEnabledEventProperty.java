/*
 * Property reference whose get returns the nextEnabledEvent field of a VideoTemplateSlotStates,
 * shared through INSTANCE.
 */
package app.ui;

public final class NextEnabledEventProperty extends PropertyReference {
    public static final NextEnabledEventProperty INSTANCE = new NextEnabledEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast means that any other argument type throws ClassCastException.
        return ((VideoTemplateSlotStates) obj).nextEnabledEvent;
    }

    public NextEnabledEventProperty() {
        super(VideoTemplateSlotStates.class, "nextEnabledEvent", "getNextEnabledEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
