/*
 * Immutable view state for a music cell's featured-videos icon; it holds one pinned video status
 * and uses it for equality, hashing and text.
 */
package app.ui;

public final class MusicCellFeaturedVideosIconState implements ViewState {
  public final PinnedVideoStatus pinnedVideoStatus;

  public MusicCellFeaturedVideosIconState() {
    this(0);
  }

  /**
   * The int is ignored; this constructor, and through it the no-argument one, always sets
   * NOT_ALLOWED_SHOWN.
   */
  public MusicCellFeaturedVideosIconState(int i) {
    this(PinnedVideoStatus.NOT_ALLOWED_SHOWN);
  }

  public MusicCellFeaturedVideosIconState(PinnedVideoStatus pinnedVideoStatus) {
    this.pinnedVideoStatus = pinnedVideoStatus;
  }

  @Override // java.lang.Object
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MusicCellFeaturedVideosIconState)) {
      return false;
    }
    MusicCellFeaturedVideosIconState state = (MusicCellFeaturedVideosIconState) o;
    // Statuses are compared by reference, so two states are equal only when they hold the same
    // status object.
    return pinnedVideoStatus == state.pinnedVideoStatus;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return pinnedVideoStatus.hashCode();
  }

  @Override // java.lang.Object
  public final String toString() {
    return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("MusicCellFeaturedVideosIconState(pinnedVideoStatus=").append(pinnedVideoStatus).append(')'));
  }
}
