/*
 * Wraps FeedResponseMapper.eventExitSpace as a one-receiver Kotlin property reference that callers
 * share through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExitSpaceEventAccessorCopy extends PropertyReference1Impl {
    public static final ExitSpaceEventAccessorCopy INSTANCE = new ExitSpaceEventAccessorCopy();

    public ExitSpaceEventAccessorCopy() {
        super(FeedResponseMapper.class, "eventExitSpace", "getEventExitSpace()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field straight from the cast receiver; no getter call is made.
        return ((FeedResponseMapper) obj).eventExitSpace;
    }
}
