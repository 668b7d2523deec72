/*
 * Ignores whatever value arrives; accept only opens and closes one trace label, so the value
 * passed in is discarded.
 */
package app.ui;

// 空回调，仅记录追踪
public final class GiftActivityInfoConsumer<T> implements Consumer2 {
    public static final GiftActivityInfoConsumer INSTANCE = new GiftActivityInfoConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftServiceKt@f898.fetchGiftAnchorPanelActivityInfo$disposable$2");
        TraceLogger.end("GiftServiceKt@f898.fetchGiftAnchorPanelActivityInfo$disposable$2");
    }
}
