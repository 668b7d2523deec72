/*
 * Provides one shared consumer that ignores the value it gets and only records an empty trace span
 * named for getting one record.
 */
package app.ui;

public final class BaseTextHeaderGetRecordConsumer<T>
implements Consumer2 {
    public static final BaseTextHeaderGetRecordConsumer INSTANCE = new BaseTextHeaderGetRecordConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("BaseTextHeaderModel@717a.getRecord$1");
        TraceLogger.end("BaseTextHeaderModel@717a.getRecord$1");
    }
}
