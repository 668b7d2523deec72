/*
 * Holds track state for one ruler: an ordered track list, a map from each track to its TrackView,
 * and a 20 dp minimum spacing truncated to whole pixels.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedList;

public final class ClipViewStore {
  public final RulerView container;
  public final int minSpacing;
  public final LinkedList<TrackData2> tracks;
  public final HashMap<TrackData2, TrackView> views;

  public ClipViewStore(RulerView rulerView) {
    container = rulerView;
    minSpacing = (int) TimeFormatUtil.dpToPx(20, container.getContext());
    tracks = new LinkedList<>();
    views = new HashMap<>();
  }
}
