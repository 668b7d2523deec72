/*
 * Reads messageListDisplayed off a MessageListVmState through a singleton property reference whose
 * name and getter signature describe that field.
 */
package app.ui;

public final class MessageListDisplayedProperty4 extends PropertyReference {

    public static final MessageListDisplayedProperty4 INSTANCE = new MessageListDisplayedProperty4();

    public MessageListDisplayedProperty4() {
        super(MessageListVmState.class, "messageListDisplayed", "getMessageListDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageListVmState) obj).messageListDisplayed;
    }
}
