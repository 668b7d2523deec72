/*
 * Gson-mapped body of two integer codes, behavior and scenario, both defaulting to zero.
 */
package alrelin.api.wallet.tiktok;

import com.google.gson.annotations.SerializedName;

public final class BehaviorTrackParams {
  @SerializedName("behavior")
  public int behavior;

  @SerializedName("scenario")
  public int scenario;
}
