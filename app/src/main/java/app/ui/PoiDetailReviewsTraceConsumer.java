/*
 * A shared stateless consumer that ignores the value it receives; it only opens and at once closes
 * a trace section under one fixed label.
 */
package app.ui;

public final class PoiDetailReviewsTraceConsumer<T> implements Consumer2 {
  public static final PoiDetailReviewsTraceConsumer INSTANCE = new PoiDetailReviewsTraceConsumer();

  @Override
  public final void accept(Object obj) {
    TraceLogger.begin("PoiDetailReviewsViewModel@8a8c.translate$2");
    TraceLogger.end("PoiDetailReviewsViewModel@8a8c.translate$2");
  }
}
