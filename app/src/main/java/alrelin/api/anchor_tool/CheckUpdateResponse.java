/*
 * Reply to a panel update check, shaped like the category check reply; data is null when absent.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class CheckUpdateResponse {
  @SerializedName("data")
  public Data data;

  public static final class Data {
    /*
    has update
    */
    @SerializedName("updated")
    public boolean updated;
  }
}
