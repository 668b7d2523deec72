/*
 * Kotlin property reference to GroupChatNoticeState.joinRequestCount, shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class JoinRequestCountAccessor extends PropertyReference1Impl {
    public static final JoinRequestCountAccessor INSTANCE = new JoinRequestCountAccessor();
    
    public JoinRequestCountAccessor() {
        super(GroupChatNoticeState.class, "joinRequestCount", "getJoinRequestCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((GroupChatNoticeState) obj).joinRequestCount);
    }
}
