/*
 * Shared, stateless consumer that ignores its input. Each call only opens and then immediately
 * closes one named trace section.
 */
package app.ui;

public final class PreStreamConsumer<T> implements Consumer2 {
  public static final PreStreamConsumer INSTANCE = new PreStreamConsumer();

  @Override
  public final void accept(Object it) {
    TraceSection.begin("LivePreviewPlayerWidget@e362.onStartPreStream$2");
    TraceSection.end("LivePreviewPlayerWidget@e362.onStartPreStream$2");
  }
}
