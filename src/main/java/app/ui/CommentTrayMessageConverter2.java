/*
 * Contract for turning one chat message type into a ChatMessage3.
 */
package app.ui;

public interface CommentTrayMessageConverter2<MESSAGE extends ChatMessage2> {
   ChatMessage3 toTray(MESSAGE message);
}
