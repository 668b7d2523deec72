/*
 * Singleton TypedItem2 over ChatListTypingInfo; DefaultItemsFactory wraps it in a list.
 */
package app.ui;

public final class DefaultArchiveItem extends TypedItem2<ChatListTypingInfo> {
    public static final DefaultArchiveItem INSTANCE = new DefaultArchiveItem();
}
