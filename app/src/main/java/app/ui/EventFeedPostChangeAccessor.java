/*
 * Lets callers read the eventFeedPostChange field through the Kotlin property reference interface,
 * using one shared instance created at class load.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for FeedResponseMapper.eventFeedPostChange.
 */
public final class EventFeedPostChangeAccessor extends PropertyReference1Impl {
    public static final EventFeedPostChangeAccessor INSTANCE = new EventFeedPostChangeAccessor();

    public EventFeedPostChangeAccessor() {
        // The name and signature are reflection metadata only; the value itself is read by get
        // below, not through them.
        super(FeedResponseMapper.class, "eventFeedPostChange", "getEventFeedPostChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casting fails with ClassCastException for any other receiver type.
        return ((FeedResponseMapper) obj).eventFeedPostChange;
    }
}
