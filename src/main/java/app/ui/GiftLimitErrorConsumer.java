/*
 * Error path of the gift-limit setup: logs the throwable's message under the GiftLimitNotification
 * tag and sets the shared loading flag to false.
 */
package app.ui;

public final class GiftLimitErrorConsumer<T> implements ValueConsumer {
    public static final GiftLimitErrorConsumer INSTANCE = new GiftLimitErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftLimitNotificationManager@c802.init$2");
        Logger26.e("GiftLimitNotification", ((Throwable) obj).getMessage());
        DownloadManager.INSTANCE.getClass();
        DownloadManager.isLoading.setValue(Boolean.FALSE);
        TraceLogger.end("GiftLimitNotificationManager@c802.init$2");
    }
}
