/*
 * Property reference singleton for the messageItemsDisplayed list of MessageListVmState. Passing
 * any other receiver type to get throws ClassCastException.
 */
package app.ui;

public final class MessageItemsDisplayedProperty3 extends PropertyReference {

    public static final MessageItemsDisplayedProperty3 INSTANCE = new MessageItemsDisplayedProperty3();

    public MessageItemsDisplayedProperty3() {
        super(MessageListVmState.class, "messageItemsDisplayed", "getMessageItemsDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageListVmState) obj).messageItemsDisplayed;
    }
}
