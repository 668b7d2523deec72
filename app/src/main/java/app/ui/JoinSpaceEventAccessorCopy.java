/*
 * Kotlin property reference singleton for FeedResponseMapper.eventJoinSpace, letting callers
 * select that field as a value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class JoinSpaceEventAccessorCopy extends PropertyReference1Impl {
    public static final JoinSpaceEventAccessorCopy INSTANCE = new JoinSpaceEventAccessorCopy();

    public JoinSpaceEventAccessorCopy() {
        super(FeedResponseMapper.class, "eventJoinSpace", "getEventJoinSpace()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast and the field returned directly; any other type throws
        // ClassCastException.
        return ((FeedResponseMapper) obj).eventJoinSpace;
    }
}
