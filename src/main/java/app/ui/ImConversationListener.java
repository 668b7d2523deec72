/*
 * Callback for conversation events, carrying a string, an int, an optional Integer and a message
 * status.
 */
package app.ui;

public interface ImConversationListener {
    void onConversationEvent(String str, int i, Integer num, ImMessageStatus imMessageStatus);
}
