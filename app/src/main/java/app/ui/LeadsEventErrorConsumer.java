/*
 * Shared error handler for the leads event report subscription; it only opens and closes a trace
 * section and ignores the error.
 */
package app.ui;

public final class LeadsEventErrorConsumer<T> implements Consumer2 {
   public static final LeadsEventErrorConsumer INSTANCE = new LeadsEventErrorConsumer<>();

   @Override
   public final void accept(Object error) {
      TraceLogger.begin("LeadsEventReportUtil@8ee.reportLeadsEvent$3");
      TraceLogger.end("LeadsEventReportUtil@8ee.reportLeadsEvent$3");
   }
}
