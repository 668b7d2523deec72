/*
 * Shared consumer whose accept ignores its argument and only opens and closes an empty trace span
 * under a fixed label.
 */
package app.ui;

public final class StickerInteractReporter<T> implements Consumer2 {

    public static final StickerInteractReporter INSTANCE = new StickerInteractReporter<>();

    @Override
    public final void accept(final Object obj) {
        TraceLogger.begin("GiftEffectAckHelper@c5b6.reportStickerInteractResult$1");
        TraceLogger.end("GiftEffectAckHelper@c5b6.reportStickerInteractResult$1");
    }
}
