/*
 * Error callback that ignores the throwable it receives and only writes a fixed subscribe onError
 * log line, wrapped in a trace section that begins and ends with the same label.
 */
package app.ui;

public final class BadgeTaskErrorConsumer<T> implements Consumer2 {
    public static final BadgeTaskErrorConsumer INSTANCE = new BadgeTaskErrorConsumer<>();

    @Override
    public final void accept(Object th) {
        TraceSection.begin("BadgeTaskBase@2182.tryAddAppBackgroundObserver$1$2");
        PaymentLogger2.log("ShopByteSync BadgeTask===== subscribe onError");
        TraceSection.end("BadgeTaskBase@2182.tryAddAppBackgroundObserver$1$2");
    }
}
