/*
 * Runs a stored Kotlin action between TraceLogger begin and end markers for a background task. It
 * swallows throwables that ExceptionFilter reports as handled and rethrows the others.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackgroundTaskRunnable implements Runnable {
   public final Function0<Unit> action;

   @Override
   public final void run() {
      TraceLogger.begin("DataConverterUtil@da11.postToBackGroundThread$1");
      try {
         action.invoke();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }
      TraceLogger.end("DataConverterUtil@da11.postToBackGroundThread$1");
   }

   /**
    * The task is kept as the Function0 action that each run invokes.
    */
   public BackgroundTaskRunnable(BackgroundTask task) {
      this.action = task;
   }
}
