/*
 * Contract for schedulable tasks that exposes priority, cancellation, readiness and a run step.
 */
package app.ui;

public interface PriorityTask4 {
   TaskPriority9 getPriority();

   boolean isCancelled();

   boolean isReady();

   void run();
}
