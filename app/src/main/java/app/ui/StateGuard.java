/*
 * Keeps one shared RequestTimingState and runs an action on it only while its runState is below 2,
 * setting runState to 1 just before the action runs.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateGuard {
   public static volatile RequestTimingState state = new RequestTimingState(null);

   public static void runIfIdle(Function1 action) {
      // The volatile field is read once, so the check and the action use the same instance even if
      // state is replaced meanwhile.
      RequestTimingState current = state;
      if (current.runState.get() < 2) {
         current.runState.set(1);
         action.invoke(current);
      }
   }
}
