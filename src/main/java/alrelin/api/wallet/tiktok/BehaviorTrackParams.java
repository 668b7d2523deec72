package alrelin.api.wallet.tiktok;

import X._0Cdb;

/**
 * Both codes are plain ints and read as 0 when unset.
 */
public final class BehaviorTrackParams {
  @_0Cdb("behavior")
  public int behavior;

  @_0Cdb("scenario")
  public int scenario;
}
