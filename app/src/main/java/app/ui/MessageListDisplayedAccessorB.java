package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MessageListDisplayedAccessorB extends PropertyReference1Impl {
    public static final MessageListDisplayedAccessorB INSTANCE;

    static {
        INSTANCE = new MessageListDisplayedAccessorB();
    }

    public MessageListDisplayedAccessorB() {
        super(MessageListVmState.class, "messageListDisplayed", "getMessageListDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        // A non-MessageListVmState argument fails the cast with ClassCastException.
        return ((MessageListVmState) obj).getMessageListDisplayed();
    }
}
