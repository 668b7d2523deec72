/*
 * Kotlin property reference to the hasMoreMessages flag of MessageListVmState; get casts its
 * argument to that state and returns the field boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HasMoreMessagesGetter extends PropertyReference1Impl {
    public static final HasMoreMessagesGetter INSTANCE;

    public HasMoreMessagesGetter() {
        super(MessageListVmState.class, "hasMoreMessages", "getHasMoreMessages()Z", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MessageListVmState) o).hasMoreMessages;
    }

    static {
        INSTANCE = new HasMoreMessagesGetter();
    }
}
