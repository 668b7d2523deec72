/*
 * Extends the ROI state updater with a volatile set of integer ids.
 */
package app.ui;

import java.util.HashSet;

public final class ExposedIdSet extends RoiStateUpdater {
  public volatile HashSet<Integer> exposedIds = new HashSet<>();

  public ExposedIdSet(LiveStreamCore pusher) {
    super(pusher);
  }

}
