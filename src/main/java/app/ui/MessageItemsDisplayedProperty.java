/*
 * Property reference singleton that reads messageItemsDisplayed from a MessageListVmState. The
 * name and signature given to super match that list field.
 */
package app.ui;

public final class MessageItemsDisplayedProperty extends PropertyReference {

    public static final MessageItemsDisplayedProperty INSTANCE = new MessageItemsDisplayedProperty();

    public MessageItemsDisplayedProperty() {
        super(MessageListVmState.class, "messageItemsDisplayed", "getMessageItemsDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageListVmState) obj).messageItemsDisplayed;
    }
}
