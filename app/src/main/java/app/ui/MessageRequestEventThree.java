/*
 * Singleton MessageRequestEvent whose INSTANCE the static initializer builds once, when the class
 * loads.
 */
package app.ui;

public final class MessageRequestEventThree extends MessageRequestEvent {
   public static final MessageRequestEventThree INSTANCE;

   static {
      MessageRequestEventThree instance = new MessageRequestEventThree();
      INSTANCE = instance;
   }
}
