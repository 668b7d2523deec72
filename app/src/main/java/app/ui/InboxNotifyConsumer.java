/*
 * Stateless consumer shared through INSTANCE; accept ignores its argument and only opens and
 * closes one trace section.
 */
package app.ui;

public final class InboxNotifyConsumer<T> implements Consumer2 {
    public static final InboxNotifyConsumer INSTANCE = new InboxNotifyConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("NotifyManager@4ebb.notifyByInboxNotification$3");
        TraceLogger.end("NotifyManager@4ebb.notifyByInboxNotification$3");
    }
}
