/*
 * Shared success handler for the leads event report subscription; it opens and closes a trace
 * section and ignores the response.
 */
package app.ui;

public final class LeadsEventSuccessConsumer<T> implements Consumer2 {
   public static final LeadsEventSuccessConsumer INSTANCE = new LeadsEventSuccessConsumer<>();

   @Override
   public final void accept(Object response) {
      TraceLogger.begin("LeadsEventReportUtil@8ee.reportLeadsEvent$2");
      TraceLogger.end("LeadsEventReportUtil@8ee.reportLeadsEvent$2");
   }
}
