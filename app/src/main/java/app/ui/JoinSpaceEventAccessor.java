/*
 * Exposes the eventJoinSpace field of FeedResponseMapper as a Kotlin property reference, reached
 * through a singleton created at class load.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for FeedResponseMapper.eventJoinSpace.
 */
public final class JoinSpaceEventAccessor extends PropertyReference1Impl {
    public static final JoinSpaceEventAccessor INSTANCE = new JoinSpaceEventAccessor();

    public JoinSpaceEventAccessor() {
        // Name and signature are metadata for reflection; get reads the field itself.
        super(FeedResponseMapper.class, "eventJoinSpace", "getEventJoinSpace()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if the receiver is not a FeedResponseMapper.
        return ((FeedResponseMapper) obj).eventJoinSpace;
    }
}
