/*
 * Error handler for the message config request: it clears the loading flag and reports the
 * throwable, with no config, to MessageNotifyManager between trace markers.
 */
package app.ui;

public final class MessageConfigErrorConsumer<T> implements Consumer2 {
    public static final MessageConfigErrorConsumer INSTANCE = new MessageConfigErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveMessageConfigManager@9df2.init$2");
        Throwable th = (Throwable) obj;
        MessageNotifyManager.isLoading = false;
        MessageNotifyManager.onConfigResult(null, th, 1);
        TraceLogger.end("LiveMessageConfigManager@9df2.init$2");
    }
}
