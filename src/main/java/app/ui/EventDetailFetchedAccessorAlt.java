/*
 * Singleton property reference naming the eventDetailFetched getter of SpaceStateBuilder,
 * returning that field when applied to a state object.
 */
package app.ui;

import X._18oh;

public final class EventDetailFetchedAccessorAlt extends _18oh {
    public static final EventDetailFetchedAccessorAlt INSTANCE = new EventDetailFetchedAccessorAlt();

    public EventDetailFetchedAccessorAlt() {
        super(SpaceStateBuilder.class, "eventDetailFetched", "getEventDetailFetched()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a SpaceStateBuilder.
        return ((SpaceStateBuilder) obj).eventDetailFetched;
    }
}
