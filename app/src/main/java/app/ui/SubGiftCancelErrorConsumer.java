/*
 * Logs a fixed "cancel api fail" debug line under the "subscriptionicon" tag inside a trace
 * section; the received value t is ignored.
 */
package app.ui;

public final class SubGiftCancelErrorConsumer<T> implements Consumer2 {
    public static final SubGiftCancelErrorConsumer INSTANCE = new SubGiftCancelErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("SubGiftReceiveDialogController@ef9c.showSubGiftDialogAndAnimation$liveDialog$3$2$2");
        Logger26.logDebug("subscriptionicon", "cancel api fail");
        TraceLogger.end("SubGiftReceiveDialogController@ef9c.showSubGiftDialogAndAnimation$liveDialog$3$2$2");
    }
}
