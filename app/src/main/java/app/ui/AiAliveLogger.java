/*
 * Singleton log tag named "AIAlive", passing EditLogTag.INSTANCE to its base.
 */
package app.ui;

public final class AiAliveLogger extends LogTag12 {
   public static final AiAliveLogger INSTANCE = new AiAliveLogger();

   public AiAliveLogger() {
      super("AIAlive", EditLogTag.INSTANCE);
   }
}
