/*
 * Like DeleteLynxCardTask, this posts a new SurveyBusEvent on EventBus2 inside matching
 * TraceLogger tags and rethrows throwables unless ExceptionFilter.shouldIgnore accepts them; only
 * the tag differs.
 */
package app.ui;

public final class ScrollNextVideoTask implements Runnable {
   public static final ScrollNextVideoTask INSTANCE = new ScrollNextVideoTask();

   @Override
   public final void run() {
      TraceLogger.begin("LSFYPShapedCardScrollNextVideoMethod@142e.handle$1");

      try {
         EventBus2.post(new SurveyBusEvent());
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("LSFYPShapedCardScrollNextVideoMethod@142e.handle$1");
   }
}
