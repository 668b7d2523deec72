/*
 * Singleton property reference that names the eventDetailFetched getter of SpaceStateBuilder and
 * reads that field from a given state object.
 */
package app.ui;

import X._18oh;

public final class EventDetailFetchedAccessor extends _18oh {
    public static final EventDetailFetchedAccessor INSTANCE = new EventDetailFetchedAccessor();

    public EventDetailFetchedAccessor() {
        super(SpaceStateBuilder.class, "eventDetailFetched", "getEventDetailFetched()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any object that is not a SpaceStateBuilder.
        return ((SpaceStateBuilder) obj).eventDetailFetched;
    }
}
