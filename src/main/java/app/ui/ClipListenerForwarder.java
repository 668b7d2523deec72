/*
 * Implements ClipEvents by passing segment, filter and track updates on to whatever ClipListener
 * the RulerView holds at the moment of each call; onUpdate does nothing.
 */
package app.ui;

public final class ClipListenerForwarder implements ClipEvents {
  public final RulerView container;

  public ClipListenerForwarder(RulerView rulerView) {
    container = rulerView;
  }

  @Override
  public final void onUpdate() {}

  @Override
  public final void onSegmentUpdated(ClipSegment segment) {
    // Looked up on every event rather than cached, so a listener set or cleared later takes
    // effect; with no listener the event is dropped.
    ClipListener clipListener = container.getClipListener();
    if (clipListener != null) {
      clipListener.onSegmentUpdated(segment);
    }
  }

  @Override
  public final void onFilterUpdated(FilterBean2 filter) {
    ClipListener clipListener = container.getClipListener();
    if (clipListener != null) {
      clipListener.onFilterUpdated(filter);
    }
  }

  @Override
  public final void onTrackUpdated(TrackData2 track) {
    ClipListener clipListener = container.getClipListener();
    if (clipListener != null) {
      clipListener.onTrackUpdated(track);
    }
  }
}
