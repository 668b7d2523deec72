package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MessageListDisplayedAccessor extends PropertyReference1Impl {
    public static final MessageListDisplayedAccessor INSTANCE;

    static {
        INSTANCE = new MessageListDisplayedAccessor();
    }

    public MessageListDisplayedAccessor() {
        super(MessageListVmState.class, "messageListDisplayed", "getMessageListDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object state) {
        // A non-MessageListVmState argument fails the cast with ClassCastException.
        return ((MessageListVmState) state).getMessageListDisplayed();
    }
}
