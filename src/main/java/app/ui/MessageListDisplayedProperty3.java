/*
 * Property reference singleton for the messageListDisplayed list of MessageListVmState. Passing
 * any other receiver type to get throws ClassCastException.
 */
package app.ui;

public final class MessageListDisplayedProperty3 extends PropertyReference {

    public static final MessageListDisplayedProperty3 INSTANCE = new MessageListDisplayedProperty3();

    public MessageListDisplayedProperty3() {
        super(MessageListVmState.class, "messageListDisplayed", "getMessageListDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageListVmState) obj).messageListDisplayed;
    }
}
