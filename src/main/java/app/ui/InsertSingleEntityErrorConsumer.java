/*
 * Shared error handler that, unlike the trace-only consumers, reports a failure message built from
 * the received value's string form, which reads "null" for a null value.
 */
package app.ui;

public final class InsertSingleEntityErrorConsumer<T> implements Consumer {
    public static final InsertSingleEntityErrorConsumer INSTANCE = new InsertSingleEntityErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecentGidsService@4f41.insertSingleEntity$2");
        ErrorReporter5.reportError("AwemeReadRecordDao insertEntity failed " + obj);
        TraceLogger.end("RecentGidsService@4f41.insertSingleEntity$2");
    }
}
