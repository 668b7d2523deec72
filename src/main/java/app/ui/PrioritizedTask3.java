/*
 * Task contract covering readiness and enabled checks, preparation, runner creation, key and
 * priority.
 */
package app.ui;

public interface PrioritizedTask3 {
   boolean isReady();

   boolean isEnabled();

   KClassRef2 createRunner();

   PageView getKey();

   HandlerPriority getPriority();

   void prepare();
}
