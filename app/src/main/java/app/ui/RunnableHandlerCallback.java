/*
 * Runs a Runnable when its handler receives a message, then releases a latch so that the blocked
 * sender can continue.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

public final class RunnableHandlerCallback implements Handler.Callback {
   public final Runnable runnable;
   public final CountDownLatch latch;

   @Override
   public final boolean handleMessage(Message message) {
      runnable.run();
      // Reached only when run returns normally; an exception from run propagates before this
      // count-down.
      latch.countDown();
      return true;
   }

   public RunnableHandlerCallback(Runnable runnable, CountDownLatch latch) {
      this.runnable = runnable;
      this.latch = latch;
   }
}
