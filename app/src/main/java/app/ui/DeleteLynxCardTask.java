/*
 * Singleton task that posts a new SurveyBusEvent on EventBus2 between matching TraceLogger tags,
 * rethrowing throwables unless ExceptionFilter.shouldIgnore accepts them.
 */
package app.ui;

public final class DeleteLynxCardTask implements Runnable {
   public static final DeleteLynxCardTask INSTANCE = new DeleteLynxCardTask();

   @Override
   public final void run() {
      TraceLogger.begin("DeleteLynxCardMethod@8334.handle$1");

      try {
         EventBus2.post(new SurveyBusEvent());
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("DeleteLynxCardMethod@8334.handle$1");
   }
}
