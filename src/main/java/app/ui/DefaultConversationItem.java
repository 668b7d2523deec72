/*
 * Singleton typed item carrying read-status info, with no members of its own.
 */
package app.ui;

public final class DefaultConversationItem extends TypedItem2<ChatListReadStatusInfo> {
    public static final DefaultConversationItem INSTANCE = new DefaultConversationItem();
}
