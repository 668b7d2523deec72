/*
 * Singleton Kotlin property reference for eventFetchPollDetailSuc on EmotePollDetailState. get
 * casts its argument and returns that field, and it throws ClassCastException for any other type.
 */
package app.ui;

public final class EventFetchPollDetailSucProperty extends PropertyReferenceBase {
    public static final EventFetchPollDetailSucProperty INSTANCE = new EventFetchPollDetailSucProperty();

    @Override
    public final Object get(Object obj) {
        return ((EmotePollDetailState) obj).eventFetchPollDetailSuc;
    }

    public EventFetchPollDetailSucProperty() {
        super(EmotePollDetailState.class, "eventFetchPollDetailSuc", "getEventFetchPollDetailSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
