/*
 * Singleton key typed to MessageListOwnerParams; MessageListViewModelFactory uses it to read its
 * creation extras.
 */
package app.ui;

public final class MessageListOperatorSupplier implements TypedKey<MessageListOwnerParams> {
    public static final MessageListOperatorSupplier INSTANCE = new MessageListOperatorSupplier();
}
