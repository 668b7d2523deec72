/*
 * Singleton property reference whose get casts to MessageListVmState and returns its
 * messageListDisplayed list, as the signature passed up declares.
 */
package app.ui;

public final class MessageListDisplayedProperty2 extends PropertyReference {

    public static final MessageListDisplayedProperty2 INSTANCE = new MessageListDisplayedProperty2();

    public MessageListDisplayedProperty2() {
        super(MessageListVmState.class, "messageListDisplayed", "getMessageListDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageListVmState) obj).messageListDisplayed;
    }
}
