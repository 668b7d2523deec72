/*
 * Coroutine exception handler registered under the given key. It logs each uncaught exception
 * through the metrics logger under the tag InitMetricsHelper and does not rethrow it.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class InitMetricsExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
   public final InitMetrics metrics;

   public InitMetricsExceptionHandler(ExceptionHandlerKey key, InitMetrics metrics) {
      super(key);
      this.metrics = metrics;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      this.metrics.logger.logError("InitMetricsHelper", exception);
   }
}
