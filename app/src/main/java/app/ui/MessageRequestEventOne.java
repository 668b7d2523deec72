/*
 * Singleton MessageRequestEvent whose INSTANCE the static initializer creates once, at class load.
 */
package app.ui;

public final class MessageRequestEventOne extends MessageRequestEvent {
   public static final MessageRequestEventOne INSTANCE;

   static {
      MessageRequestEventOne instance = new MessageRequestEventOne();
      INSTANCE = instance;
   }
}
