/*
 * Shared consumer whose accept ignores its argument. It only opens and then closes one trace
 * section, so each call leaves an empty span.
 */
package app.ui;

public final class PoiReviewsTranslateConsumer<T> implements Consumer2 {
    public static final PoiReviewsTranslateConsumer INSTANCE = new PoiReviewsTranslateConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PoiReviewsFoldedReviewsSheetViewModel@7c66.translate$2");
        TraceLogger.end("PoiReviewsFoldedReviewsSheetViewModel@7c66.translate$2");
    }
}
