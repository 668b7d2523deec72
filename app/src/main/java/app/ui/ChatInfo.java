package app.ui;

/**
 * The session of one single chat.
 */
public class ChatInfo {
}
