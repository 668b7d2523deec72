package alrelin.api.anchor_tool;

import X._0Cdb;

public final class ClaimRewardResp {
  
  @_0Cdb("data")
  public ClaimRewardData data;

  public static final class ClaimRewardData {
    /**
     * When not set, isSuccess defaults to false and failedReason to an empty string.
     */
    @_0Cdb("is_success")
    public boolean isSuccess;

    @_0Cdb("failed_reason")
    public String failedReason = "";
  }
}
