/*
 * Runs each submitted Runnable in a new coroutine on a freshly built IO-dispatcher scope, and
 * execute does not wait for the task to finish.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class CoroutineExecutor implements Executor {
   public static final CoroutineExecutor INSTANCE = new CoroutineExecutor();

   @Override
   public final void execute(Runnable runnable) {
      CoroutineLauncher4.launch$default(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new RunnableSuspendAction(runnable, null), 3);
   }
}
