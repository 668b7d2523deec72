/*
 * Lets callers select the eventFeedPostChange field of DetailResponseMapper as a value through one
 * PropertyReference singleton created at class load.
 */
package app.ui;

/**
 * Property reference for DetailResponseMapper.eventFeedPostChange.
 */
public final class DetailEventFeedPostChangeAccessor extends PropertyReference {
    public static final DetailEventFeedPostChangeAccessor INSTANCE = new DetailEventFeedPostChangeAccessor();

    public DetailEventFeedPostChangeAccessor() {
        // The signature records that the getter returns an AssemEvent.
        super(DetailResponseMapper.class, "eventFeedPostChange", "getEventFeedPostChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field straight from the cast receiver; other types throw ClassCastException.
        return ((DetailResponseMapper) obj).eventFeedPostChange;
    }
}
