/*
 * Property reference to the event field of SessionState2, letting observers select that field by
 * reference.
 */
package app.ui;

public final class EventProperty2 extends StatePropertyReference {
    public static final EventProperty2 INSTANCE = new EventProperty2();

    @Override
    public final Object get(Object obj) {
        return ((SessionState2) obj).event;
    }

    public EventProperty2() {
        super(SessionState2.class, "event", "getEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
