/*
 * Stateless callback, shared through INSTANCE, for a failed finish of a sticker effect task; it
 * ignores its argument and logs an error under the Effect tag inside a named trace section.
 */
package app.ui;

public final class StickerFinishFailConsumer<T> implements Consumer2 {
    public static final StickerFinishFailConsumer INSTANCE = new StickerFinishFailConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveStickerLogManager$ReportStickerEffectUseRunnable@5eca.finishEffectTask$2");
        Logger26.logError("Effect", "finish task failed!");
        TraceLogger.end("LiveStickerLogManager$ReportStickerEffectUseRunnable@5eca.finishEffectTask$2");
    }
}
