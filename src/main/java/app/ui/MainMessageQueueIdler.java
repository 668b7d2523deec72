/*
 * Runs an action once when the main thread's message queue goes idle, caching that queue in a
 * static field on first use.
 */
package app.ui;

import android.os.Looper;
import android.os.MessageQueue;

import kotlin.jvm.functions.Function0;

public final class MainMessageQueueIdler {
   public static MessageQueue mainQueue;

   public static void scheduleWhenIdle(Function0 action) {
      MessageQueue queue = mainQueue;
      if(queue != null) {
         IdleFunctionHandler handler = new IdleFunctionHandler(action);
         // With the flag on, the handler is registered inside an IdleHandlerWrapper instead of
         // directly.
         if(FeatureFlags7.isEnabled()) {
            queue.addIdleHandler(new IdleHandlerWrapper(handler));
            return;
         }

         queue.addIdleHandler(handler);
         return;
      }

      // resolve the main queue once, then schedule again
      mainQueue = Looper.getMainLooper().getQueue();
      Logger14.log(Logger14.INSTANCE, "mMainMessageQueue Looper.getMainLooper().queue", null, null, 6);
      scheduleWhenIdle(action);
   }
}
