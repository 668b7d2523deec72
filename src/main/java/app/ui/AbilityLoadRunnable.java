/*
 * Runs a stored Kotlin action between TraceLogger begin and end markers. It swallows any throwable
 * that ExceptionFilter reports as handled and rethrows the rest.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AbilityLoadRunnable implements Runnable {
   public final Function0<Unit> action;

   @Override
   public final void run() {
      TraceLogger.begin("LogicAssemExtKt@27df.loadAbility$3");
      try {
         action.invoke();
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }
      TraceLogger.end("LogicAssemExtKt@27df.loadAbility$3");
   }

   /**
    * The task is kept as the Function0 action that each run invokes.
    */
   public AbilityLoadRunnable(AbilityLoadTask task) {
      this.action = task;
   }
}
