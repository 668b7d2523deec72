/*
 * Consumer that ignores its argument and writes one info line reporting that the guest cancel
 * succeeded, wrapped in a begin/end trace span with the same label.
 */
package app.ui;

public final class GuestCancelConsumer<T> implements Consumer2 {
    public static final GuestCancelConsumer INSTANCE = new GuestCancelConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GuestLetsDanceMainSpotViewModel@78ce.guestClickCancel$1$2");
        Logger26.info("GuestLetsDanceBizViewModel", "guestClickCancel success");
        TraceLogger.end("GuestLetsDanceMainSpotViewModel@78ce.guestClickCancel$1$2");
    }
}
