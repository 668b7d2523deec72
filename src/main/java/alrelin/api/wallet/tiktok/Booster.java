package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Both values are longs that read as 0 when unset.
 */
public final class Booster {
  @_0Cdb("multiplier_value")
  public long multiplierValue;

  @_0Cdb("unlock_distance_after_boost")
  public long unlockDistanceAfterBoost;
}
