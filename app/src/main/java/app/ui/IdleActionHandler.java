package app.ui;

import android.os.MessageQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a Kotlin function as an idle handler that fires once, at the next idle point of its queue.
 */
public final class IdleActionHandler implements MessageQueue.IdleHandler {
   public final Function0<Unit> action;

   public IdleActionHandler(Function0<Unit> action) {
      this.action = action;
   }

   // runs the action once; returning false removes the handler from the queue
   @Override
   public final boolean queueIdle() {
      this.action.invoke();
      return false;
   }
}
