/*
 * Builds a delayed retry step for an Observable4 stream. Kind 0 flatMaps each emitted value
 * through a kind-1 instance, which either re-emits the value after the next delay from an array or
 * fails once the attempts run out. Both kinds share one IntHolder, so the attempt count persists
 * across every emission.
 */
package Y;

import app.ui.Function3;
import app.ui.IntHolder;
import app.ui.Observable4;

import java.util.concurrent.TimeUnit;

public class RetryDelayFunction implements Function3 {
   public final int kind;
   public Object attemptCounter;
   public Object delays;
   public boolean retryEnabled;

   public static final Object createRetry(RetryDelayFunction function, Object value) {
      boolean delayErrors = false;
      // The inner function receives the same counter object, so attempts add up across all emitted
      // values; delayErrors is passed as false.
      return ((Observable4)value).flatMap(new RetryDelayFunction((IntHolder)function.attemptCounter, (long[])function.delays, function.retryEnabled, 1), delayErrors);
   }

   // Delays the retry by the next configured delay while attempts remain.
   public static final Object nextRetryDelay(RetryDelayFunction function, Object value) {
      IntHolder counter = (IntHolder)function.attemptCounter;
      int attempt = counter.element;
      boolean canRetry;
      // With delays {500, 1000}: counter 0 waits 500 ms, counter 1 waits 1000 ms, and counter 2
      // fails with "retry reaches maximum". A negative counter, or retryEnabled false, fails at
      // once.
      if (attempt >= 0 && attempt < ((long[])function.delays).length && function.retryEnabled) {
         canRetry = true;
      } else {
         canRetry = false;
      }

      Object result;
      if (canRetry) {
         long[] delayValues = (long[])function.delays;
         // The counter advances before the delay starts, so the next emission already sees the new
         // attempt number.
         counter.element = attempt + 1;
         result = Observable4.just(value).delay(delayValues[attempt], TimeUnit.MILLISECONDS);
      } else {
         result = Observable4.error(new Throwable("retry reaches maximum"));
      }

      return result;
   }

   public RetryDelayFunction(IntHolder attemptCounter, long[] delays, boolean retryEnabled, int kind) {
      this.kind = kind;
      this.attemptCounter = attemptCounter;
      this.delays = delays;
      this.retryEnabled = retryEnabled;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         case 0:
            return createRetry(this, value);
         case 1:
            return nextRetryDelay(this, value);
         default:
            return null;
      }
   }
}
