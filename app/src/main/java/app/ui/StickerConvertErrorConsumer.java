/*
 * Logs a failed sticker-list conversion with the throwable's message, between trace begin and end
 * calls that share one label.
 */
package app.ui;

public final class StickerConvertErrorConsumer<T> implements Consumer2 {
    public static final StickerConvertErrorConsumer INSTANCE = new StickerConvertErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("MultiGuestPropsStickerHandler@980a.convertStickerBeanList$3");
        Throwable throwable = (Throwable) t;
        // Unlike the other handlers here, this one tolerates a null t; the message part is then
        // null.
        Logger26.logError("MultiGuestPropsStickerHandler", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("convertStickerBeanList failed:")
                .append(throwable != null ? throwable.getMessage() : null)));
        TraceLogger.end("MultiGuestPropsStickerHandler@980a.convertStickerBeanList$3");
    }
}
