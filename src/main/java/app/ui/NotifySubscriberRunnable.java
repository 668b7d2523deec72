/*
 * Delivers one notification to a subscriber inside a trace section, choosing the callback from two
 * flags.
 */
package app.ui;

public final class NotifySubscriberRunnable implements Runnable {
   public final AbstractDataSource2 dataSource;
   public final boolean isFailure;
   public final DataSourceSubscriber subscriber;
   public final boolean isCancellation;

   @Override
   public final void run() {
      TraceLogger.begin("AbstractDataSource@7287.notifyDataSubscriber$2");

      try {
         // Failure takes priority: isFailure calls onFailure whatever isCancellation holds,
         // isCancellation alone calls onNewResult, and neither flag calls onSuccess.
         if (isFailure) {
            subscriber.onFailure(dataSource);
         } else if (isCancellation) {
            subscriber.onNewResult(dataSource);
         } else {
            subscriber.onSuccess(dataSource);
         }
      } catch (Throwable e) {
         // A handled throwable is swallowed; any other propagates, and the trace end below is not
         // reached.
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("AbstractDataSource@7287.notifyDataSubscriber$2");
   }

   public NotifySubscriberRunnable(AbstractDataSource2 dataSource, boolean isFailure, DataSourceSubscriber subscriber, boolean isCancellation) {
      this.dataSource = dataSource;
      this.isFailure = isFailure;
      this.subscriber = subscriber;
      this.isCancellation = isCancellation;
   }
}
