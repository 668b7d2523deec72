/*
 * Immutable UI state holding mute and navigate-to-detail flags plus a derived shouldShowStaticCard
 * flag. The derived flag is true only when muted and not navigating to detail. Equality and
 * hashing use just the two inputs, which stays consistent because the derived flag is computed
 * from them in the one constructor every other constructor delegates to.
 */
package app.ui;

public final class FriendsV3AudioMuteState implements UiState {
  public final boolean isMute;
  public final boolean navToDetail;
  public final boolean shouldShowStaticCard;

  // Default-argument constructor: bit 0 of mask selects the default for isMute.
  public FriendsV3AudioMuteState(boolean isMute, int mask) {
    // navToDetail is always false on this path, so mask 3 yields isMute true and therefore
    // shouldShowStaticCard true.
    this((mask & 1) != 0 ? true : isMute, false);
  }

  public FriendsV3AudioMuteState() {
    // The no-argument form therefore gives isMute true and navToDetail false.
    this(false, 3);
  }

  public FriendsV3AudioMuteState(boolean isMute, boolean navToDetail) {
    this.isMute = isMute;
    this.navToDetail = navToDetail;
    // Computed once from the inputs, so (true, false) gives true and (true, true) or (false,
    // false) give false.
    this.shouldShowStaticCard = isMute && !navToDetail;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FriendsV3AudioMuteState)) return false;
    FriendsV3AudioMuteState o = (FriendsV3AudioMuteState) other;
    if (isMute != o.isMute) return false;
    return navToDetail == o.navToDetail;
  }

  @Override
  public final int hashCode() {
    return 31 * CommonUtils.hashBoolean(isMute) + CommonUtils.hashBoolean(navToDetail);
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(
        StringBuilderUtils.newBuilder()
            .append("FriendsV3AudioMuteState(isMute=")
            .append(isMute)
            .append(", navToDetail=")
            .append(navToDetail)
            .append(')'));
  }
}
