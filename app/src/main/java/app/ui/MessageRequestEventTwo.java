/*
 * Singleton MessageRequestEvent; the static initializer creates INSTANCE once, on first class
 * load.
 */
package app.ui;

public final class MessageRequestEventTwo extends MessageRequestEvent {
   public static final MessageRequestEventTwo INSTANCE;

   static {
      MessageRequestEventTwo instance = new MessageRequestEventTwo();
      INSTANCE = instance;
   }
}
