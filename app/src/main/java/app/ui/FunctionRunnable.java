/*
 * Adapts a Kotlin Function0 to Runnable by invoking it inside a trace section and discarding its
 * return value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
   public final Function0 function;

   public FunctionRunnable(Function0 function) {
      this.function = function;
   }

   @Override
   public void run() {
      TraceSection.begin("TrackerKt@d5e8.sam$java_lang_Runnable$0");

      try {
         this.function.invoke();
      } catch (Throwable throwable) {
         // Filtered throwables are swallowed so the closing trace call still runs; all others
         // propagate to the caller of run.
         if (!ExceptionFilter.shouldIgnore(throwable)) {
            throw throwable;
         }
      }

      TraceSection.end("TrackerKt@d5e8.sam$java_lang_Runnable$0");
   }
}
