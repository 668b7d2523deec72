/*
 * Error callback for the ack request sent by LinkStateMessageHandler: it casts the value to
 * Throwable and logs it through Logger26.productionError, between trace begin and end markers.
 */
package app.ui;

public final class SendMessageAckErrorHandler<T> implements Consumer2 {
    public static final SendMessageAckErrorHandler instance = new SendMessageAckErrorHandler();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("GameLinkV2GuestPresenter@40ad.sendMessageAck$3");
        Logger26.productionError("GameLinkGuestPresenter", "sendMessageAck request failed:", (Throwable) t);
        TraceLogger.end("GameLinkV2GuestPresenter@40ad.sendMessageAck$3");
    }
}
