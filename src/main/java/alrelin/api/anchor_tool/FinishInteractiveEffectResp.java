package alrelin.api.anchor_tool;

import X._0Cdb;

public final class FinishInteractiveEffectResp {

  @_0Cdb("data")
  public ResponseData data;

  /**
   * ResponseData declares no fields, so data only tells whether it was set.
   */
  public static final class ResponseData {}
}
