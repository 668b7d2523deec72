/*
 * Second singleton property reference to MusicCellFeaturedVideosIconState.pinnedVideoStatus.
 */
package app.ui;

import X._18oh;

public final class PinnedVideoStatusAccessorAlt extends _18oh {
  public static final PinnedVideoStatusAccessorAlt INSTANCE =
      new PinnedVideoStatusAccessorAlt();

  public PinnedVideoStatusAccessorAlt() {
    // Same owner, name and signature as PinnedVideoStatusAccessor; only the class identity
    // differs.
    super(MusicCellFeaturedVideosIconState.class, "pinnedVideoStatus",
        "getPinnedVideoStatus()Lcom/ss/android/ugc/aweme/music/assem/PinnedVideoStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((MusicCellFeaturedVideosIconState) obj).pinnedVideoStatus;
  }
}
