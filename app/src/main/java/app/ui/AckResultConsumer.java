/*
 * Success handler for the first-frame ack request: it ignores the response and only records a
 * trace begin/end pair.
 */
package app.ui;

public final class AckResultConsumer<T> implements Consumer2 {
    public static final AckResultConsumer INSTANCE = new AckResultConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftEffectAckHelper@c5b6.reportStickerFirstFrame$2");
        TraceLogger.end("GiftEffectAckHelper@c5b6.reportStickerFirstFrame$2");
    }
}
