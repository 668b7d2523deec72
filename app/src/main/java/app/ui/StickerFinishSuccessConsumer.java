/*
 * Stateless callback, shared through INSTANCE, for a successful finish of a sticker effect task;
 * it ignores its argument and logs under the Effect tag inside a named trace section.
 */
package app.ui;

public final class StickerFinishSuccessConsumer<T> implements Consumer2 {
    public static final StickerFinishSuccessConsumer INSTANCE = new StickerFinishSuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveStickerLogManager$ReportStickerEffectUseRunnable@5eca.finishEffectTask$1");
        Logger26.log("Effect", "finish task successful!");
        TraceLogger.end("LiveStickerLogManager$ReportStickerEffectUseRunnable@5eca.finishEffectTask$1");
    }
}
