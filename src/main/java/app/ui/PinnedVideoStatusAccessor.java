/*
 * Singleton property reference to MusicCellFeaturedVideosIconState.pinnedVideoStatus, reading the
 * field straight from a state object.
 */
package app.ui;

import X._18oh;

public final class PinnedVideoStatusAccessor extends _18oh {
  public static final PinnedVideoStatusAccessor INSTANCE = new PinnedVideoStatusAccessor();

  public PinnedVideoStatusAccessor() {
    super(MusicCellFeaturedVideosIconState.class, "pinnedVideoStatus", "getPinnedVideoStatus()Lcom/ss/android/ugc/aweme/music/assem/PinnedVideoStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    // Any other object type fails the cast with ClassCastException.
    return ((MusicCellFeaturedVideosIconState) obj).pinnedVideoStatus;
  }
}
