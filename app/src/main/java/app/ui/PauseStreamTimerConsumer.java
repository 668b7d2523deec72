/*
 * Shared, stateless consumer that ignores its input. Each call only opens and then closes one
 * named trace section, which marks the call.
 */
package app.ui;

public final class PauseStreamTimerConsumer<T> implements Consumer2 {
  public static final PauseStreamTimerConsumer INSTANCE = new PauseStreamTimerConsumer();

  @Override
  public final void accept(Object it) {
    TraceSection.begin("LivePreviewPlayerWidget@e362.startPauseStreamTimer$3");
    TraceSection.end("LivePreviewPlayerWidget@e362.startPauseStreamTimer$3");
  }
}
