/*
 * A consumer that ignores whatever it is given and only records a matching trace begin and end
 * under one fixed label.
 */
package app.ui;

public final class ObserveChangeOptionsConsumer<T> implements Consumer2 {
    public static final ObserveChangeOptionsConsumer INSTANCE = new ObserveChangeOptionsConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("INotificationLiveViewModel@33cc.observeChangeOptions$2");
        TraceLogger.end("INotificationLiveViewModel@33cc.observeChangeOptions$2");
    }
}
