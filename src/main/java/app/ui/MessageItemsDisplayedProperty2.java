/*
 * Singleton property reference whose get casts to MessageListVmState and returns its
 * messageItemsDisplayed list, as described by the signature passed up.
 */
package app.ui;

public final class MessageItemsDisplayedProperty2 extends PropertyReference {

    public static final MessageItemsDisplayedProperty2 INSTANCE = new MessageItemsDisplayedProperty2();

    public MessageItemsDisplayedProperty2() {
        super(MessageListVmState.class, "messageItemsDisplayed", "getMessageItemsDisplayed()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageListVmState) obj).messageItemsDisplayed;
    }
}
