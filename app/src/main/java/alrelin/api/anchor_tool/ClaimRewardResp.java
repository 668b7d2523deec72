/*
 * Reply to a reward claim; when isSuccess is false, failedReason carries the text, which stays
 * empty if the key is missing.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class ClaimRewardResp {
  
  @SerializedName("data")
  public ClaimRewardData data;

  public static final class ClaimRewardData {
    @SerializedName("is_success")
    public boolean isSuccess;

    @SerializedName("failed_reason")
    public String failedReason = "";
  }
}
