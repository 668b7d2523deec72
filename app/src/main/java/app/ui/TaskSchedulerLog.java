/*
 * Prefixes messages with "TaskScheduler | " and passes them to the static logger's i method, doing
 * nothing while it is null.
 */
package app.ui;

public final class TaskSchedulerLog {
   public static TaskLogger logger;

   public static void logTask(String message) {
      TaskLogger current = logger;
      if (current != null) {
         current.i(StringBuilderPool.release(StringBuilderPool.obtain().append("TaskScheduler | ").append(message)));
      }
   }
}
