/*
 * Property reference singleton that reads messageListDisplayed from a MessageListVmState. The name
 * and signature given to super match that list field.
 */
package app.ui;

public final class MessageListDisplayedProperty extends PropertyReference {

    public static final MessageListDisplayedProperty INSTANCE = new MessageListDisplayedProperty();

    public MessageListDisplayedProperty() {
        super(MessageListVmState.class, "messageListDisplayed", "getMessageListDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageListVmState) obj).messageListDisplayed;
    }
}
