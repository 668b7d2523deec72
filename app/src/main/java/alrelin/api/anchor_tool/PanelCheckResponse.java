/*
 * Reply to a panel version check; data is null when absent, and updated is false by default.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class PanelCheckResponse {
  @SerializedName("data")
  public Data data;

  public static final class Data {
    /*
    is updated
    */
    @SerializedName("updated")
    public boolean updated = false;
  }
}
