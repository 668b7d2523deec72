/*
 * Empty final class; AiChatRoomComponent keeps one shared instance of it in its NO_OP field.
 */
package app.ui;

public final class AiChatNoOpHolder {}
