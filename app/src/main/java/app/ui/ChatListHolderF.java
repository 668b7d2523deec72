/*
 * Empty final class without members, state or any behaviour.
 */
package app.ui;

public final class ChatListHolderF {
}
