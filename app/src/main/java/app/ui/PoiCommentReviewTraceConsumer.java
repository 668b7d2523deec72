/*
 * A shared stateless consumer that ignores its argument; it only opens and at once closes a trace
 * section under a fixed label.
 */
package app.ui;

public final class PoiCommentReviewTraceConsumer<T> implements Consumer2 {
  public static final PoiCommentReviewTraceConsumer INSTANCE = new PoiCommentReviewTraceConsumer();

  @Override
  public final void accept(Object obj) {
    TraceLogger.begin("PoiCommentReviewListVM@4feb.translate$2");
    TraceLogger.end("PoiCommentReviewListVM@4feb.translate$2");
  }
}
