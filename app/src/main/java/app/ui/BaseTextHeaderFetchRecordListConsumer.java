/*
 * Provides one shared consumer that ignores the value it gets and only records an empty trace span
 * named for fetching the record list.
 */
package app.ui;

public final class BaseTextHeaderFetchRecordListConsumer<T>
implements Consumer2 {
    public static final BaseTextHeaderFetchRecordListConsumer INSTANCE = new BaseTextHeaderFetchRecordListConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("BaseTextHeaderModel@717a.fetchRecordList$1");
        TraceLogger.end("BaseTextHeaderModel@717a.fetchRecordList$1");
    }
}
