/*
 * Singleton accessor for TaggedState.event, an AssemEvent by descriptor; get casts its receiver
 * and returns the field.
 */
package app.ui;

public final class EventProperty extends _18oh {
    public static final EventProperty INSTANCE = new EventProperty();
    public EventProperty() {
        super(TaggedState.class, "event", "getEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((TaggedState) instance).event;
    }
}
