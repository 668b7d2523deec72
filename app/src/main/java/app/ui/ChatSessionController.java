/*
 * Contract for resetting a chat session, refreshing it from two strings, and binding it to a
 * message.
 */
package app.ui;

public interface ChatSessionController {
   void reset();

   void refreshSession(String first, String second);

   void bindSession(ChatMessage message);
}
