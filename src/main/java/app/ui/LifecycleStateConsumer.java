/*
 * Tracks activity state updates. A resumed state sets wasActive. The first non-resumed state after
 * being active clears wasActive and sets wasPaused. Within this class, wasPaused is only ever set
 * to true, never back to false. Null states are ignored.
 */
package app.ui;

public final class LifecycleStateConsumer implements Consumer2 {
  public boolean wasActive;
  public boolean wasPaused;

  @Override
  public final void accept(Object it) {
    TraceSection.begin("LifeCycleConsumer@8050.accept");

    ActivityState2 state = (ActivityState2) it;
    if (state != null) {
      if (state.resumed) {
        wasActive = true;
      } else if (wasActive) {
        wasActive = false;
        wasPaused = true;
      }
    }

    TraceSection.end("LifeCycleConsumer@8050.accept");
  }
}
