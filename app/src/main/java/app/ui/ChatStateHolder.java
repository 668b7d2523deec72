/*
 * Memberless marker object that AiChatRoomViewModel creates lazily, one per instance.
 */
package app.ui;

public final class ChatStateHolder {
}
