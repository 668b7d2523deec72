/*
 * Singleton Kotlin property reference for eventDetailStyleConfigUpdate on EmotePollDetailState.
 * get casts its argument and returns that field, and it throws ClassCastException for any other
 * type.
 */
package app.ui;

public final class EventDetailStyleConfigUpdateProperty extends PropertyReferenceBase {
    public static final EventDetailStyleConfigUpdateProperty INSTANCE = new EventDetailStyleConfigUpdateProperty();

    @Override
    public final Object get(Object obj) {
        return ((EmotePollDetailState) obj).eventDetailStyleConfigUpdate;
    }

    public EventDetailStyleConfigUpdateProperty() {
        super(EmotePollDetailState.class, "eventDetailStyleConfigUpdate", "getEventDetailStyleConfigUpdate()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
