/*
 * A concrete conversation key that passes both of its ids to ConversationKeyBase unchanged.
 */
package app.ui;

public final class HashedConversationKey extends ConversationKeyBase {
    public static final int ZERO_ID = 0;

    public HashedConversationKey(String hashedId, String plainId) {
        super(hashedId, plainId);
    }
}
