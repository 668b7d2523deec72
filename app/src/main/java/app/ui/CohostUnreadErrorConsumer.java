/*
 * Logs a failed collect-unread request as a warning, bracketed by trace begin and end markers.
 */
package app.ui;

public final class CohostUnreadErrorConsumer<T> implements Consumer2 {
    public static final CohostUnreadErrorConsumer INSTANCE = new CohostUnreadErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiCoHostUpgradeListPresenter@7661.sendCollectUnreadRequest$2");
        // The argument is cast to Throwable; String.valueOf turns a null message into the text
        // "null".
        LiveLogger.warn("CohostCollectUnread", String.valueOf(((Throwable) obj).getMessage()));
        TraceLogger.end("MultiCoHostUpgradeListPresenter@7661.sendCollectUnreadRequest$2");
    }
}
