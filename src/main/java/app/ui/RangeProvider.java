/*
 * Exposes the RulerView's startTime and endTime as a RangeRequest, reading the fields on each call
 * so later changes show through.
 */
package app.ui;

/** describe Range Data Provider. */
public final class RangeProvider implements RangeRequest {
  public final RulerView container;

  public RangeProvider(RulerView rulerView) {
    container = rulerView;
  }

  @Override
  public final long getStartTime() {
    return container.startTime;
  }

  @Override
  public final long getEndTime() {
    return container.endTime;
  }
}
