/*
 * Runs a Callable when its handler receives a message, appends the value to a shared list and
 * releases a latch, so a blocked caller can collect a value computed on the handler's thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class CallableHandlerCallback implements Handler.Callback {
   public final List<Object> results;
   public final Callable<?> callable;
   public final CountDownLatch latch;

   @Override
   public final boolean handleMessage(Message message) {
      try {
         Object result = callable.call();
         results.add(result);
      } catch (Exception e) {
         ViewUtils5.reportException(e);
      }

      // Counted down on both paths, so a waiter never blocks forever when the callable throws;
      // after an exception the list stays empty.
      latch.countDown();
      return true;
   }

   public CallableHandlerCallback(List<Object> results, Callable<?> callable, CountDownLatch latch) {
      this.results = results;
      this.callable = callable;
      this.latch = latch;
   }
}
