/*
 * One shared TypedItem instance whose type parameter is ChatListActivityStatusInfo.
 */
package app.ui;

public final class KeyItem extends TypedItem<ChatListActivityStatusInfo> {
    public static final KeyItem INSTANCE = new KeyItem();
}
