/*
 * Reply to a category check; data is null when absent, and updated defaults to false.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class CategoryCheckResponse {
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
