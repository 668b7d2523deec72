/*
 * Kotlin property reference singleton for FeedResponseMapper.eventExitSpace, letting code pass the
 * field around as a value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExitSpaceEventAccessor extends PropertyReference1Impl {
    public static final ExitSpaceEventAccessor INSTANCE = new ExitSpaceEventAccessor();

    public ExitSpaceEventAccessor() {
        super(FeedResponseMapper.class, "eventExitSpace", "getEventExitSpace()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object mapper) {
        // The receiver is cast and the field read directly; a wrong type throws
        // ClassCastException.
        return ((FeedResponseMapper) mapper).eventExitSpace;
    }
}
