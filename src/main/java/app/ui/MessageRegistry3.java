package app.ui;

/**
 * Lets a plugin bind a chat message class to its converter.
 */
public interface MessageRegistry3 {
   <MESSAGE extends ChatMessage2> void registerHandler(Class<MESSAGE> messageClass, CommentTrayMessageConverter2<MESSAGE> converter);
}
