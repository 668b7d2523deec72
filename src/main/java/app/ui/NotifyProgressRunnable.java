/*
 * Delivers a progress update to one subscriber inside a trace section. A throwable that
 * ExceptionFilter does not handle is rethrown, and the trace end is then skipped.
 */
package app.ui;

public final class NotifyProgressRunnable implements Runnable {
   public final AbstractDataSource2 dataSource;
   public final DataSourceSubscriber subscriber;

   @Override
   public final void run() {
      TraceLogger.begin("AbstractDataSource@7287.notifyProgressUpdate$1");

      try {
         subscriber.onProgressUpdate(dataSource);
      } catch (Throwable e) {
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("AbstractDataSource@7287.notifyProgressUpdate$1");
   }

   public NotifyProgressRunnable(AbstractDataSource2 dataSource, DataSourceSubscriber subscriber) {
      this.dataSource = dataSource;
      this.subscriber = subscriber;
   }
}
