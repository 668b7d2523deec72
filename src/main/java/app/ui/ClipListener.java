package app.ui;

/** describe Segment Event Listener. */
public interface ClipListener {
  /**
   * Callbacks for changes to a segment, filter or track.
   */
  void onSegmentUpdated(ClipSegment segment);
  void onFilterUpdated(FilterBean2 filter);
  void onTrackUpdated(TrackData2 track);
}
