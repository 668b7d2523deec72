/*
 * Property reference whose get returns the initTemplateEvent field of a VideoTemplateSlotStates,
 * shared through INSTANCE.
 */
package app.ui;

public final class InitTemplateEventProperty extends PropertyReference {
    public static final InitTemplateEventProperty INSTANCE = new InitTemplateEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast means that any other argument type throws ClassCastException.
        return ((VideoTemplateSlotStates) obj).initTemplateEvent;
    }

    public InitTemplateEventProperty() {
        super(VideoTemplateSlotStates.class, "initTemplateEvent", "getInitTemplateEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
